/*
 * Puts a number picked from a contact list into the phone field and labels it with its carrier
 * name. The label gets a tag when the number equals the activity's bound number.
 */
package com.zl.taoqbao.customer.activity.webshop;

import com.zl.taoqbao.customer.common.PhoneUtils;
import com.zl.taoqbao.customer.common.PickListener;

class ContactSelectListener implements PickListener {
    final PhonePrepaidActivity activity;
    ContactSelectListener(PhonePrepaidActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onPick(int position, String phone){
      this.activity.phoneEditText.setText(phone);
      String carrierName = PhoneUtils.getCarrierName(phone);
      // The position argument is ignored, so only the number decides the label.
      if(this.activity.boundPhone.equals(phone)){
        this.activity.operatorView.setText(carrierName + " (账号已绑定)");
      }else{
    	  this.activity.operatorView.setText(carrierName);
      }
    }
}
