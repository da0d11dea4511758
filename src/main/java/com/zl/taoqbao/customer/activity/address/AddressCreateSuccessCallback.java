/*
 * After the address is created, shows a long toast, returns result code 1002 with an empty Intent
 * to the caller and finishes AddressCreateActivity.
 */
package com.zl.taoqbao.customer.activity.address;

import android.content.Intent;
import android.widget.Toast;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.innerbean.CreateAddressBean;
import com.zl.taoqbao.customer.common.SuccessCallback;
import com.zl.taoqbao.customer.common.ToastUtil;

/**
 * 地址创建提交成功
 */
class AddressCreateSuccessCallback implements SuccessCallback {

    final AddressCreateActivity activity;

    AddressCreateSuccessCallback(AddressCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseBeanRsp result) {
        // Only the null check uses the response; its fields are never read, and a null result
        // leaves the screen open with no message.
        CreateAddressBean createAddressBean = (CreateAddressBean) result;
        if (createAddressBean != null) {
            ToastUtil.show(activity, "创建成功", Toast.LENGTH_LONG);
            Intent intent = new Intent();
            activity.setResult(1002, intent);
            activity.finish();
        }
    }
}
