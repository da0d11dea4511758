/*
 * Handles a successful verification-code request. It hides the loading dialog, starts the resend
 * countdown, and records smsId and the server-returned phone, which the login check compares with
 * the entered number.
 */
package com.zl.taoqbao.customer.activity.login;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.VerifycodeInfo;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.SuccessCallback;

class VerifyCodeCallback implements SuccessCallback {
    final LoginActivity activity;

    VerifyCodeCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseBeanRsp baseBeanRsp) {

        LoadingDialog.dismiss();
        activity.countDownButton.start();
        VerifycodeInfo verifycodeInfo = (VerifycodeInfo) baseBeanRsp;
        activity.smsId = verifycodeInfo.smsId;
        activity.phone = verifycodeInfo.phone;
    }
}
