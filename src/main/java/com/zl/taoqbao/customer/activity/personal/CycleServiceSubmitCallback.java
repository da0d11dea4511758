/*
 * Handles a successful cycle-service submit: it closes the loading dialog and, for a non-null
 * response, toasts the activity's statusMessage, finishes the screen and plays the back animation.
 */
package com.zl.taoqbao.customer.activity.personal;

import android.widget.Toast;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.SuccessCallback;
import com.zl.taoqbao.customer.common.ToastUtil;

class CycleServiceSubmitCallback implements SuccessCallback {

    final CycleServiceActivity activity;

    CycleServiceSubmitCallback(CycleServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseBeanRsp result) {
        LoadingDialog.dismiss();

        if (null != result) {

            ToastUtil.show(activity, activity.statusMessage, Toast.LENGTH_LONG);

            activity.finish();

            // Must follow finish() so the exit uses the back-navigation animation pair instead of
            // the default transition.
            activity.overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);

        }
    }
}
