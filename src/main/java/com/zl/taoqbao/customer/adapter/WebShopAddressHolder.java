package com.zl.taoqbao.customer.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches one address row's views. editView and deleteView carry the row position in their tags.
 */
class WebShopAddressHolder {

    CheckBox checkBox;

    LinearLayout container;

    TextView defaultText;

    TextView nameText;

    TextView phoneText;

    TextView addressText;

    TextView editView;

    TextView deleteView;

    final WebShopAddressAdapter owner;

    WebShopAddressHolder(WebShopAddressAdapter owner){

        this.owner = owner;

    }

}
