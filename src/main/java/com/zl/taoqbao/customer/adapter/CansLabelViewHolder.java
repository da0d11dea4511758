/*
 * Caches one cans row's name, price and label views and its owning adapter, so recycled rows skip
 * lookups.
 */
package com.zl.taoqbao.customer.adapter;

import android.widget.TextView;

class CansLabelViewHolder {

    TextView typeView;
    TextView unitView;
    TextView labelView;

    final CansLabelAdapter outerAdapter;

    CansLabelViewHolder(CansLabelAdapter outerAdapter){
        this.outerAdapter = outerAdapter;
    }

}
