/*
 * Receives a successful account history response and pushes it into MyAccountYuEActivity: the
 * history entries go to the list adapter and the account summary goes to the balance, income and
 * expense views.
 */
package com.zl.taoqbao.customer.activity.account;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.AccountListBean;
import com.zl.taoqbao.customer.common.SuccessCallback;

class AccountListCallback implements SuccessCallback {

    final MyAccountYuEActivity activity;

    AccountListCallback(MyAccountYuEActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseBeanRsp rsp) {
        AccountListBean accountListBean = (AccountListBean) rsp;
        // A null response leaves the activity's list, adapter and summary exactly as they were.
        if (accountListBean != null) {
            activity.accountHistoryList = accountListBean.accoutHistorys;
            activity.accountInfo = accountListBean.accountInfo;
            activity.historyAdapter.setData(activity.accountHistoryList);
            MyAccountYuEActivity.displayAccountInfo(activity, activity.accountInfo);
        }
    }
}
