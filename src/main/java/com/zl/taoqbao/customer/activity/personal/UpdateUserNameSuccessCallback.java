/*
 * After a username update succeeds, returns the new nickname to the calling screen with result
 * code 1010 and closes UpdateUserNameActivity with the back animation.
 */
package com.zl.taoqbao.customer.activity.personal;

import android.content.Intent;
import android.widget.Toast;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.LoginInfo;
import com.zl.taoqbao.customer.common.SuccessCallback;
import com.zl.taoqbao.customer.common.ToastUtil;

class UpdateUserNameSuccessCallback implements SuccessCallback {
	final UpdateUserNameActivity activity;
	
	UpdateUserNameSuccessCallback(UpdateUserNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseBeanRsp response) {
		LoginInfo bean = (LoginInfo)response;
		if(bean != null) {
			ToastUtil.show(activity, "修改成功", Toast.LENGTH_LONG);
			Intent intent = new Intent(activity,UserInfoActivity.class);
			// The caller reads the name from the userName extra; the intent names UserInfoActivity
			// but is only carried as the result and is not started.
			intent.putExtra("userName", bean.nickName);
			activity.setResult(1010, intent);
			activity.finish();
			activity.overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);	
		}	
	}	
}
