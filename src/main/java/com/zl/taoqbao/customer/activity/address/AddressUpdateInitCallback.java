/*
 * Loads the city list for AddressUpdateActivity from a successful init response, lets
 * activity.cacheAreaInfos handle the site caching, and rebuilds cityNames in cityList order.
 */
package com.zl.taoqbao.customer.activity.address;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.AddressInitBean;
import com.zl.taoqbao.customer.common.SuccessCallback;

/**
 * 编辑地址页城市列表加载成功
 */
class AddressUpdateInitCallback implements SuccessCallback {

    final AddressUpdateActivity activity;

    AddressUpdateInitCallback(AddressUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseBeanRsp result) {
        AddressInitBean addressInitBean = (AddressInitBean) result;
        if (addressInitBean != null) {
            // Unlike the create screen, no default city is chosen here; the city already shown is
            // left as it is.
            activity.cityList = addressInitBean.cityInfos;
            // 缓存areaInfos
            activity.cacheAreaInfos(activity.cityList);
            // 城市名称列表
            activity.cityNames.clear();
            // Index i of cityNames is index i of cityList, which AddressUpdateAreaPickCallback
            // relies on when it reads cityList.get(pos).
            for (int i = 0; i < activity.cityList.size(); i++) {
                activity.cityNames.add(activity.cityList.get(i).addressName);
            }
        }
    }
}
