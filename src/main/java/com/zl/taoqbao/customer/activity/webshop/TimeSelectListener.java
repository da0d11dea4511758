/*
 * Handles a pick from the time list. It stores the picked day's dayName and time string on the
 * ShoppingCartSelectAddress activity and shows both in getGoodsTimeView, joined by a space.
 */
package com.zl.taoqbao.customer.activity.webshop;

import com.zl.taoqbao.customer.common.PickListener;

class TimeSelectListener implements PickListener{
    final ShoppingCartSelectAddress activity;

    TimeSelectListener(ShoppingCartSelectAddress activity){
        this.activity = activity;
    }
    @Override
    public void onPick(int selectedIndex, String item) {
        // selectedIndex must be a valid position in timeList.
        activity.dateInfo = activity.timeList.get(selectedIndex).dayName;//日期信息
        activity.timeInfo = item;//时间信息
        activity.getGoodsTimeView.setText(activity.timeList.get(selectedIndex).dayName + " " + activity.timeInfo);
    }
}
