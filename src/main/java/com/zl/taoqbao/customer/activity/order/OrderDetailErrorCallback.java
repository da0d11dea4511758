/*
 * Shows a failed order-detail request to the user by putting the response's msg text into a short
 * toast on the detail screen that created this callback.
 */
package com.zl.taoqbao.customer.activity.order;

import android.widget.Toast;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.ToastUtil;

class OrderDetailErrorCallback implements FailCallback {
    final MyOrderDetailActivity activity;

    OrderDetailErrorCallback(MyOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(BaseBeanRsp rsp) {
        ToastUtil.show(activity, rsp.msg, Toast.LENGTH_SHORT);
    }
}
