/*
 * Handles a failed request on AddressUpdateActivity: onFail calls LoadingDialog.dismiss and shows
 * the response's msg as a short toast, leaving the screen open.
 */
package com.zl.taoqbao.customer.activity.address;

import android.widget.Toast;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.ToastUtil;

/**
 * 编辑地址页请求失败回调
 */
class AddressUpdateErrorCallback implements FailCallback {

    /**
     * Used only as the Context for the toast.
     */
    final AddressUpdateActivity activity;

    AddressUpdateErrorCallback(AddressUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(BaseBeanRsp result) {
        LoadingDialog.dismiss();
        ToastUtil.show(activity, result.msg, Toast.LENGTH_SHORT);
    }
}
