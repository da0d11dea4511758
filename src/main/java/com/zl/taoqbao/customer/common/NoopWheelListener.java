/*
 * Wheel listener that ignores every change; the time picker uses it for the hour wheel.
 */
package com.zl.taoqbao.customer.common;

import com.zl.taoqbao.customer.views.WheelChangeListener;

final class NoopWheelListener extends WheelChangeListener {
    @Override
    public void onChanged(int slectedIndex, String item) {
    }
}
