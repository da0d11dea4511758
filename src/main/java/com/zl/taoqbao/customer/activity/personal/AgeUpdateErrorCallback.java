/*
 * Handles a failed age-group update from the user info screen by showing the response's msg text
 * as a short toast on that screen.
 */
package com.zl.taoqbao.customer.activity.personal;

import android.widget.Toast;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.ToastUtil;

class AgeUpdateErrorCallback implements FailCallback {

    final UserInfoActivity activity;

    AgeUpdateErrorCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(BaseBeanRsp result) {
        ToastUtil.show(activity, result.msg, Toast.LENGTH_SHORT);
    }
}
