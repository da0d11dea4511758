/*
 * Caches the views of one address row, including the edit and delete buttons whose listeners reach
 * the adapter and the row through this holder.
 */
package com.zl.taoqbao.customer.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class AddressViewHolder {
	final AddressListAdapter adapter;
    LinearLayout selectLayout;
    TextView nameView;
    TextView telView;
    TextView addressView;
    TextView editButton;
    TextView deleteButton;
    TextView defaultTag;

    AddressViewHolder(AddressListAdapter adapter) {
        this.adapter = adapter;
    }
}
