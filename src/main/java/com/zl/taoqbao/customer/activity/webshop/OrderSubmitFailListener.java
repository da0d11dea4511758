package com.zl.taoqbao.customer.activity.webshop;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.ErrorCallback;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.ToastUtil;

/**
 * On a failed submission, re-enables the submit button and shows the server message as a short
 * toast. A transport error only re-enables the button.
 */
class OrderSubmitFailListener implements FailCallback, ErrorCallback{

    final ShoppingCartSelectAddress activity;

    OrderSubmitFailListener(ShoppingCartSelectAddress activity){
        this.activity = activity;
    }

    @Override
    public void onFail(BaseBeanRsp failInfo) {
        activity.createOrderButton.setEnabled(true);
        // failInfo must not be null here.
        ToastUtil.show(activity, failInfo.msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onError(VolleyError volleyError) {
        activity.createOrderButton.setEnabled(true);
    }
}
