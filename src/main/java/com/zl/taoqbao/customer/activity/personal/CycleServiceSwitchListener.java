/*
 * Receives check-state changes from a compound button on behalf of the cycle-service screen, whose
 * reference it keeps in activity.
 */
package com.zl.taoqbao.customer.activity.personal;

import android.widget.CompoundButton;

class CycleServiceSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final CycleServiceActivity activity;

    CycleServiceSwitchListener(CycleServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
