/*
 * Maps the gender chosen in a picker to a code, asks UserInfoActivity to update it, and keeps the
 * chosen label in pendingSex.
 */
package com.zl.taoqbao.customer.activity.personal;

import android.widget.Toast;

import com.zl.taoqbao.customer.common.PickListener;
import com.zl.taoqbao.customer.common.ToastUtil;

class GenderSelectListener implements PickListener {
	final UserInfoActivity activity;
	
	GenderSelectListener(UserInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPick(int position, String option) {
		// 男 maps to code "1" and 女 to "2"; any other option, including null, only shows an error
		// toast and leaves pendingSex unchanged.
		if("男".equals(option)){
			activity.updateSex("1");
			activity.pendingSex = option;
		}else if("女".equals(option)){
			activity.updateSex("2");
			activity.pendingSex = option;
		}else{
			ToastUtil.show(activity, "设置有误,请重新选择", Toast.LENGTH_LONG);
		}
		
	}
}
