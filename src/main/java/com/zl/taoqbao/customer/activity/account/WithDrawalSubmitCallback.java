/*
 * After a withdrawal request succeeds, opens MyAccountWithDrawalSuccessActivity with the receiving
 * account and amount, then closes the withdrawal screen.
 */
package com.zl.taoqbao.customer.activity.account;

import android.content.Intent;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.AccountListBean;
import com.zl.taoqbao.customer.common.SuccessCallback;

class WithDrawalSubmitCallback implements SuccessCallback {

    final MyAccountWithDrawalActivity activity;
    /**
     * The account and amount are captured when the request is made. The success screen shows these
     * values, not anything read from the response.
     */
    final String receiveAccount;
    final String applyMoney;

    WithDrawalSubmitCallback(MyAccountWithDrawalActivity activity, String receiveAccount, String applyMoney) {
        this.activity = activity;
        this.receiveAccount = receiveAccount;
        this.applyMoney = applyMoney;
    }

    @Override
    public void onSuccess(BaseBeanRsp rsp) {
        AccountListBean accountListBean = (AccountListBean) rsp;
        // The response is only checked for null. A null response keeps the user on the withdrawal
        // screen.
        if(accountListBean != null){
            Intent i = new Intent(activity, MyAccountWithDrawalSuccessActivity.class);
            i.putExtra("receiveAccount", receiveAccount);
            i.putExtra("applyMoney", applyMoney);
            activity.startActivity(i);
            activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
            // Finishing after startActivity removes the withdrawal form from the back stack, so
            // Back from the success screen does not return to it.
            activity.finish();
        }
    }
}
