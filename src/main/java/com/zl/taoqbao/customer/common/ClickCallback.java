/*
 * Alert callback: onConfirm comes from the main or left buttons, and onSelect carries a string
 * from the rest.
 */
package com.zl.taoqbao.customer.common;

public interface ClickCallback {

    void onSelect(String item);

    void onConfirm();
}
