package com.zl.taoqbao.customer.activity.recycle;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.ToastUtil;

/**
 * Shows the server's failure message as a toast when placing the order fails.
 */
class ReorderErrorToastCallback implements FailCallback {
    final ChangeRecycleInfoActivity activity;

    ReorderErrorToastCallback(ChangeRecycleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(BaseBeanRsp response) {
        ToastUtil.show(activity, response.msg, 0);
    }
}
