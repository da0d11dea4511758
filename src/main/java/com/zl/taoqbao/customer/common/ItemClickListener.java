package com.zl.taoqbao.customer.common;

import android.app.Dialog;
import android.view.View;

/**
 * Item button: i is fixed at creation and indexes the same array the buttons were built from.
 */
final class ItemClickListener implements View.OnClickListener {
    private final ClickCallback callback;
    private final String[] itemArray;
    private final int i;
    private final Dialog dialog;

    ItemClickListener(ClickCallback callback,
                      String[] itemArray,
                      int i,
                      Dialog dialog
    ) {
        this.callback = callback;
        this.itemArray = itemArray;
        this.i = i;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        // Sends the item's text, not its index. A null callback only closes the dialog.
        if (callback != null)
            callback.onSelect(itemArray[i]);
        dialog.dismiss();
    }
}
