/*
 * After a date-reminder submission succeeds, shows a long success toast, closes DateRemindActivity
 * and plays the back-navigation animation.
 */
package com.zl.taoqbao.customer.activity.personal;

import android.widget.Toast;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.LoginInfo;
import com.zl.taoqbao.customer.common.SuccessCallback;
import com.zl.taoqbao.customer.common.ToastUtil;

class DateRemindSaveCallback implements SuccessCallback {
	final DateRemindActivity activity;
	
	DateRemindSaveCallback(DateRemindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseBeanRsp response) {
		// Only the null check on the cast value is used; a response of another type would throw
		// ClassCastException.
		LoginInfo bean = (LoginInfo)response;
		if(bean != null) {
			ToastUtil.show(activity, "提交成功", Toast.LENGTH_LONG);
			activity.finish();
			// Called right after finish() so that this exit animation replaces the default
			// transition.
			activity.overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
		}	
	}
}
