package com.zl.taoqbao.customer.activity.order;

import android.widget.Toast;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.ToastUtil;

class RecycleOrderDetailErrorCallback implements FailCallback {
    final MyRecycleOrderDetailActivity activity;

    RecycleOrderDetailErrorCallback(MyRecycleOrderDetailActivity myrecycleorderdetailactivity) {
        activity = myrecycleorderdetailactivity;
    }

    @Override
    public void onFail(BaseBeanRsp basebeanrsp) {
        ToastUtil.show(activity, basebeanrsp.msg, Toast.LENGTH_SHORT);
    }
}
