/*
 * Turns a picker choice into an age-group index by looking its text up in the activity's ageGroups
 * list, ignores the picker position, and passes the index to updateAgeGroup.
 */
package com.zl.taoqbao.customer.activity.personal;

import com.zl.taoqbao.customer.common.PickListener;

/**
 * Sends the picked age group as its index in ageGroups.
 */
class AgeGroupSelectListener implements PickListener {
	final UserInfoActivity activity;
	
	AgeGroupSelectListener(UserInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPick(int position, String option) {
		// An option missing from ageGroups is sent as -1.
		activity.updateAgeGroup(activity.ageGroups.indexOf(option));
	}
}
