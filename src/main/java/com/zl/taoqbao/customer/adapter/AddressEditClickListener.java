/*
 * Opens the address edit screen for a tapped row. It reads the position from the edit view's tag
 * and passes that address as the "address" extra to AddressUpdateActivity. The host activity
 * starts it for a result with request code 1 and applies custom enter and exit animations.
 */
package com.zl.taoqbao.customer.adapter;

import android.content.Intent;
import android.view.View;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.activity.address.AddressUpdateActivity;
import com.zl.taoqbao.customer.activity.address.SelectRecycleAddressActivity;

import java.io.Serializable;

class AddressEditClickListener implements View.OnClickListener {

    final RecycleAddressAdapter adapter;

    final RecycleAddressHolder holder;

    AddressEditClickListener(RecycleAddressAdapter adapter, RecycleAddressHolder holder){

        this.adapter = adapter;
        this.holder = holder;

    }

    @Override
    public void onClick(View v) {

        // The cast needs the tag to hold an Integer, and the casts to SelectRecycleAddressActivity
        // below need the adapter's context to be that activity.
        int position = (Integer) holder.editView.getTag();
        Intent intent = new Intent(adapter.context, AddressUpdateActivity.class);
        // The bean must implement Serializable or this cast throws ClassCastException.
        intent.putExtra("address", (Serializable) adapter.addresses.get(position));
        ((SelectRecycleAddressActivity) adapter.context).startActivityForResult(intent, 1);
        ((SelectRecycleAddressActivity) adapter.context).overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);

    }

}
