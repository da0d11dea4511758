/*
 * Handles a failed cycle-service request by showing the response msg as a short toast; unlike the
 * dialog error callback, it does not touch the loading dialog.
 */
package com.zl.taoqbao.customer.activity.personal;

import android.widget.Toast;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.ToastUtil;

class CycleServiceToastErrorCallback implements FailCallback {

    final CycleServiceActivity activity;

    CycleServiceToastErrorCallback(CycleServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(BaseBeanRsp result) {

        ToastUtil.show(activity, result.msg, Toast.LENGTH_SHORT);
    }
}
