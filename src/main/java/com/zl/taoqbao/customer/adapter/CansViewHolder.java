/*
 * Caches a cans row's name and price views, plus its owning adapter, for reuse on recycled rows.
 */
package com.zl.taoqbao.customer.adapter;

import android.widget.TextView;

class CansViewHolder {

    TextView typeView;
    TextView unitView;

    final CansAdapter outerAdapter;

    CansViewHolder(CansAdapter outerAdapter) {
        this.outerAdapter = outerAdapter;
    }
}
