/*
 * Caches the name text view of a recycled area row.
 */
package com.zl.taoqbao.customer.adapter;

import android.widget.TextView;

class AreaItemHolder {
    final AddressAreaAdapter owner;
    TextView textView;
    AreaItemHolder(AddressAreaAdapter adapter) {
        owner = adapter;
    }
}
