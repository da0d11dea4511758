/*
 * Reports a failed address request on SelectWebShopAddressActivity: onFail calls
 * LoadingDialog.dismiss and shows the response's msg as a short toast.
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
class WebShopAddressErrorCallback implements FailCallback{

    /**
     * Used only as the Context for the toast.
     */
    final SelectWebShopAddressActivity activity;

    WebShopAddressErrorCallback(SelectWebShopAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(BaseBeanRsp result) {
        LoadingDialog.dismiss();
        ToastUtil.show(activity, result.msg, Toast.LENGTH_SHORT);
    }
}
