/*
 * After the address update succeeds, returns result code 1002 with an empty Intent and finishes
 * AddressUpdateActivity without a toast.
 */
package com.zl.taoqbao.customer.activity.address;

import android.content.Intent;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.innerbean.CreateAddressBean;
import com.zl.taoqbao.customer.common.SuccessCallback;

/**
 * 编辑地址提交成功回调
 */
class AddressUpdateSuccessCallback implements SuccessCallback {

    final AddressUpdateActivity activity;

    AddressUpdateSuccessCallback(AddressUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseBeanRsp result) {
        CreateAddressBean updateAddressBean = (CreateAddressBean) result;
        // Only the null check uses the response; its fields are not read, and a null result leaves
        // the screen open.
        if (updateAddressBean != null) {
            Intent intent = new Intent();
            activity.setResult(1002, intent);
            activity.finish();
        }
    }
}
