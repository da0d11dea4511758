/*
 * On a successful Alipay binding response, sends the bound receiver name and account back to the
 * screen that opened MyAccountBindAlipayActivity, then closes it.
 */
package com.zl.taoqbao.customer.activity.account;

import android.content.Intent;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.innerbean.AlipayBindBean;
import com.zl.taoqbao.customer.common.SuccessCallback;

class BindAlipayResultCallback implements SuccessCallback {


    final MyAccountBindAlipayActivity activity;

    BindAlipayResultCallback(MyAccountBindAlipayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseBeanRsp rsp) {
        AlipayBindBean bindBean = (AlipayBindBean) rsp;
        if(bindBean != null){
            Intent i = new Intent();
            i.putExtra("userName", bindBean.receiverName);
            i.putExtra("userAlipayName", bindBean.receiverAccount);
            // The caller receives result code 1000 with the extras userName and userAlipayName. A
            // null response sets no result and keeps the binding screen open.
            activity.setResult(1000, i);
            activity.finish();
            // Called right after finish so the back-style animation applies to this closing
            // transition.
            activity.overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
        }
    }
}
