/*
 * Serves as both the fail and the error callback for a request on AddressCreateActivity,
 * re-enabling createButton in each case so the user can submit again.
 */
package com.zl.taoqbao.customer.activity.address;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.ErrorCallback;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.ToastUtil;

/**
 * 创建地址页请求失败
 */
class AddressCreateFailureCallback implements FailCallback, ErrorCallback {

    final AddressCreateActivity activity;

    AddressCreateFailureCallback(AddressCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(BaseBeanRsp result) {
        LoadingDialog.dismiss();
        // The button is enabled again before the toast, so a failed response never leaves it
        // disabled.
        activity.createButton.setEnabled(true);
        ToastUtil.show(activity, result.msg, Toast.LENGTH_SHORT);
    }

    /**
     * A Volley error carries no BaseBeanRsp and so no msg, so only the button is restored here and
     * no toast is shown.
     */
    @Override
    public void onError(VolleyError volleyError) {
        activity.createButton.setEnabled(true);
    }
}
