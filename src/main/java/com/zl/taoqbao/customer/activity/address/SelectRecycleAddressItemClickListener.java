/*
 * Forwards a tap on the address list to activity.setDefaultAddress with the tapped position; view
 * and id are ignored.
 */
package com.zl.taoqbao.customer.activity.address;

import android.view.View;
import android.widget.AdapterView;

/**
 * 地址列表点击事件
 */
class SelectRecycleAddressItemClickListener implements AdapterView.OnItemClickListener {

    final SelectRecycleAddressActivity activity;

    SelectRecycleAddressItemClickListener(SelectRecycleAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.setDefaultAddress(position);
    }
}
