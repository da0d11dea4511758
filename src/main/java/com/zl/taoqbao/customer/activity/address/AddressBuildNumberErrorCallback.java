/*
 * Reports a failed building-number list request on AddressSearchBuildNumberActivity: onFail calls
 * LoadingDialog.dismiss and then shows the response's msg as a short toast, leaving the search
 * screen open.
 */
package com.zl.taoqbao.customer.activity.address;

import android.widget.Toast;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.ToastUtil;

/**
 * 楼号列表错误
 */
class AddressBuildNumberErrorCallback implements FailCallback {

    /**
     * Used only as the Context for the toast.
     */
    final AddressSearchBuildNumberActivity activity;

    AddressBuildNumberErrorCallback(AddressSearchBuildNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(BaseBeanRsp result) {
        LoadingDialog.dismiss();
        ToastUtil.show(activity, result.msg, Toast.LENGTH_SHORT);
    }
}
