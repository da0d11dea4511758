/*
 * Failure callback for RecycleCansFragment requests that shows the response's msg as a short
 * toast; unlike the personal-center listener, it leaves any loading dialog alone.
 */
package com.zl.taoqbao.customer.fragment;

import android.widget.Toast;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.ToastUtil;

class RecycleCansErrorListener implements FailCallback {
    private final RecycleCansFragment owner;

    RecycleCansErrorListener(RecycleCansFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onFail(BaseBeanRsp rsp) {
        ToastUtil.show(owner.context, rsp.msg, Toast.LENGTH_SHORT);
    }
}
