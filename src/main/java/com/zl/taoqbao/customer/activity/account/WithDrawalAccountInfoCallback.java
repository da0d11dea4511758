/*
 * Fills the receiver name, Alipay account and available balance on MyAccountWithDrawalActivity
 * from a successful response. Only the fields the server actually filled are written.
 */
package com.zl.taoqbao.customer.activity.account;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.innerbean.AlipayBindBean;
import com.zl.taoqbao.customer.common.EmptyUtil;
import com.zl.taoqbao.customer.common.SuccessCallback;

class WithDrawalAccountInfoCallback implements SuccessCallback {

    final MyAccountWithDrawalActivity activity;

    WithDrawalAccountInfoCallback(MyAccountWithDrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseBeanRsp rsp) {
        AlipayBindBean bindBean = (AlipayBindBean) rsp;
        if(bindBean != null){
            // Each field is checked with EmptyUtil.isEmpty, so an empty value keeps the text the
            // view already shows instead of blanking it.
            if(!EmptyUtil.isEmpty(bindBean.receiverName))
                activity.userNameText.setText(bindBean.receiverName);
            if(!EmptyUtil.isEmpty(bindBean.receiverAccount))
                activity.alipayAccountText.setText(bindBean.receiverAccount);
            // The balance gets a 元 suffix, e.g. "12.50" is shown as "12.50元".
            if(!EmptyUtil.isEmpty(bindBean.accountMoneyBalance))
                activity.availableMoneyText.setText(bindBean.accountMoneyBalance + "元");
        }
    }
}
