/*
 * Handles the success callback for an order submission from ShoppingCartSelectAddress. For a
 * non-null result it empties the local goods table and opens OrderSuccessActivity with the chosen
 * service time.
 */
package com.zl.taoqbao.customer.activity.webshop;

import android.content.Intent;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.activity.order.OrderSuccessActivity;
import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.SuccessCallback;
import com.zl.taoqbao.customer.db.GoodsDao;

class OrderSubmitListener implements SuccessCallback{
    final ShoppingCartSelectAddress activity;

    OrderSubmitListener(ShoppingCartSelectAddress activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseBeanRsp result) {
        LoadingDialog.dismiss();
        // The button is re-enabled before the null check, so it comes back on whatever the result.
        activity.createOrderButton.setEnabled(true);
        if (result != null) {
            GoodsDao dao = new GoodsDao(activity);
            dao.clearAll();
            Intent intent = new Intent(activity, OrderSuccessActivity.class);
            // serviceTime joins dateInfo and timeInfo with one space, the same pair that
            // TimeSelectListener.onPick stores.
            intent.putExtra("serviceTime", activity.dateInfo + " " + activity.timeInfo);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
        }
    }
}
