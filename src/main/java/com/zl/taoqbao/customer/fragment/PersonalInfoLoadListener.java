/*
 * Success callback that casts the response to PersonalBean and hands it to the owning
 * PersonalCenterFragment's updateUi.
 */
package com.zl.taoqbao.customer.fragment;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.PersonalBean;
import com.zl.taoqbao.customer.common.SuccessCallback;

class PersonalInfoLoadListener implements SuccessCallback {
    private final PersonalCenterFragment owner;

    PersonalInfoLoadListener(PersonalCenterFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onSuccess(BaseBeanRsp rsp) {
        PersonalBean bean = (PersonalBean) rsp;
        // The cast lets null through without error, so this check is what keeps updateUi from ever
        // being called with a null bean.
        if (bean != null) {
            owner.updateUi(bean);
        }
    }
}
