/*
 * Routes bottom-tab selections in MainActivity to fragments and guards the shop and
 * personal-center tabs. A guarded tab is shown only if the stored login has a non-empty
 * customerId, and the shop also needs the stored address flag. When a check fails, the listener
 * checks the recycle radio instead and opens the login or address screen. This way the visible tab
 * never stays on a page the user may not see yet.
 */
package com.zl.taoqbao.customer.activity;

import android.content.Intent;
import android.widget.RadioGroup;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.activity.address.AddressCreateActivity;
import com.zl.taoqbao.customer.activity.login.LoginActivity;
import com.zl.taoqbao.customer.common.EmptyUtil;
import com.zl.taoqbao.customer.common.UserInfoStore;

class MainTabListener implements RadioGroup.OnCheckedChangeListener {
	final MainActivity mainActivity;

	MainTabListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		Intent intent;
		switch (checkedId) {
		// 回收
		case R.id.rb_recovery:
			// Only this branch updates tabIndex; the other tabs leave it unchanged.
			mainActivity.tabIndex = 0;
			mainActivity.fragmentSwitcher.showTab("recycleFragment");
			// 统计事件
			MobclickAgent.onEvent(mainActivity, "index_recycle");
			break;
		// 商城
		case R.id.rb_web_shop:
			// 如果未登录
			if (EmptyUtil.isEmpty(UserInfoStore.getLoginInfo(mainActivity).customerId)) {
				// Checking the recycle button calls this listener again with rb_recovery, which
				// shows the recycle tab and logs its event before the login screen starts.
				mainActivity.recoveryRadio.setChecked(true);

				// 跳转到登录Activity
				intent = new Intent(mainActivity, LoginActivity.class);
				mainActivity.startActivity(intent);
				mainActivity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
			} else {
				// 用户是否填写了收货地址
				boolean isAddress = UserInfoStore.getIsAddress(mainActivity);
				if (isAddress) {
					mainActivity.fragmentSwitcher.showTab("webShopFragment");
					// 统计事件
					MobclickAgent.onEvent(mainActivity, "index_webShop");
				} else {
					mainActivity.recoveryRadio.setChecked(true);
					// 跳转到添加地址Activity
					intent = new Intent(mainActivity, AddressCreateActivity.class);
					// Request code 1002 tags the result that comes back from the address screen.
					mainActivity.startActivityForResult(intent, 1002);
					mainActivity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
				}
			}
			break;
		// 个人中心
		case R.id.rb_personal_center:
			
			// 如果未登录
			if (EmptyUtil.isEmpty(UserInfoStore.getLoginInfo(mainActivity).customerId)) {
				// This is the same fallback as the shop tab, but personal center needs only a
				// login, not an address.
				mainActivity.recoveryRadio.setChecked(true);

				// 跳转到登录Activity
				intent = new Intent(mainActivity, LoginActivity.class);
				mainActivity.startActivity(intent);
				mainActivity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
			} else {
				mainActivity.fragmentSwitcher.showTab("personalCenterFragment");
				// 统计事件
				MobclickAgent.onEvent(mainActivity, "index_personalCenter");
			}
			break;
		}
	}
}
