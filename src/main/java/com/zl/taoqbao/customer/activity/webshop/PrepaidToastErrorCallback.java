package com.zl.taoqbao.customer.activity.webshop;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.ErrorCallback;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.ToastUtil;

/**
 * Re-enables the pay button and shows the server message. rsp must not be null because its msg is
 * read directly. A transport error only re-enables the button.
 */
class PrepaidToastErrorCallback implements FailCallback, ErrorCallback{
    final PhonePrepaidActivity activity;
    PrepaidToastErrorCallback(PhonePrepaidActivity activity){
        this.activity = activity;
    }
  
    @Override
    public void onFail(BaseBeanRsp rsp){
      this.activity.payButton.setEnabled(true);
      ToastUtil.show(this.activity, rsp.msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onError(VolleyError volleyError){
      this.activity.payButton.setEnabled(true);
    }
}
