package com.zl.taoqbao.customer.activity.order;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.OrderDetailBean;
import com.zl.taoqbao.customer.common.SuccessCallback;

class OrderDetailSuccessCallback implements SuccessCallback {
    final MyOrderDetailActivity activity;

    OrderDetailSuccessCallback(MyOrderDetailActivity myorderdetailactivity) {
        activity = myorderdetailactivity;
    }

    @Override
    public void onSuccess(BaseBeanRsp basebeanrsp) {
        if(basebeanrsp != null)
        {
            OrderDetailBean orderdetailbean = (OrderDetailBean)basebeanrsp;
            activity.showOrderDetail(orderdetailbean);
        }
    }
}
