/*
 * Caches the views of one address row for WebShopAddressSimpleAdapter. Unlike
 * SelectableAddressHolder it has no addressItem, since this adapter does not tint rows by area.
 */
package com.zl.taoqbao.customer.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

class SimpleAddressHolder {

    CheckBox checkBox;

    LinearLayout container;

    TextView defaultText;

    TextView nameText;

    TextView phoneText;

    TextView addressText;

    View divider;

    LinearLayout editContainer;

    final WebShopAddressSimpleAdapter owner;

    SimpleAddressHolder(WebShopAddressSimpleAdapter owner){

        this.owner = owner;

    }

}
