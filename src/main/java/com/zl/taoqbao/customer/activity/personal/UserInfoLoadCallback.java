/*
 * Handles a successful profile load by casting the response to LoginInfo and, when that is not
 * null, passing it to the activity's showUserInfo to fill the screen.
 */
package com.zl.taoqbao.customer.activity.personal;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.LoginInfo;
import com.zl.taoqbao.customer.common.SuccessCallback;

class UserInfoLoadCallback implements SuccessCallback {

	final UserInfoActivity activity;

	UserInfoLoadCallback(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseBeanRsp result) {
		LoginInfo loginInfo = (LoginInfo) result;
		if (null != loginInfo) {
			activity.showUserInfo(loginInfo);
		}
	}
}
