/*
 * Stores a loaded address list on PersonAddressListActivity, hands it to the adapter, and records
 * in UserInfoStore whether the user has any address.
 */
package com.zl.taoqbao.customer.activity.personal;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.AddressListBean;
import com.zl.taoqbao.customer.common.SuccessCallback;
import com.zl.taoqbao.customer.common.UserInfoStore;

import java.util.ArrayList;

class AddressListSuccessCallback implements SuccessCallback {
	final PersonAddressListActivity activity;

	AddressListSuccessCallback(PersonAddressListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(BaseBeanRsp response) {
		AddressListBean bean = (AddressListBean)response;
		if(bean != null) {
			if(bean.addressList != null) {
				activity.addressList = bean.addressList;
				activity.addressAdapter.setAddresses(activity.addressList);
			}  else {
				activity.addressList = new ArrayList<>();
				activity.addressAdapter.setAddresses(activity.addressList);
			}
			// For example, three entries save true, while zero entries or a null list save false.
			if(activity.addressList.size() == 0)
				UserInfoStore.saveIsAddress(activity, false);
			else
				UserInfoStore.saveIsAddress(activity, true);
		}
		
	}

}
