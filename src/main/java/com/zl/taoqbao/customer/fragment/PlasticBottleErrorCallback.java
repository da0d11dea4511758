/*
 * Failure callback for the plastic bottle fragment: shows the failed response's msg as a short
 * toast through the fragment's context and leaves its tabs and list unchanged.
 */
package com.zl.taoqbao.customer.fragment;

import android.widget.Toast;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.ToastUtil;

class PlasticBottleErrorCallback implements FailCallback {
    final RecyclePlasticBottleFragment fragment;

    PlasticBottleErrorCallback(final RecyclePlasticBottleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(final BaseBeanRsp beanRsp) {
        ToastUtil.show(fragment.context, beanRsp.msg, Toast.LENGTH_SHORT);
    }
}
