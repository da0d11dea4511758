/*
 * Handles a tap on an address row's delete control. It reads the row position stored in the delete
 * view's tag and shows a confirmation dialog whose callback removes the address at that position.
 */
package com.zl.taoqbao.customer.adapter;

import android.view.View;

import com.zl.taoqbao.customer.common.DialogHelper;

class AddressDeleteClickListener implements View.OnClickListener {

    final RecycleAddressAdapter adapter;

    final RecycleAddressHolder holder;

    AddressDeleteClickListener(RecycleAddressAdapter adapter, RecycleAddressHolder holder){

        this.adapter = adapter;
        this.holder = holder;

    }

    @Override
    public void onClick(View v) {

        int position = (Integer) holder.deleteView.getTag();
        DialogHelper.showAlert(adapter.context, 0, "地址删除", "确认删除该条地址?", true,
                new AddressDeleteConfirmCallback(this, position));

    }

}
