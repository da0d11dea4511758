package com.zl.taoqbao.customer.common;

import android.app.Dialog;
import android.view.View;

/**
 * Item button: index is fixed at creation and points into the array the buttons were built from.
 */
final class ItemClickListener implements View.OnClickListener {
    private final ClickCallback callback;
    private final String[] itemArray;
    private final int index;
    private final Dialog dialog;

    ItemClickListener(ClickCallback callback,
                      String[] itemArray,
                      int index,
                      Dialog dialog
    ) {
        this.callback = callback;
        this.itemArray = itemArray;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        // Sends the item's text, not its index. A null callback only closes the dialog.
        if (callback != null)
            callback.onSelect(itemArray[index]);
        dialog.dismiss();
    }
}
