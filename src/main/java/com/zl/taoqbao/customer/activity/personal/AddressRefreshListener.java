/*
 * Responds to a swipe-to-refresh on the address list by asking PersonAddressListActivity to reload
 * its addresses.
 */
package com.zl.taoqbao.customer.activity.personal;

import android.support.v4.widget.SwipeRefreshLayout;

class AddressRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final PersonAddressListActivity activity;
	
	AddressRefreshListener(PersonAddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// The indicator is turned off as soon as loadAddressList returns.
		activity.refreshLayout.setRefreshing(true);
		// This is the same reload path the delete success callback uses.
		activity.loadAddressList();
		activity.refreshLayout.setRefreshing(false);
	}
}
