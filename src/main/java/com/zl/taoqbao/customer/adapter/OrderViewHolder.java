/*
 * Plain holder for one order row: its time, subtitle, status, count and amount texts and its four
 * images, filled by OrderAdapter when it inflates the row.
 */
package com.zl.taoqbao.customer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one row's views for OrderAdapter; the owning adapter is fixed at construction.
 */
class OrderViewHolder {
    TextView timeView;
    TextView subtitleView;
    TextView statusLabelView;

    ImageView badgeView;
    ImageView photoView;
    ImageView thumbView;
    ImageView iconView;

    TextView goodsCountView;
    TextView amountView;
    final OrderAdapter outerAdapter;


    OrderViewHolder(OrderAdapter outerAdapter) {
        this.outerAdapter = outerAdapter;
    }

}
