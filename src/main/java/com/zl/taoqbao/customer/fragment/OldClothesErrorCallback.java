/*
 * Failure callback for the old-clothes fragment: shows the failed response's msg as a short toast
 * through the fragment's context. Its labels and list stay as they were.
 */
package com.zl.taoqbao.customer.fragment;

import android.widget.Toast;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.ToastUtil;

class OldClothesErrorCallback implements FailCallback {
    final RecycleOldClothesFragment fragment;

    OldClothesErrorCallback(final RecycleOldClothesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(final BaseBeanRsp beanRsp) {
        ToastUtil.show(fragment.context, beanRsp.msg, Toast.LENGTH_SHORT);
    }
}
