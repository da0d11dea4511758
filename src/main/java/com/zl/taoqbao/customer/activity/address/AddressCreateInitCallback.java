/*
 * Fills AddressCreateActivity's city data from a successful init response: cityList is replaced,
 * and when no city is shown yet the first city becomes the selection with its sites cached under
 * "areaInfos". cityNames is then rebuilt in cityList order.
 */
package com.zl.taoqbao.customer.activity.address;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.AddressInitBean;
import com.zl.taoqbao.customer.common.AppCache;
import com.zl.taoqbao.customer.common.EmptyUtil;
import com.zl.taoqbao.customer.common.SuccessCallback;

/**
 * 创建地址页城市列表加载成功
 */
class AddressCreateInitCallback implements SuccessCallback {

    final AddressCreateActivity activity;

    AddressCreateInitCallback(AddressCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseBeanRsp result) {
        AddressInitBean addressInitBean = (AddressInitBean) result;
        if (addressInitBean != null) {
            activity.cityList = addressInitBean.cityInfos;
            // A city already in the text field is kept; only an empty field gets index 0 as its
            // default name, id and site list.
            if (EmptyUtil.isEmpty(activity.cityText.getText().toString())) {
                activity.cityText.setText(activity.cityList.get(0).addressName);
                activity.cityId = activity.cityList.get(0).addressId;
                activity.areaList = activity.cityList.get(0).siteInfos;
                AppCache.getInstance().put("areaInfos", activity.areaList);
            }
            // Clearing first keeps a repeated response from doubling the names; index i of
            // cityNames matches cityList.get(i), which AddressCreateAreaPickCallback relies on
            // when it reads cityList.get(pos).
            activity.cityNames.clear();
            for (int i = 0; i < activity.cityList.size(); i++) {
                activity.cityNames.add(activity.cityList.get(i).addressName);
            }
        }
    }
}
