package com.zl.taoqbao.customer.activity.address;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 下拉刷新事件
 */
class AddressSearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final AddressSearchActivity activity;

    AddressSearchRefreshListener(AddressSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * The sites come from the cache, so a pull has nothing to reload; it only stops the spinner.
     */
    @Override
    public void onRefresh() {
        activity.refreshLayout.setRefreshing(false);
    }
}
