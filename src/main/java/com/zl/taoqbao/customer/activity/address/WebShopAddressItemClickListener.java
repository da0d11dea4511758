/*
 * Forwards a tap on the address list to activity.setDefaultAddress with the tapped position, with
 * no area check; view and id are ignored.
 */
package com.zl.taoqbao.customer.activity.address;

import android.view.View;
import android.widget.AdapterView;

/**
 * webshop地址列表点击事件
 */
class WebShopAddressItemClickListener implements AdapterView.OnItemClickListener{

    final SelectWebShopAddressActivity activity;

    WebShopAddressItemClickListener(SelectWebShopAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.setDefaultAddress(position);
    }
}
