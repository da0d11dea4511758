/*
 * Handles a failed address delete for PersonAddressListActivity by closing the loading dialog and
 * showing the server's message in a short toast.
 */
package com.zl.taoqbao.customer.activity.personal;

import android.widget.Toast;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.ToastUtil;

class AddressDeleteErrorCallback implements FailCallback {
	final PersonAddressListActivity activity;

	AddressDeleteErrorCallback(PersonAddressListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFail(BaseBeanRsp response) {
		LoadingDialog.dismiss();
		// response.msg is read without a null check, so response must not be null.
		ToastUtil.show(activity, response.msg, Toast.LENGTH_SHORT);			
	}
	
}
