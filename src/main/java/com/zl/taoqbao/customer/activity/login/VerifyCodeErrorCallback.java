/*
 * Shows the server's msg as a short toast when a verification-code request fails. The countdown is
 * not started here.
 */
package com.zl.taoqbao.customer.activity.login;

import android.widget.Toast;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.ToastUtil;

class VerifyCodeErrorCallback implements FailCallback {
    final LoginActivity activity;

    VerifyCodeErrorCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(BaseBeanRsp baseBeanRsp) {
        ToastUtil.show(activity, baseBeanRsp.msg, Toast.LENGTH_SHORT);
    }
}
