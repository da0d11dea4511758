/*
 * Click handler that dismisses the city picker dialog without reporting anything; it carries no
 * callback at all.
 */
package com.zl.taoqbao.customer.common;

import android.app.Dialog;
import android.view.View;

final class CityDismissListener implements View.OnClickListener {
    private final Dialog dialog;

    CityDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
