/*
 * Caches the header text view of a recycled sticky header.
 */
package com.zl.taoqbao.customer.adapter;

import android.widget.TextView;

class AreaHeaderHolder {
    final AddressAreaAdapter owner;
    TextView textView;
    AreaHeaderHolder(AddressAreaAdapter adapter) {
        owner = adapter;
    }
}
