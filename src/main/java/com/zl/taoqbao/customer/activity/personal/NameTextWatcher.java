/*
 * Keeps UpdateUserNameActivity's clear button in step with the name field as it is typed in or
 * emptied; only onTextChanged acts.
 */
package com.zl.taoqbao.customer.activity.personal;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 姓名输入框文字监听
 */
class NameTextWatcher implements TextWatcher {

    /**
     * Its clearButton is read on each change, so it must be bound before the watcher sees any
     * text.
     */
    final UpdateUserNameActivity activity;

    NameTextWatcher(UpdateUserNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear icon shows only while the field has text.
        activity.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
