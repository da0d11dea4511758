/*
 * Receives the successful login response, casts it to LoginInfo and hands it to
 * navigateAfterLogin, which stores it and chooses the next screen.
 */
package com.zl.taoqbao.customer.activity.login;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.LoginInfo;
import com.zl.taoqbao.customer.common.SuccessCallback;

class LoginSuccessCallback implements SuccessCallback {

    final LoginActivity activity;

    LoginSuccessCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseBeanRsp baseBeanRsp) {
        LoginInfo loginInfo = (LoginInfo) baseBeanRsp;
        activity.navigateAfterLogin(loginInfo);
    }
}
