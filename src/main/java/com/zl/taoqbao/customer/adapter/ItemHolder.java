/*
 * Caches the title, amount, time and business-type text views and one image view of a list row,
 * with a reference to the AccountHistoryAdapter that made it.
 */
package com.zl.taoqbao.customer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * List item holder
 */
class ItemHolder {
    final AccountHistoryAdapter owner;
    TextView titleView;
    TextView amountView;
    TextView timeView;
    TextView bizTypeView;
    ImageView imageView;
    ItemHolder(AccountHistoryAdapter adapter) {
        owner = adapter;
    }
}
