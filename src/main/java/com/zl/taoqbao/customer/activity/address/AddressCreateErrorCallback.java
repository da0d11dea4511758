/*
 * Reports a failed request on AddressCreateActivity by dismissing LoadingDialog and toasting the
 * response's msg; unlike AddressCreateFailureCallback it leaves createButton as it is.
 */
package com.zl.taoqbao.customer.activity.address;

import android.widget.Toast;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.ToastUtil;

/**
 * 创建地址页请求失败
 */
class AddressCreateErrorCallback implements FailCallback {

    /**
     * Used only as the Context for the toast.
     */
    final AddressCreateActivity activity;

    AddressCreateErrorCallback(AddressCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(BaseBeanRsp result) {
        LoadingDialog.dismiss();
        ToastUtil.show(activity, result.msg, Toast.LENGTH_SHORT);
    }
}
