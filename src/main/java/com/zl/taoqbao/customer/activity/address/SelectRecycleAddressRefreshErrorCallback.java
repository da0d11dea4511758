/*
 * Handles a failed list refresh on SelectRecycleAddressActivity: it stops the pull-to-refresh
 * spinner, calls LoadingDialog.dismiss and shows the response's msg as a short toast.
 */
package com.zl.taoqbao.customer.activity.address;

import android.widget.Toast;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.ToastUtil;

/**
 * 刷新失败
 */
class SelectRecycleAddressRefreshErrorCallback implements FailCallback {

    final SelectRecycleAddressActivity activity;

    SelectRecycleAddressRefreshErrorCallback(SelectRecycleAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(BaseBeanRsp result) {
        // Without this the spinner would keep turning after the failure.
        activity.refreshLayout.setRefreshing(false);
        LoadingDialog.dismiss();
        ToastUtil.show(activity, result.msg, Toast.LENGTH_SHORT);
    }
}
