/*
 * Reacts to the shopping cart's select-all checkbox, reloading the goods from cartDao on every
 * toggle. Checking the box marks all goods and sums shop_price times goodsnumber into totalPrice.
 * Unchecking clears the marks and the total, unless userDeselected is set; in that case it only
 * resets the flag and returns before the adapter gets the list. In the other cases the list is
 * passed back to the adapter at the end.
 */
package com.zl.taoqbao.customer.activity.webshop;

import android.widget.CompoundButton;

import com.zl.taoqbao.customer.bean.innerbean.GoodsBean;

import java.math.BigDecimal;

class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ShoppingCartActivity activity;
    
    SelectAllCheckListener(ShoppingCartActivity activity){
    	this.activity = activity;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    	
		activity.goodsList = activity.cartDao.queryAllGoods();
		
    	if(isChecked){
    		activity.selectAllReady = false;
    		activity.totalPrice = "0.00";
    		
    		// The sum starts from the "0.00" just stored, so an empty cart shows a total of 0.00.
    		BigDecimal amount = new BigDecimal(activity.totalPrice);
    		
    		for(GoodsBean goods : activity.goodsList){
    			
    			BigDecimal cost = new BigDecimal(goods.shop_price);
    			BigDecimal number = new BigDecimal(goods.goodsnumber);
    			BigDecimal price = cost.multiply(number);
    			// Each line adds its price times its quantity. For example, 12.50 with 3 items
    			// adds 37.50, so that line and a second line of 5.00 × 2 give 47.50.
    			amount = amount.add(price);
    			
    			goods.isChecked = true;
    			
    			// refreshCheckedIds runs once per item inside the loop, right after that item is
    			// marked.
    			activity.adapter.refreshCheckedIds();
    			
    		}
    		
    		activity.totalPrice = amount.toString();
    		activity.setTotalPriceText(activity.totalPrice);
    		
    	}else{
    		activity.selectAllReady = true;
    		
    		if(activity.userDeselected){
    			activity.userDeselected = false;	//反选
    			return;
    		}else{
    			
    			activity.totalPrice = "0.00";
        		activity.setTotalPriceText(activity.totalPrice);
        		
        		for(GoodsBean goods : activity.goodsList){
        			
        			goods.isChecked = false;
        			
        		}
        		
        		activity.adapter.clearCheckedIds();
    			
    		}
    	}
		
    	activity.adapter.setGoodsList(activity.goodsList);
    }
}
