/*
 * After an address is deleted, shows a confirmation toast, clears the saved address in
 * UserInfoStore when it was the one deleted, then reloads the list through
 * activity.loadAddressList.
 */
package com.zl.taoqbao.customer.activity.address;

import android.widget.Toast;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.innerbean.AddressBean;
import com.zl.taoqbao.customer.common.SuccessCallback;
import com.zl.taoqbao.customer.common.ToastUtil;
import com.zl.taoqbao.customer.common.UserInfoStore;

/**
 * 删除地址成功
 */
class SelectRecycleAddressDeleteCallback implements SuccessCallback {

    final SelectRecycleAddressActivity activity;

    SelectRecycleAddressDeleteCallback(SelectRecycleAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseBeanRsp result) {
        AddressBean addressBean = (AddressBean) result;
        if (addressBean != null) {
            ToastUtil.show(activity, "地址已删除", Toast.LENGTH_LONG);

            // The returned addressId is compared with the stored one and the saved address is
            // cleared only on a match, so deleting any other address keeps it;
            // addressBean.addressId must be non-null here.
            if (addressBean.addressId.equals(UserInfoStore.getAddressId(activity))) {
                UserInfoStore.clearAddress(activity);
            }

            // The reload comes last so the list reflects the deletion.
            activity.loadAddressList();
        }
    }
}
