/*
 * Handles a failed cycle-service request by closing the shared loading dialog and then showing the
 * response msg as a short toast on the cycle-service screen.
 */
package com.zl.taoqbao.customer.activity.personal;

import android.widget.Toast;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.ToastUtil;

class CycleServiceDialogErrorCallback implements FailCallback {

    final CycleServiceActivity activity;

    CycleServiceDialogErrorCallback(CycleServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(BaseBeanRsp result) {

        // Dismissed first so the loading dialog does not stay on screen after a failure.
        LoadingDialog.dismiss();

        ToastUtil.show(activity, result.msg, Toast.LENGTH_SHORT);
    }
}
