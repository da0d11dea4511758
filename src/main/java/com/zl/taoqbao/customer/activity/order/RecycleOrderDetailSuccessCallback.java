/*
 * Stores a successful recycle-order-detail response on the activity as orderDetail and then
 * renders it. Null responses are skipped.
 */
package com.zl.taoqbao.customer.activity.order;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.RecycleOrderDetailBean;
import com.zl.taoqbao.customer.common.SuccessCallback;

class RecycleOrderDetailSuccessCallback implements SuccessCallback {
    final MyRecycleOrderDetailActivity activity;

    RecycleOrderDetailSuccessCallback(MyRecycleOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseBeanRsp rsp) {
        if(rsp != null)
        {
            // The cast bean is kept in orderDetail, so the activity still holds the latest
            // response after this call returns.
            activity.orderDetail = (RecycleOrderDetailBean)rsp;
            activity.showOrderDetail(activity.orderDetail);
        }
    }
}
