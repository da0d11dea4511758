package com.zl.taoqbao.customer.activity.recycle;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.ToastUtil;

/**
 * Shows the server's failure message as a toast.
 */
class ErrorToastCallback implements FailCallback {
    final ChangeRecycleInfoActivity activity;

    ErrorToastCallback(ChangeRecycleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(BaseBeanRsp response) {
        // Shown with duration flag 0, while the two-hour limit toast uses 1.
        ToastUtil.show(activity, response.msg, 0);
    }
}
