/*
 * Handles a failed date-reminder request for DateRemindActivity by dismissing the loading dialog
 * and showing the response message in a short toast.
 */
package com.zl.taoqbao.customer.activity.personal;

import android.widget.Toast;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.ToastUtil;

class DateRemindErrorCallback implements FailCallback {
	final DateRemindActivity activity;
	
	DateRemindErrorCallback(DateRemindActivity activity) {
		this.activity = activity;
	}	

	@Override
	public void onFail(BaseBeanRsp response) {
		LoadingDialog.dismiss();
		// msg is read without a null check, so response must not be null.
		ToastUtil.show(activity, response.msg, Toast.LENGTH_SHORT);			
	}	
}
