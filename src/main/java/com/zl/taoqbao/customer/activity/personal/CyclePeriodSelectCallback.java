/*
 * Applies a picked service period to CycleServiceActivity by writing two of its fields.
 */
package com.zl.taoqbao.customer.activity.personal;

import com.zl.taoqbao.customer.common.PickListener;

class CyclePeriodSelectCallback implements PickListener {

	final CycleServiceActivity activity;

	CyclePeriodSelectCallback(CycleServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPick(int position, String item) {
		// position indexes dateKeys, so dateKeys must follow the picker's item order. The key is
		// stored and the label shown.
		activity.servicePeriod = activity.dateKeys.get(position);
		activity.dataView.setText(item);
	}

}
