package com.zl.taoqbao.customer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one row's views for OrderAdapter; the owning adapter is fixed at construction.
 */
class ImageItemViewHolder {
    TextView titleView;
    TextView subtitleView;
    TextView countView;

    ImageView badgeView;
    ImageView photoView;
    ImageView thumbView;
    ImageView iconView;

    TextView priceView;
    TextView unitView;
    final OrderAdapter outerAdapter;


    ImageItemViewHolder(OrderAdapter _outerAdapter) {
        outerAdapter = _outerAdapter;
    }

}
