/*
 * Failure callback for PersonalCenterFragment requests: it closes the shared loading dialog and
 * shows the response's msg as a short toast on the owner's context.
 */
package com.zl.taoqbao.customer.fragment;

import android.widget.Toast;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.FailCallback;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.ToastUtil;

class PersonalCenterErrorListener implements FailCallback {
    private final PersonalCenterFragment owner;

    PersonalCenterErrorListener(PersonalCenterFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onFail(BaseBeanRsp rsp) {
        // Dismissed before the toast so a loading dialog left open by the request does not outlive
        // the failure.
        LoadingDialog.dismiss();
        ToastUtil.show(owner.context, rsp.msg, Toast.LENGTH_SHORT);
    }
}
