/*
 * Shows the server's failure message as a short toast on the prepaid screen. Unlike
 * PrepaidToastErrorCallback, it leaves the pay button as it is.
 */
package com.zl.taoqbao.customer.activity.webshop;

import android.widget.Toast;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.ToastUtil;

class ToastErrorCallback implements FailCallback{
    final PhonePrepaidActivity activity;
    ToastErrorCallback(PhonePrepaidActivity activity){
        this.activity = activity;
    }
  
    @Override
    public void onFail(BaseBeanRsp rsp){
      ToastUtil.show(this.activity, rsp.msg, Toast.LENGTH_SHORT);
    }
}
