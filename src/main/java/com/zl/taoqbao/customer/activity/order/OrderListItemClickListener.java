/*
 * Opens the detail screen for a tapped order. It reads order_id from the entry at the clicked
 * position in the list activity's orderList and passes it to MyOrderDetailActivity as the
 * "orderId" extra.
 */
package com.zl.taoqbao.customer.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zl.taoqbao.customer.R;

class OrderListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MyOrderListActivity activity;

    OrderListItemClickListener(MyOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes orderList directly, so the rows on screen must follow the same order as
        // orderList.
        String orderId = activity.orderList.get(position).order_id;
        Intent intent = new Intent(activity, MyOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }
}
