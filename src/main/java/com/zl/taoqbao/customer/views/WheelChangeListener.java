/*
 * Callback type for WheelView selection changes, used by subclassing and overriding onChanged.
 */
package com.zl.taoqbao.customer.views;

/**
 * Called by WheelView when its selected row changes. selectedIndex counts the blank offset rows
 * above the items, so with offset 1 the first item arrives as 1.
 */
public abstract class WheelChangeListener {
    public abstract void onChanged(int selectedIndex, String item);
}
