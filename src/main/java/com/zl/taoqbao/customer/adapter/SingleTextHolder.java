/*
 * Caches a single label view of a reused AccountHistoryAdapter row.
 */
package com.zl.taoqbao.customer.adapter;

import android.widget.TextView;

class SingleTextHolder {
    final AccountHistoryAdapter owner;
    TextView label;
    SingleTextHolder(AccountHistoryAdapter adapter) {
        owner = adapter;
    }
}
