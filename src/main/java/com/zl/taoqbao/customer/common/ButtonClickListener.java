/*
 * Click handler for the main button built by DialogHelper.showAlertWithButtons: it reports
 * onConfirm when a callback is present, then dismisses the dialog either way.
 */
package com.zl.taoqbao.customer.common;

import android.app.Dialog;
import android.view.View;

final class ButtonClickListener implements View.OnClickListener {
    private final ClickCallback callback;
    private final Dialog dialog;

    ButtonClickListener(ClickCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        if (callback != null)
            callback.onConfirm();
        dialog.dismiss();
    }
}
