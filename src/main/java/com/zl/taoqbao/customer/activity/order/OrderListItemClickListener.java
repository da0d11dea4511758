package com.zl.taoqbao.customer.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.bean.innerbean.OrderInfo;

class OrderListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MyOrderListActivity activity;

    OrderListItemClickListener(MyOrderListActivity myorderlistactivity) {
        activity = myorderlistactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        String s = ((OrderInfo)activity.orderList.get(i)).order_id;
        Intent intent = new Intent(activity, MyOrderDetailActivity.class);
        intent.putExtra("orderId", s);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }
}
