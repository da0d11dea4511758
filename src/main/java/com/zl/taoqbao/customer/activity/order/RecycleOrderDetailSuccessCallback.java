package com.zl.taoqbao.customer.activity.order;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.RecycleOrderDetailBean;
import com.zl.taoqbao.customer.common.SuccessCallback;

class RecycleOrderDetailSuccessCallback implements SuccessCallback {
    final MyRecycleOrderDetailActivity activity;

    RecycleOrderDetailSuccessCallback(MyRecycleOrderDetailActivity myrecycleorderdetailactivity) {
        activity = myrecycleorderdetailactivity;
    }

    @Override
    public void onSuccess(BaseBeanRsp basebeanrsp) {
        if(basebeanrsp != null)
        {
            activity.orderDetail = (RecycleOrderDetailBean)basebeanrsp;
            activity.showOrderDetail(activity.orderDetail);
        }
    }
}
