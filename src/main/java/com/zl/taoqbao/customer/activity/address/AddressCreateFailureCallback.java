package com.zl.taoqbao.customer.activity.address;

import android.widget.Toast;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.ToastUtil;

/**
 * 创建地址页请求失败
 */
class AddressCreateFailureCallback implements FailCallback {

    final AddressCreateActivity activity;

    AddressCreateFailureCallback(AddressCreateActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onFail(BaseBeanRsp result) {
        // Dismiss the loading dialog before showing result.msg in a short toast.
        LoadingDialog.dismiss();
        ToastUtil.show(activity, result.msg, Toast.LENGTH_SHORT);
    }
}
