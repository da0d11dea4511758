/*
 * On pull-to-refresh, keeps the spinner showing and reloads the address list; the list and
 * refresh-error callbacks in this package call setRefreshing(false).
 */
package com.zl.taoqbao.customer.activity.address;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 刷新监听
 */
class SelectRecycleAddressRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final SelectRecycleAddressActivity activity;

    SelectRecycleAddressRefreshListener(SelectRecycleAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshLayout.setRefreshing(true);
        activity.loadAddressList();
    }
}
