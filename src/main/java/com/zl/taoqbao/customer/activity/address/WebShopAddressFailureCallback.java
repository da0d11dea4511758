/*
 * Handles a failed address response on SelectWebShopAddressActivity by calling
 * LoadingDialog.dismiss and toasting the response's msg.
 */
package com.zl.taoqbao.customer.activity.address;

import android.widget.Toast;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.ToastUtil;

/**
 * webshop地址请求失败
 */
class WebShopAddressFailureCallback implements FailCallback{

    final SelectWebShopAddressActivity activity;

    WebShopAddressFailureCallback(SelectWebShopAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(BaseBeanRsp result) {
        LoadingDialog.dismiss();
        // msg is read from result, so onFail expects a non-null response.
        ToastUtil.show(activity, result.msg, Toast.LENGTH_SHORT);
    }
}
