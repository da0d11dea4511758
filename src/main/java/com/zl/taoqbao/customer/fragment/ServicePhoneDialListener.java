/*
 * Dial callback for the service phone dialog of PersonalCenterFragment. It keeps the fragment and
 * the number, and onSelect dials that number with the fragment's context.
 */
package com.zl.taoqbao.customer.fragment;

import com.zl.taoqbao.customer.common.ClickCallback;
import com.zl.taoqbao.customer.common.PhoneUtils;

class ServicePhoneDialListener implements ClickCallback {
    private final PersonalCenterFragment owner;
    private final String phoneNumber;

    ServicePhoneDialListener(PersonalCenterFragment owner, String phoneNumber) {
        this.owner = owner;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onSelect(String selectValue) {
        PhoneUtils.dial(owner.context, this.phoneNumber);
    }
}
