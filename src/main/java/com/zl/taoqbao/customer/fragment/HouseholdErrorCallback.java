/*
 * Failure callback for the household fragment: shows the failed response's msg as a short toast
 * through the fragment's context. No fragment state changes, so earlier data stays on screen.
 */
package com.zl.taoqbao.customer.fragment;

import android.widget.Toast;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.ToastUtil;

class HouseholdErrorCallback implements FailCallback {
    final RecycleHouserholdAppFragment fragment;

    HouseholdErrorCallback(final RecycleHouserholdAppFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onFail(final BaseBeanRsp beanRsp) {
        ToastUtil.show(fragment.context, beanRsp.msg, Toast.LENGTH_SHORT);
    }
}
