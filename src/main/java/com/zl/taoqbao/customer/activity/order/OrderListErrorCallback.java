package com.zl.taoqbao.customer.activity.order;

import android.widget.Toast;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.ToastUtil;

class OrderListErrorCallback implements FailCallback {
    final MyOrderListActivity activity;

    OrderListErrorCallback(MyOrderListActivity myorderlistactivity) {
        activity = myorderlistactivity;
    }

    @Override
    public void onFail(BaseBeanRsp basebeanrsp) {
        ToastUtil.show(activity, basebeanrsp.msg, Toast.LENGTH_SHORT);
    }
}
