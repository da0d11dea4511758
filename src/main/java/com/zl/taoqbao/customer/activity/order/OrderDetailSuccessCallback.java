/*
 * Passes a successful order-detail response to the detail screen by casting it to OrderDetailBean
 * and calling showOrderDetail.
 */
package com.zl.taoqbao.customer.activity.order;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.OrderDetailBean;
import com.zl.taoqbao.customer.common.SuccessCallback;

class OrderDetailSuccessCallback implements SuccessCallback {
    final MyOrderDetailActivity activity;

    OrderDetailSuccessCallback(MyOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseBeanRsp rsp) {
        // A null response is ignored, so the screen keeps whatever it already shows.
        if(rsp != null)
        {
            activity.showOrderDetail((OrderDetailBean) rsp);
        }
    }
}
