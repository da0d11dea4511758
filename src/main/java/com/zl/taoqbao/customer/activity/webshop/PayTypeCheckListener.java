/*
 * Recomputes how an order is split between account balance and the other payment option whenever
 * the balance checkbox on the checkout screen toggles. It reads goodsPrice, shopFeeDecimal,
 * balanceDecimal and balanceEnough, which ShoppingCartSelectAddress.computePayment prepares. It
 * writes surplus, the part taken from the balance, and needPayAmount, the remainder, then shows
 * the remainder in needPayView.
 */
package com.zl.taoqbao.customer.activity.webshop;

import android.view.View;
import android.widget.CompoundButton;

class PayTypeCheckListener implements CompoundButton.OnCheckedChangeListener{
    final ShoppingCartSelectAddress activity;
    PayTypeCheckListener(ShoppingCartSelectAddress activity){
        this.activity = activity;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
      if(this.activity.balanceEnough){
    	  if(isChecked){
    		  
    		  activity.otherPayTypeLayout.setVisibility(View.GONE);
    		  activity.daofuPayCheckBox.setChecked(false);
    		  activity.surplus = activity.goodsPrice.add(activity.shopFeeDecimal).toString();
    		  activity.needPayAmount = 0;
    		  
    	  }else{
    		  
    		  activity.otherPayTypeLayout.setVisibility(View.VISIBLE);
    		  activity.daofuPayCheckBox.setChecked(true);
    		  activity.surplus = "0.00";
    		  activity.needPayAmount = activity.goodsPrice.add(activity.shopFeeDecimal).doubleValue();
    		  
    	  }
      }else{
    	  activity.otherPayTypeLayout.setVisibility(View.VISIBLE);
    	  if(isChecked){
    		  
    		  // Here the balance minus the total is negative, so abs gives the shortfall. For
    		  // example, balance 30.00, goods 45.50 and fee 5.00 give -20.50, so needPayAmount is
    		  // 20.50 and the whole 30.00 balance becomes surplus.
    		  double needAmount = activity.balanceDecimal.subtract(activity.goodsPrice).subtract(activity.shopFeeDecimal).doubleValue();
    		  activity.needPayAmount = Math.abs(needAmount);
    		  activity.surplus = String.valueOf(activity.accountBalance);
    		  
    	  }else{
    		  activity.surplus = "0.00";
    		  activity.needPayAmount = activity.goodsPrice.add(activity.shopFeeDecimal).doubleValue();
    	  }
      }
      	activity.needPayView.setText("￥"+activity.needPayAmount);
    }
}
