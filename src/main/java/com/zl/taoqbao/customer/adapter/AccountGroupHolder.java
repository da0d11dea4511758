package com.zl.taoqbao.customer.adapter;

import android.widget.TextView;

/**
 * Holds the title, time and amount views of one row. owner is the adapter that created it.
 */
class AccountGroupHolder {

    TextView titleText;

    TextView timeText;

    TextView amountText;

    final CansHiddenLabelAdapter owner;

    AccountGroupHolder(CansHiddenLabelAdapter owner){

        this.owner = owner;

    }

}
