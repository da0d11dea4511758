/*
 * Applies a successful order-list response. It closes the loading dialog, then replaces the
 * activity's orderList with the returned order_list and hands that list to the adapter for
 * display.
 */
package com.zl.taoqbao.customer.activity.order;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.OrderListBean;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.SuccessCallback;

class OrderListSuccessCallback implements SuccessCallback {
    final MyOrderListActivity activity;

    OrderListSuccessCallback(MyOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseBeanRsp rsp) {
        // The dialog is dismissed before any checks, so it closes even when the response or its
        // list is null.
        LoadingDialog.dismiss();
        if(rsp != null)
        {
            OrderListBean orderListBean = (OrderListBean)rsp;
            // A null order_list leaves the previous list and the adapter contents unchanged.
            if(orderListBean.order_list != null)
            {
                activity.orderList = orderListBean.order_list;
                activity.orderAdapter.setOrders(activity.orderList);
            }
        }
    }
}
