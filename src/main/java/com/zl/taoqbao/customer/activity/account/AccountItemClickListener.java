/*
 * Listens for taps on rows of the account history list, holding the MyAccountYuEActivity it was
 * created for so a handler can reach its state.
 */
package com.zl.taoqbao.customer.activity.account;

import android.view.View;
import android.widget.AdapterView;

class AccountItemClickListener implements AdapterView.OnItemClickListener {

    final MyAccountYuEActivity activity;

    AccountItemClickListener(MyAccountYuEActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }
}
