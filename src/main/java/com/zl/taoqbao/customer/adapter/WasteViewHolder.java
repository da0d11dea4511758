/*
 * Caches the name and price-per-unit views of one reused waste row.
 */
package com.zl.taoqbao.customer.adapter;

import android.widget.TextView;

class WasteViewHolder {
    final WasteAdapter adapter;
    TextView nameView;
    TextView unitView;
    WasteViewHolder(WasteAdapter adapter) {
        this.adapter = adapter;
    }
}
