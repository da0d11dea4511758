/*
 * Handler for the bottom menu's ok button; it only dismisses the dialog and sends no pick.
 */
package com.zl.taoqbao.customer.common;

import android.app.Dialog;
import android.view.View;

final class MenuOkListener implements View.OnClickListener {
    private final Dialog dialog;

    MenuOkListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
