/*
 * Carries the row position chosen at click time into the delete alert's callback. onSelect looks
 * up that address and asks the hosting PersonAddressListActivity to delete it by id, so the
 * adapter's context must be that activity.
 */
package com.zl.taoqbao.customer.adapter;

import com.zl.taoqbao.customer.activity.personal.PersonAddressListActivity;
import com.zl.taoqbao.customer.common.ClickCallback;

class DeleteConfirmListener implements ClickCallback {
    final DeleteClickListener parent;
    final int position;

    DeleteConfirmListener(DeleteClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onSelect(String content) {
    	((PersonAddressListActivity)(parent.adapter.context)).deleteAddress(parent.adapter.addresses.get(position).addressId);
    }

    @Override
    public void onConfirm() {

    }
}
