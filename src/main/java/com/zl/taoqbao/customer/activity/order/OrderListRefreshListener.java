/*
 * Handles pull-to-refresh on the order list by asking the activity to request the list again.
 */
package com.zl.taoqbao.customer.activity.order;

import android.support.v4.widget.SwipeRefreshLayout;

class OrderListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MyOrderListActivity activity;

    OrderListRefreshListener(MyOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.requestOrderList();
        // The spinner is cleared as soon as requestOrderList returns, not when a reply arrives.
        activity.refreshLayout.setRefreshing(false);
    }
}
