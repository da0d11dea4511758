/*
 * Pick listener that records the chosen service day and time on ChangeRecycleInfoActivity and
 * shows them in its time field.
 */
package com.zl.taoqbao.customer.activity.recycle;

import com.zl.taoqbao.customer.common.PickListener;

class TimeChooseHandler implements PickListener {
    final ChangeRecycleInfoActivity activity;

    TimeChooseHandler(ChangeRecycleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPick(int position, String timeStr) {
        activity.serviceDay = activity.timeList.get(position).dayId;
        activity.serviceTime = timeStr;
        // For a dayName of "Tomorrow" and a time of "09:00", the field reads "Tomorrow 09:00".
        activity.goodsTimeView.setText(activity.timeList.get(position).dayName + " " + activity.serviceTime);
    }
}
