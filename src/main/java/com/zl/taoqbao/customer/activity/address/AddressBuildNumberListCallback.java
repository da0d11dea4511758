/*
 * Stores a successful building list response on AddressSearchBuildNumberActivity and hands the
 * same list to its adapter, so the rows shown and the list that item clicks index into stay
 * identical.
 */
package com.zl.taoqbao.customer.activity.address;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.innerbean.BuildingListBean;
import com.zl.taoqbao.customer.common.SuccessCallback;

/**
 * 楼号列表成功
 */
class AddressBuildNumberListCallback implements SuccessCallback {

    final AddressSearchBuildNumberActivity activity;

    AddressBuildNumberListCallback(AddressSearchBuildNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseBeanRsp result) {
        // The cast assumes the response was parsed as BuildingListBean; a null result leaves the
        // old list and rows untouched.
        BuildingListBean listBean = (BuildingListBean) result;
        if (listBean != null) {
            // 保存楼号列表
            activity.buildings = listBean.buildingInfos;
            // 更新界面
            activity.buildingAdapter.setAddresses(activity.buildings);
        }
    }
}
