/*
 * Sure-button handler for the time picker: it dismisses the dialog, then reports the date wheel's
 * index together with the hour wheel's selected text.
 */
package com.zl.taoqbao.customer.common;

import android.app.Dialog;
import android.view.View;

import com.zl.taoqbao.customer.views.WheelView;

final class TimeConfirmListener implements View.OnClickListener {
    private final Dialog dialog;
    private final PickListener callback;
    private final WheelView wheelDate;
    private final WheelView wheelTime;

    TimeConfirmListener(Dialog dialog,
                        PickListener callback,
                        WheelView wheelDate,
                        WheelView wheelTime
    ) {
        this.dialog = dialog;
        this.callback = callback;
        this.wheelDate = wheelDate;
        this.wheelTime = wheelTime;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The index comes from the date wheel and the text from the hour wheel, so the caller
        // learns which day was chosen plus the hour string.
        callback.onPick(wheelDate.getSeletedIndex(), wheelTime.getSeletedItem());
    }
}
