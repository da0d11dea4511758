/*
 * Callback for the picker and menu dialogs, receiving an index and the chosen text.
 */
package com.zl.taoqbao.customer.common;

public interface PickListener {
    public void onPick(int slectedIndex,String item);
}
