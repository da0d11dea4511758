/*
 * Cancel handler for the time picker; it dismisses the dialog and reports nothing.
 */
package com.zl.taoqbao.customer.common;

import android.app.Dialog;
import android.view.View;

final class TimeCancelListener implements View.OnClickListener {
    private final Dialog dialog;

    TimeCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
