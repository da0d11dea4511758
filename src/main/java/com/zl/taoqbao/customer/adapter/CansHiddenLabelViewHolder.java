/*
 * Caches the type, label and unit text views of one cans list row so they are looked up once per
 * inflated row.
 */
package com.zl.taoqbao.customer.adapter;

import android.widget.TextView;

/**
 * Holds the type, unit and label views of one cans row. owner is the adapter that created it.
 */
class CansHiddenLabelViewHolder {

    TextView typeView;

    TextView labelView;

    TextView unitView;

    final CansHiddenLabelAdapter owner;

    CansHiddenLabelViewHolder(CansHiddenLabelAdapter owner){

        this.owner = owner;

    }

}
