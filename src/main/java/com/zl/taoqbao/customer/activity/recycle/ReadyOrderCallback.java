/*
 * Success callback that hands a ready-to-create-order response back to ChangeRecycleInfoActivity
 * through applyReadyOrder.
 */
package com.zl.taoqbao.customer.activity.recycle;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.ReadyCreateOrderBean;
import com.zl.taoqbao.customer.common.SuccessCallback;

class ReadyOrderCallback implements SuccessCallback {
    final ChangeRecycleInfoActivity activity;

    ReadyOrderCallback(ChangeRecycleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseBeanRsp response) {
        // The cast assumes the request was made for a ReadyCreateOrderBean, and a null response is
        // skipped below, leaving the activity unchanged.
        ReadyCreateOrderBean readyOrder = (ReadyCreateOrderBean) response;
        if (readyOrder != null) {
            activity.applyReadyOrder(readyOrder);
        }
    }
}
