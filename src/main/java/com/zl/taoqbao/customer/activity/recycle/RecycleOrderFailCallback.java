/*
 * Handles both failure paths of the order request from ChangeRecycleInfoActivity, with one object
 * serving as the FailCallback and as the ErrorCallback.
 */
package com.zl.taoqbao.customer.activity.recycle;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.ErrorCallback;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.ToastUtil;

/**
 * Re-enables the submit button and shows the server's failure message as a toast when placing the
 * order fails. A transport error only re-enables the button.
 */
class RecycleOrderFailCallback implements FailCallback, ErrorCallback {
    final ChangeRecycleInfoActivity activity;

    RecycleOrderFailCallback(ChangeRecycleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(BaseBeanRsp response) {
        // The button is re-enabled before the toast so the user can submit again after any refused
        // order.
        activity.createOrderView.setEnabled(true);
        ToastUtil.show(activity, response.msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onError(VolleyError volleyError) {
        // No message is shown here, and the VolleyError is not read.
        activity.createOrderView.setEnabled(true);
    }
}
