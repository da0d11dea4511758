/*
 * Right button handler for showAlert: it reports onSelect with the fixed string "1" when a
 * callback exists, then always dismisses the dialog.
 */
package com.zl.taoqbao.customer.common;

import android.app.Dialog;
import android.view.View;

final class RightButtonListener implements View.OnClickListener {
    private final ClickCallback callback;
    private final Dialog dialog;

    RightButtonListener(ClickCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        if (callback != null)
            callback.onSelect("1");
        dialog.dismiss();
    }
}
