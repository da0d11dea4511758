/*
 * Applies a city picked on AddressUpdateActivity: the cityList entry at pos supplies the shown
 * name, cityId and areaList, and its site list is cached in AppCache under "areaInfos".
 */
package com.zl.taoqbao.customer.activity.address;

import com.zl.taoqbao.customer.common.AppCache;
import com.zl.taoqbao.customer.common.PickListener;

/**
 * 编辑地址用户选择城市
 */
class AddressUpdateAreaPickCallback implements PickListener {

    final AddressUpdateActivity activity;

    AddressUpdateAreaPickCallback(AddressUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPick(int pos, String areaName) {
        activity.cityText.setText(activity.cityList.get(pos).addressName);
        activity.cityId = activity.cityList.get(pos).addressId;
        activity.areaList = activity.cityList.get(pos).siteInfos;
        AppCache.getInstance().put("areaInfos", activity.areaList);
        // 当选择城市的时候，楼号和番号置空
        activity.houseText.setText("");
        // Both ids are cleared along with their texts so no site or building id from the previous
        // city remains.
        activity.honeycombId = "";
        activity.buildingId = "";
        activity.houseNumberText.setText("");
    }
}
