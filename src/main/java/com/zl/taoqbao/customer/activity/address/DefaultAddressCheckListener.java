/*
 * Keeps AddressCreateActivity.defaultStatus in step with its default check box, storing 1 when
 * checked and 0 otherwise.
 */
package com.zl.taoqbao.customer.activity.address;

import android.widget.CompoundButton;

class DefaultAddressCheckListener implements CompoundButton.OnCheckedChangeListener
{
    final AddressCreateActivity activity;

    DefaultAddressCheckListener(AddressCreateActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean checked)
    {
        // The state is read from activity.defaultCheckBox, not from the checked argument.
        if (activity.defaultCheckBox.isChecked())
        {
            activity.defaultStatus = 1;
        }
        else
        {
            activity.defaultStatus = 0;
        }
    }
}
