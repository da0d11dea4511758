/*
 * Shows a loaded address list on SelectRecycleAddressActivity: it stops the refresh spinner,
 * stores the list, passes it to the adapter and records in UserInfoStore whether the user has any
 * address.
 */
package com.zl.taoqbao.customer.activity.address;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.AddressListBean;
import com.zl.taoqbao.customer.common.SuccessCallback;
import com.zl.taoqbao.customer.common.UserInfoStore;

import java.util.ArrayList;

/**
 * 获取地址列表成功
 */
class SelectRecycleAddressListCallback implements SuccessCallback {

    final SelectRecycleAddressActivity activity;

    SelectRecycleAddressListCallback(SelectRecycleAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseBeanRsp result) {
        // The spinner is stopped before the null check, so it stops even when result is null.
        activity.refreshLayout.setRefreshing(false);
        AddressListBean addressListBean = (AddressListBean) result;
        if (addressListBean != null) {
            if (addressListBean.addressList != null) {
                activity.addressList = addressListBean.addressList;
            } else {
                // A missing list becomes an empty ArrayList so the size check below and later
                // index reads never meet null.
                activity.addressList = new ArrayList<>();
            }
            activity.adapter.setAddresses(activity.addressList);
            // For example 0 entries saves false and 1 or more saves true.
            if (activity.addressList.size() == 0) {
                UserInfoStore.saveIsAddress(activity, false);
            } else {
                UserInfoStore.saveIsAddress(activity, true);
            }
        }
    }
}
