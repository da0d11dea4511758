/*
 * Logs the user out when the confirmation dialog reports a selection: it records an analytics
 * event, wipes stored user data, opens MainActivity with isIndex set, and closes UserInfoActivity.
 */
package com.zl.taoqbao.customer.activity.personal;

import android.content.Intent;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.activity.MainActivity;
import com.zl.taoqbao.customer.common.ClickCallback;
import com.zl.taoqbao.customer.common.UserInfoStore;

class UserInfoLogoutListener implements ClickCallback {
	final UserInfoActivity activity;
	
	UserInfoLogoutListener(UserInfoActivity activity) {
		this.activity = activity;
	}	
	
	@Override
	public void onConfirm() {

	}

	@Override
	public void onSelect(String cause) {
		//退出登录
		MobclickAgent.onEvent(activity, "app_login_exit");
		// Stored data is cleared before the new screen is launched, so the activity started below
		// never sees the old user's data.
		UserInfoStore.clearAll(activity);
		Intent intent = new Intent(activity, MainActivity.class);
		intent.putExtra("isIndex", true);
		activity.startActivity(intent);
		activity.finish();		
	}
}
