/*
 * Caches the name TextView of one search row as the row's tag, so recycled rows skip findViewById.
 */
package com.zl.taoqbao.customer.adapter;

import android.widget.TextView;

class AddressSearchHolder {

    TextView nameText;

    final AddressSearchAdapter owner;

    AddressSearchHolder(AddressSearchAdapter owner){

        this.owner = owner;

    }

}
