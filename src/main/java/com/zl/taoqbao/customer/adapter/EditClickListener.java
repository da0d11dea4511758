/*
 * Opens the address editor for the tapped row. It reads the position from the edit button's tag
 * and passes that address as a Serializable extra named "address" to AddressUpdateActivity. It
 * then starts that activity for a result with request code 1 and applies custom enter and exit
 * animations. The adapter's context must be a PersonAddressListActivity, or the casts throw.
 */
package com.zl.taoqbao.customer.adapter;

import android.content.Intent;
import android.view.View;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.activity.address.AddressUpdateActivity;
import com.zl.taoqbao.customer.activity.personal.PersonAddressListActivity;

import java.io.Serializable;

class EditClickListener implements View.OnClickListener {

	final AddressViewHolder holder;
	final AddressListAdapter adapter;

	EditClickListener(AddressListAdapter adapter, AddressViewHolder addressViewHolder) {
		this.adapter = adapter;
		holder = addressViewHolder;
	}

	@Override
	public void onClick(View view) {
		int position = (Integer) holder.editButton.getTag();
		Intent intent = new Intent(adapter.context, AddressUpdateActivity.class);
		intent.putExtra("address", (Serializable)adapter.addresses.get(position));
		((PersonAddressListActivity)adapter.context).startActivityForResult(intent, 1);
		((PersonAddressListActivity)adapter.context).overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
	}
}
