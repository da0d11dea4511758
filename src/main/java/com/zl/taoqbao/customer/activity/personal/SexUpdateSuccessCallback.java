/*
 * Handles a successful sex update: after casting the response to LoginInfo and checking that it is
 * not null, it toasts success and copies the activity's pendingSex into the sex text.
 */
package com.zl.taoqbao.customer.activity.personal;

import android.widget.Toast;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.LoginInfo;
import com.zl.taoqbao.customer.common.SuccessCallback;
import com.zl.taoqbao.customer.common.ToastUtil;

class SexUpdateSuccessCallback implements SuccessCallback {

    final UserInfoActivity activity;

    SexUpdateSuccessCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseBeanRsp result) {
        LoginInfo info = (LoginInfo) result;
        if (null != info) {
            ToastUtil.show(activity, "修改成功", Toast.LENGTH_LONG);
            // pendingSex must hold the chosen label before the request is sent, or the old value
            // is shown.
            activity.sexText.setText(activity.pendingSex);
        }
    }

}
