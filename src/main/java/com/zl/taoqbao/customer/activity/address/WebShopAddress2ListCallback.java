/*
 * Stores the address list for SelectWebShopAddress2Activity from a successful response and hands
 * the same list to its adapter, which item clicks then index into.
 */
package com.zl.taoqbao.customer.activity.address;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.AddressListBean;
import com.zl.taoqbao.customer.common.SuccessCallback;

/**
 * webshop查询地址列表成功
 */
class WebShopAddress2ListCallback implements SuccessCallback {

    final SelectWebShopAddress2Activity activity;

    WebShopAddress2ListCallback(SelectWebShopAddress2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseBeanRsp result) {
        AddressListBean addressListBean = (AddressListBean) result;
        // A null bean or null list leaves the previous addressList and rows as they were, unlike
        // the recycle screen, which uses an empty list.
        if (addressListBean != null && addressListBean.addressList != null) {
            activity.addressList = addressListBean.addressList;
            activity.adapter.setAddresses(activity.addressList);
        }
    }
}
