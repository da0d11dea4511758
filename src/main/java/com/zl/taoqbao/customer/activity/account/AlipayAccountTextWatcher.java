/*
 * Shows or hides the account field's delete icon on MyAccountBindAlipayActivity as the field's
 * text changes; only onTextChanged does any work.
 */
package com.zl.taoqbao.customer.activity.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 支付宝账号输入框文字监听
 */
class AlipayAccountTextWatcher implements TextWatcher {

    /**
     * The watcher reaches the activity's alipayNameDeleteIcon directly, so that view must be bound
     * before the first text change.
     */
    final MyAccountBindAlipayActivity activity;

    AlipayAccountTextWatcher(MyAccountBindAlipayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The delete icon shows only while the field has text.
        activity.alipayNameDeleteIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
