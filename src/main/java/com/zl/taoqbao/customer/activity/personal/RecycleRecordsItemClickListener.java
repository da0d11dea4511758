/*
 * Opens MyRecycleOrderDetailActivity for the tapped recycling order, passing its orderId as an
 * extra and playing the forward animation.
 */
package com.zl.taoqbao.customer.activity.personal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.activity.order.MyRecycleOrderDetailActivity;

class RecycleRecordsItemClickListener implements AdapterView.OnItemClickListener {
	final RecycleRecordsActivity activity;
	
	RecycleRecordsItemClickListener(RecycleRecordsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes activity.orders directly, so that list must match the adapter's rows;
		// RecycleRecordsSuccessCallback sets both from the same list.
		String orderId = activity.orders.get(position).orderId;
		Intent intent = new Intent(activity, MyRecycleOrderDetailActivity.class);
		intent.putExtra("orderId", orderId);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);		
	}

}
