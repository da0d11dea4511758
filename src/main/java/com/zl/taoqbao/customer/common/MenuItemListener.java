/*
 * Bottom-menu row handler: it dismisses the dialog, then reports the clicked row's current text
 * with index 0, so the index carries no position.
 */
package com.zl.taoqbao.customer.common;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

final class MenuItemListener implements View.OnClickListener {
    private final Dialog dialog;
    /**
     * This callback is called without a null check, so showBottomMenu needs a non-null
     * PickListener.
     */
    private final PickListener callback;
    private final TextView item;

    MenuItemListener(Dialog dialog,
                     PickListener callback,
                     TextView item
    ) {
        this.dialog = dialog;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.onPick(0,item.getText().toString());
    }
}
