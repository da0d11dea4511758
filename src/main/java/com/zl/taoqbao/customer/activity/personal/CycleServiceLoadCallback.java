/*
 * Handles a successful cycle-service load: it closes the loading dialog and, when the response is
 * not null, casts it to CycleSerViceBean and passes it to the activity's bindServiceInfo.
 */
package com.zl.taoqbao.customer.activity.personal;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.CycleSerViceBean;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.SuccessCallback;

class CycleServiceLoadCallback implements SuccessCallback {

	final CycleServiceActivity activity;

	CycleServiceLoadCallback(CycleServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseBeanRsp result) {
		LoadingDialog.dismiss();

		if (null != result) {
			CycleSerViceBean serViceBean = (CycleSerViceBean) result;
			activity.bindServiceInfo(serViceBean);
		}
	}

}
