/*
 * Confirm-button handler for the city picker: it dismisses the dialog, then reads the wheel's
 * current index and item and hands both to the PickListener.
 */
package com.zl.taoqbao.customer.common;

import android.app.Dialog;
import android.view.View;

import com.zl.taoqbao.customer.views.WheelView;

final class CityConfirmListener implements View.OnClickListener {
    private final Dialog dialog;
    /**
     * This callback is called without a null check, unlike the ClickCallback handlers, so the
     * dialog's caller must supply one.
     */
    private final PickListener callback;
    private final WheelView wheelData;

    CityConfirmListener(Dialog dialog,
                        PickListener callback,
                        WheelView wheelData
    ) {
        this.dialog = dialog;
        this.callback = callback;
        this.wheelData = wheelData;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Both values come from the same wheel, so the index and the text describe one row.
        callback.onPick(wheelData.getSeletedIndex(), wheelData.getSeletedItem());
    }
}
