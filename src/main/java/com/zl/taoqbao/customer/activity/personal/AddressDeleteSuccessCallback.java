/*
 * When an address delete succeeds, shows a long confirmation toast, clears the stored default
 * address if it was the one removed, then has the activity reload its list.
 */
package com.zl.taoqbao.customer.activity.personal;

import android.widget.Toast;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.innerbean.AddressBean;
import com.zl.taoqbao.customer.common.SuccessCallback;
import com.zl.taoqbao.customer.common.ToastUtil;
import com.zl.taoqbao.customer.common.UserInfoStore;

class AddressDeleteSuccessCallback implements SuccessCallback {
	final PersonAddressListActivity activity;

	AddressDeleteSuccessCallback(PersonAddressListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(BaseBeanRsp response) {
		AddressBean bean = (AddressBean)response;
		
		if(bean != null) {
			ToastUtil.show(activity, "地址已删除", Toast.LENGTH_LONG);
			// If the deleted id matches the stored address id, the cached address no longer exists
			// and is cleared; a null addressId would throw here.
			if(bean.addressId.equals(UserInfoStore.getAddressId(activity))) 
				UserInfoStore.clearAddress(activity);
			activity.loadAddressList();
		}	
	}
	
}
