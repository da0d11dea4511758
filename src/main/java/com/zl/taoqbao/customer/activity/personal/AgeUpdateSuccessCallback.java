/*
 * Handles a successful age-group update: it casts the response to LoginInfo and, if that is not
 * null, toasts a success message and shows the chosen label on the user info screen.
 */
package com.zl.taoqbao.customer.activity.personal;

import android.widget.Toast;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.LoginInfo;
import com.zl.taoqbao.customer.common.SuccessCallback;
import com.zl.taoqbao.customer.common.ToastUtil;

class AgeUpdateSuccessCallback implements SuccessCallback {

	final UserInfoActivity activity;
	final int ageGroupIndex;

	AgeUpdateSuccessCallback(UserInfoActivity activity, int ageIndex) {
		this.activity = activity;
		this.ageGroupIndex = ageIndex;
	}

	@Override
	public void onSuccess(BaseBeanRsp result) {
		LoginInfo info = (LoginInfo) result;
		if (null != info) {
			ToastUtil.show(activity, "修改成功", Toast.LENGTH_LONG);
			// The stored index is the same position that was sent to the server, so an index of 2
			// shows the third label in ageGroups.
			activity.ageText.setText(activity.ageGroups.get(ageGroupIndex));
		}
	}
}
