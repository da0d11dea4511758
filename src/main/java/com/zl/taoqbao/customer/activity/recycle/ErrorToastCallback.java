/*
 * Failure callback for ChangeRecycleInfoActivity requests that shows the server's message to the
 * user as a toast and changes no activity state.
 */
package com.zl.taoqbao.customer.activity.recycle;

import android.widget.Toast;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.ToastUtil;

class ErrorToastCallback implements FailCallback {
    final ChangeRecycleInfoActivity activity;

    ErrorToastCallback(ChangeRecycleInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows response.msg as given, with no fallback text.
     */
    @Override
    public void onFail(BaseBeanRsp response) {
        // Shown short, while the two-hour limit toast is shown long.
        ToastUtil.show(activity, response.msg, Toast.LENGTH_SHORT);
    }
}
