/*
 * Caches the thumbnail and the name, spec, price and quantity views of one reused goods row.
 */
package com.zl.taoqbao.customer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GoodsViewHolder {
    final GoodsAdapter owner;
    ImageView icon;
    TextView nameView;
    TextView unitView;
    TextView priceView;
    TextView numberView;
    GoodsViewHolder(GoodsAdapter adapter) {
        owner = adapter;
    }
}
