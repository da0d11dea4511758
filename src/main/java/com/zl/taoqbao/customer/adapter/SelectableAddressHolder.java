/*
 * Caches the views of one selectable address row as its tag, so SelectableAddressAdapter can
 * rebind a recycled row; addressItem is the part whose background shows whether the address is in
 * the current area.
 */
package com.zl.taoqbao.customer.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

class SelectableAddressHolder {

    CheckBox checkBox;

    LinearLayout container;

    LinearLayout addressItem;

    TextView defaultText;

    TextView nameText;

    TextView phoneText;

    TextView addressText;

    View divider;

    LinearLayout editContainer;

    final SelectableAddressAdapter owner;

    SelectableAddressHolder(SelectableAddressAdapter owner){

        this.owner = owner;

    }

}
