/*
 * Starts the activity's countDownButton once the verify-code request reports success; the response
 * passed in is not read.
 */
package com.zl.taoqbao.customer.activity.account;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.SuccessCallback;

class BindAlipayVerifyCodeCallback implements SuccessCallback {

    final MyAccountBindAlipayActivity activity;

    BindAlipayVerifyCodeCallback(MyAccountBindAlipayActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(BaseBeanRsp rsp) {
        activity.countDownButton.start();
    }

}
