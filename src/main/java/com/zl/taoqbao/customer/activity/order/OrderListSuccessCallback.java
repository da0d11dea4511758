package com.zl.taoqbao.customer.activity.order;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.OrderListBean;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.SuccessCallback;

class OrderListSuccessCallback implements SuccessCallback {
    final MyOrderListActivity activity;

    OrderListSuccessCallback(MyOrderListActivity myorderlistactivity) {
        activity = myorderlistactivity;
    }

    @Override
    public void onSuccess(BaseBeanRsp basebeanrsp) {
        LoadingDialog.dismiss();
        if(basebeanrsp != null)
        {
            OrderListBean orderlistbean = (OrderListBean)basebeanrsp;
            if(orderlistbean.order_list != null)
            {
                activity.orderList = orderlistbean.order_list;
                activity.orderAdapter.setOrders(activity.orderList);
            }
        }
    }
}
