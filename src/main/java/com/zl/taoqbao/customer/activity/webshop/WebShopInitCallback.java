/*
 * When the checkout init request succeeds, closes the loading dialog and stores the bean in
 * AppCache under webShopInitBean. It then opens ShoppingCartSelectAddress, whose setupUi reads
 * that key, so the put has to happen before the screen starts. A null response leaves the cart
 * screen open and caches nothing.
 */
package com.zl.taoqbao.customer.activity.webshop;

import android.content.Intent;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.WebShopInitBean;
import com.zl.taoqbao.customer.common.AppCache;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.SuccessCallback;

class WebShopInitCallback implements SuccessCallback{
    final ShoppingCartActivity activity;
    WebShopInitCallback(ShoppingCartActivity activity){
        this.activity = activity;
    }
  
    @Override
    public void onSuccess(BaseBeanRsp rsp){
      LoadingDialog.dismiss();
      if(rsp != null){
        WebShopInitBean initBean = (WebShopInitBean)rsp;
        AppCache.getInstance().put("webShopInitBean", initBean);
        Intent intent = new Intent(this.activity, ShoppingCartSelectAddress.class);
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(R.anim.activity_enter ,R.anim.activity_exit);
      }
    }
}
