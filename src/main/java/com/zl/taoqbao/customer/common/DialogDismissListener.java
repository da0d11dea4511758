/*
 * Click handler that dismisses its dialog; showTimePicker attaches it first, then replaces it on
 * the same button.
 */
package com.zl.taoqbao.customer.common;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
    private final Dialog dialog;

    DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
