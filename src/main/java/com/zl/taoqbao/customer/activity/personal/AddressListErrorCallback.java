/*
 * Reports a failed address-list load by showing the server message in a short toast; unlike the
 * delete failure path, no loading dialog is dismissed.
 */
package com.zl.taoqbao.customer.activity.personal;

import android.widget.Toast;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.ToastUtil;

class AddressListErrorCallback implements FailCallback {
	final PersonAddressListActivity activity;

	AddressListErrorCallback(PersonAddressListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFail(BaseBeanRsp response) {
		ToastUtil.show(activity, response.msg, Toast.LENGTH_SHORT);			
	}

}
