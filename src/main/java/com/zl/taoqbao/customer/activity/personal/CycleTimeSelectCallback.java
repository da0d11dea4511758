/*
 * Puts the time text picked on CycleServiceActivity's picker straight into its timeView, replacing
 * what it showed before.
 */
package com.zl.taoqbao.customer.activity.personal;

import com.zl.taoqbao.customer.common.PickListener;

class CycleTimeSelectCallback implements PickListener {

	final CycleServiceActivity activity;

	CycleTimeSelectCallback(CycleServiceActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only the label is shown; the picked position is not stored.
	 */
	@Override
	public void onPick(int position, String item) {
		
		activity.timeView.setText(item);
		
	}

}
