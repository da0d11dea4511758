/*
 * Handles both a failed login response and a network error by re-enabling the login button so the
 * user can try again. Only the failed response also shows the server's msg as a toast.
 */
package com.zl.taoqbao.customer.activity.login;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.ErrorCallback;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.ToastUtil;

class LoginErrorCallback implements FailCallback, ErrorCallback {
    final LoginActivity activity;

    LoginErrorCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(BaseBeanRsp baseBeanRsp) {
        activity.loginButton.setEnabled(true);
        ToastUtil.show(activity, baseBeanRsp.msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onError(VolleyError volleyError) {
        activity.loginButton.setEnabled(true);
    }
}
