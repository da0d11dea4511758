/*
 * Caches the three text views of one inflated cans row, plus the adapter that created it, for
 * reuse.
 */
package com.zl.taoqbao.customer.adapter;

import android.widget.TextView;

class CansFavoriteViewHolder {

    TextView typeView;
    TextView unitView;
    TextView labelView;

    final CansFavoriteAdapter outerAdapter;

    CansFavoriteViewHolder(CansFavoriteAdapter outerAdapter){
        this.outerAdapter = outerAdapter;
    }

}
