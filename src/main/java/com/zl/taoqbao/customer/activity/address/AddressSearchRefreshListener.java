package com.zl.taoqbao.customer.activity.address;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 下拉刷新事件
 */
class AddressSearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final AddressSearchActivity activity;

    AddressSearchRefreshListener(AddressSearchActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * Empty handler, so a pull gesture starts no reload here.
     */
    @Override
    public void onRefresh() {

    }
}
