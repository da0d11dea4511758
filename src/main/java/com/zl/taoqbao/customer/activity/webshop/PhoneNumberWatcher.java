/*
 * Keeps the carrier label in step with the phone field. After every edit it clears the label. When
 * the text is exactly 11 characters it shows the carrier name, tagged if the number equals the
 * bound number; any other length hides the label.
 */
package com.zl.taoqbao.customer.activity.webshop;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zl.taoqbao.customer.common.PhoneUtils;

class PhoneNumberWatcher implements TextWatcher{
    final PhonePrepaidActivity activity;
    PhoneNumberWatcher(PhonePrepaidActivity activity){
        this.activity = activity;
    }
  
    @Override
    public void afterTextChanged(Editable editable){
      this.activity.operatorView.setText("");
      String phone = this.activity.phoneEditText.getText().toString();
      // Only the length is checked here. Ten or twelve characters hide the label, and any 11
      // characters are passed to getCarrierName without a digit check.
      if(phone.length() == 11){
        String carrierName = PhoneUtils.getCarrierName(phone);
        this.activity.operatorView.setVisibility(View.VISIBLE);
        if(this.activity.boundPhone.equals(phone)){
        	this.activity.operatorView.setText(carrierName + " (账号已绑定)");
        }else{
        	this.activity.operatorView.setText(carrierName);
        }
      }else{
    	  this.activity.operatorView.setVisibility(View.GONE);
      }
    }
  
    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after){
    	
    }
  
    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count){
    	
    }
}
