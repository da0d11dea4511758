/*
 * Caches the category text view of one reused row.
 */
package com.zl.taoqbao.customer.adapter;

import android.widget.TextView;

class GoodsTypeViewHolder {
    final GoodsTypeAdapter owner;
    TextView typeView;
    GoodsTypeViewHolder(GoodsTypeAdapter adapter) {
        owner = adapter;
    }
}
