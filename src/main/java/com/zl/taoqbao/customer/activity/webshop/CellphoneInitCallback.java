/*
 * Handles the successful initial load for the phone top-up screen. It closes the loading dialog,
 * then fills the phone field, the carrier label and the balance from the response. It also stores
 * the bound number and the balance on the activity, where the other listeners compare against
 * them.
 */
package com.zl.taoqbao.customer.activity.webshop;

import android.view.View;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.CellphoneInitBean;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.EmptyUtil;
import com.zl.taoqbao.customer.common.PhoneUtils;
import com.zl.taoqbao.customer.common.SuccessCallback;

class CellphoneInitCallback implements SuccessCallback{
    final PhonePrepaidActivity activity;
    CellphoneInitCallback(PhonePrepaidActivity activity){
        this.activity = activity;
    }
  
    @Override
    public void onSuccess(BaseBeanRsp rsp){
      LoadingDialog.dismiss();
      if(rsp != null){
        // Any BaseBeanRsp subtype other than CellphoneInitBean would throw ClassCastException
        // here.
        CellphoneInitBean initBean = (CellphoneInitBean)rsp;
        if(!EmptyUtil.isEmpty(initBean.contactPhone)){
          this.activity.phoneEditText.setText(initBean.contactPhone);
          String carrierName = PhoneUtils.getCarrierName(initBean.contactPhone);
          // boundPhone is what ContactSelectListener and PhoneNumberWatcher compare a number with
          // before they add the bound-number tag.
          this.activity.boundPhone = initBean.contactPhone;
          this.activity.operatorView.setVisibility(View.VISIBLE);
          this.activity.operatorView.setText(carrierName + " (账户绑定号码)");
        }
        // Each value is applied only when it is non-empty. An empty contactPhone leaves the phone
        // field, operatorView and boundPhone as they were.
        if(!EmptyUtil.isEmpty(initBean.moneyBalance)){
          this.activity.balance = initBean.moneyBalance;
          this.activity.accountBalanceView.setText("￥" + initBean.moneyBalance);
        }
      }
    }
}
