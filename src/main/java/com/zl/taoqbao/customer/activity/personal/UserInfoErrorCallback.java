/*
 * Shows the response message in a short toast when a user-info request for UserInfoActivity fails,
 * without dismissing any loading dialog.
 */
package com.zl.taoqbao.customer.activity.personal;

import android.widget.Toast;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.ToastUtil;

class UserInfoErrorCallback implements FailCallback {
	final UserInfoActivity activity;
	
	UserInfoErrorCallback(UserInfoActivity activity) {
		this.activity = activity;
	}	

	@Override
	public void onFail(BaseBeanRsp response) {
		ToastUtil.show(activity, response.msg, Toast.LENGTH_SHORT);
	}

}
