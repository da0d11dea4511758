package com.zl.taoqbao.customer.fragment;

import com.zl.taoqbao.customer.common.ClickCallback;
import com.zl.taoqbao.customer.common.PhoneUtils;

class PersonalCenterSaveListener implements ClickCallback {
    private final PersonalCenterFragment owner;
    private final String savedKey;

    PersonalCenterSaveListener(PersonalCenterFragment owner, String savedKey) {
        this.owner = owner;
        this.savedKey = savedKey;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onSelect(String selectValue) {
        PhoneUtils.dial(owner.context, this.savedKey);
    }
}
