package com.zl.taoqbao.customer.activity.account;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.SuccessCallback;

class BindAlipayRefreshCallback implements SuccessCallback {

    final MyAccountBindAlipayActivity activity;

    BindAlipayRefreshCallback(MyAccountBindAlipayActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(BaseBeanRsp rsp) {
        activity.countDownButton.start();
    }

}
