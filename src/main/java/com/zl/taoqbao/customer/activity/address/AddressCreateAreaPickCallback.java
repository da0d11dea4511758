/*
 * Applies a city chosen in the picker to AddressCreateActivity: pos indexes activity.cityList, and
 * that entry's name, id and site list replace the current ones, with the sites also cached in
 * AppCache.
 */
package com.zl.taoqbao.customer.activity.address;

import com.zl.taoqbao.customer.common.AppCache;
import com.zl.taoqbao.customer.common.PickListener;

/**
 * 地址创建用户选择城市
 */
class AddressCreateAreaPickCallback implements PickListener {

    final AddressCreateActivity activity;

    AddressCreateAreaPickCallback(AddressCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPick(int pos, String areaName) {
        activity.cityText.setText(activity.cityList.get(pos).addressName);
        activity.cityId = activity.cityList.get(pos).addressId;
        activity.areaList = activity.cityList.get(pos).siteInfos;
        // Cached under "areaInfos" so the cached sites match the new city; areaName is not used,
        // the name comes from cityList.
        AppCache.getInstance().put("areaInfos", activity.areaList);
        // The site and building belong to the old city
        activity.houseText.setText("");
        // The ids are cleared together with the texts so no site or building id from the previous
        // city remains.
        activity.honeycombId = "";
        activity.buildingId = "";
        activity.houseNumberText.setText("");
    }
}
