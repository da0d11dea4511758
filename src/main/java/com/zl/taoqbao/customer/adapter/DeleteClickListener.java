/*
 * Handles a tap on an address row's delete button. It reads the row position from the button's tag
 * at click time and opens a confirmation alert whose callback carries that position.
 */
package com.zl.taoqbao.customer.adapter;

import android.view.View;

import com.zl.taoqbao.customer.common.DialogHelper;

class DeleteClickListener implements View.OnClickListener {
	final AddressListAdapter adapter;

	final AddressViewHolder holder;

	DeleteClickListener(AddressListAdapter addressListAdapter, AddressViewHolder addressViewHolder) {
		adapter = addressListAdapter;
		holder = addressViewHolder;
	}

	@Override
	public void onClick(View view) {
		final int position = (Integer) holder.deleteButton.getTag();
		DialogHelper.showAlert(adapter.context, 0, "地址删除", "确认删除该条地址?", true, new DeleteConfirmListener(this, position));
	}
}
