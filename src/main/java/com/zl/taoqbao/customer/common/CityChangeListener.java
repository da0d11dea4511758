/*
 * Wheel change handler for the city picker: it logs each new selection and stores the selected
 * item in element 0 of the array it was given.
 */
package com.zl.taoqbao.customer.common;

import com.zl.taoqbao.customer.views.WheelChangeListener;

final class CityChangeListener extends WheelChangeListener {
    private final String[] selectedItemSlot;

    CityChangeListener(String[] selectedItemSlot) {
        this.selectedItemSlot = selectedItemSlot;
    }

    @Override
    public void onChanged(int slectedIndex, String item) {
        LogUtil.log(DialogHelper.class, "wheelData" + "当前时间是" + slectedIndex + item);
        selectedItemSlot[0] = item;
    }
}
