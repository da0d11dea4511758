/*
 * Handles a failed response on AddressUpdateActivity by calling LoadingDialog.dismiss and showing
 * its msg as a short toast.
 */
package com.zl.taoqbao.customer.activity.address;

import android.widget.Toast;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.ToastUtil;

/**
 * 编辑地址页请求失败
 */
class AddressUpdateFailureCallback implements FailCallback {

    final AddressUpdateActivity activity;

    AddressUpdateFailureCallback(AddressUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(BaseBeanRsp result) {
        LoadingDialog.dismiss();
        // msg is read from result, so onFail expects a non-null response.
        ToastUtil.show(activity, result.msg, Toast.LENGTH_SHORT);
    }
}
