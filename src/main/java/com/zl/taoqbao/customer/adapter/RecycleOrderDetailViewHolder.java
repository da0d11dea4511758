/*
 * Caches one order detail row's name, price and weight views plus the owning adapter, so recycled
 * rows skip lookups.
 */
package com.zl.taoqbao.customer.adapter;

import android.widget.TextView;

class RecycleOrderDetailViewHolder {

    TextView nameView;
    TextView priceView;
    TextView weightView;

    final RecycleOrderDetailAdapter outerAdapter;

    RecycleOrderDetailViewHolder(RecycleOrderDetailAdapter outerAdapter){
        this.outerAdapter = outerAdapter;
    }
}
