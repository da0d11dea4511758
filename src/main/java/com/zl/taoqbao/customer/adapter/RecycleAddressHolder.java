/*
 * Per-row view cache for RecycleAddressAdapter, stored as the row's tag and handed to that row's
 * edit and delete listeners.
 */
package com.zl.taoqbao.customer.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches one address row's views. editView and deleteView carry the row position in their tags.
 */
class RecycleAddressHolder {

    CheckBox checkBox;

    LinearLayout container;

    TextView defaultText;

    TextView nameText;

    TextView phoneText;

    TextView addressText;

    TextView editView;

    TextView deleteView;

    /**
     * The adapter that inflated the row; it is fixed at construction.
     */
    final RecycleAddressAdapter owner;

    RecycleAddressHolder(RecycleAddressAdapter owner){

        this.owner = owner;

    }

}
