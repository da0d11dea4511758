/*
 * When a top-up payment succeeds, shows a long toast saying the charge should arrive within about
 * ten minutes. It then closes the prepaid screen with the back-navigation animation.
 */
package com.zl.taoqbao.customer.activity.webshop;

import android.widget.Toast;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.SuccessCallback;
import com.zl.taoqbao.customer.common.ToastUtil;

class PaySuccessCallback implements SuccessCallback{
    final PhonePrepaidActivity activity;
    PaySuccessCallback(PhonePrepaidActivity activity){
        this.activity = activity;
    }
  
    @Override
    public void onSuccess(BaseBeanRsp rsp){
      if(rsp != null){
    	  ToastUtil.show(this.activity, "支付成功  预计10分钟到账,充值成功后将会收到通知", Toast.LENGTH_LONG);
    	  // overridePendingTransition is called right after finish so that the back animations
    	  // apply to this exit.
    	  this.activity.finish();
          this.activity.overridePendingTransition(R.anim.activity_back_enter ,R.anim.activity_back_exit);
      }
    }
}
