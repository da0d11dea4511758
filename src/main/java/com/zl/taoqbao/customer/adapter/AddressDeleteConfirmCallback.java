/*
 * Receives the delete dialog's answer. onSelect looks up the address at the position captured when
 * the dialog opened and asks the host SelectRecycleAddressActivity to delete it by addressId.
 * onConfirm does nothing.
 */
package com.zl.taoqbao.customer.adapter;

import com.zl.taoqbao.customer.activity.address.SelectRecycleAddressActivity;
import com.zl.taoqbao.customer.common.ClickCallback;

class AddressDeleteConfirmCallback implements ClickCallback {

    final AddressDeleteClickListener listener;

    final int position;

    AddressDeleteConfirmCallback(AddressDeleteClickListener listener, int position){

        this.listener = listener;
        this.position = position;

    }

    @Override
    public void onConfirm() {

    }

    /**
     * The position is fixed when the dialog opens, so if the list changes before the answer
     * arrives, it picks whatever entry is now at that index.
     */
    @Override
    public void onSelect(String msg) {

        ((SelectRecycleAddressActivity) listener.adapter.context)
                .deleteAddress(listener.adapter.addresses.get(position).addressId);

    }

}
