/*
 * Lets a tapped address become the default only when its areaId equals activity.areaId; any other
 * address gets a long toast and setDefaultAddress is not called.
 */
package com.zl.taoqbao.customer.activity.address;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.zl.taoqbao.customer.common.ToastUtil;

/**
 * webshop地址列表点击事件
 */
class WebShopAddress2ItemClickListener implements AdapterView.OnItemClickListener {

    final SelectWebShopAddress2Activity activity;

    WebShopAddress2ItemClickListener(SelectWebShopAddress2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // equals is called on the list entry's areaId, so activity.areaId may be null but the
        // entry's areaId must not be.
        if (activity.addressList.get(position).areaId.equals(activity.areaId)) {
            activity.setDefaultAddress(position);
        } else {
            ToastUtil.show(activity, "此地址不在配送范围内", Toast.LENGTH_LONG);
        }
    }
}
