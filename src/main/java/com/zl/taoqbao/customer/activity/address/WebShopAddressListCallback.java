/*
 * Stores the address list for SelectWebShopAddressActivity from a successful response and hands
 * the same list to its adapter, which item clicks then index into.
 */
package com.zl.taoqbao.customer.activity.address;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.AddressListBean;
import com.zl.taoqbao.customer.common.SuccessCallback;

/**
 * webshop查询地址列表成功
 */
class WebShopAddressListCallback implements SuccessCallback {

    final SelectWebShopAddressActivity activity;

    WebShopAddressListCallback(SelectWebShopAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseBeanRsp result) {
        AddressListBean addressListBean = (AddressListBean) result;
        // A null bean or null list keeps the previous addressList and rows unchanged.
        if (addressListBean != null && addressListBean.addressList != null) {
            activity.addressList = addressListBean.addressList;
            activity.adapter.setAddresses(activity.addressList);
        }
    }
}
