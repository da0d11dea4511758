/*
 * Date-wheel handler for the time picker: when a day is selected, it loads that day's hour list
 * into the hour wheel and resets the selection to the first hour.
 */
package com.zl.taoqbao.customer.common;

import com.zl.taoqbao.customer.bean.innerbean.TimeBean;
import com.zl.taoqbao.customer.views.WheelChangeListener;
import com.zl.taoqbao.customer.views.WheelView;

import java.util.List;

final class TimeChangeListener extends WheelChangeListener {
    private final List times;
    private final WheelView wheelTime;

    TimeChangeListener(List times, WheelView wheelTime) {
        this.times = times;
        this.wheelTime = wheelTime;
    }

    @Override
    public void onChanged(int slectedIndex, String item) {
        // The wheel index is one above the list position, so index 1 reads times.get(0). A null
        // hourList keeps the previous hours.
        if (((TimeBean) times.get(slectedIndex - 1)).hourList != null) {
            wheelTime.setItems(((TimeBean) times.get(slectedIndex - 1)).hourList);
            wheelTime.setSeletion(0);
        }
    }
}
