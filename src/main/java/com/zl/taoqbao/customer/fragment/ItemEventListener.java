/*
 * Receives one item event with its Event bean, a position and the view involved.
 */
package com.zl.taoqbao.customer.fragment;

import android.view.View;

import com.zl.taoqbao.customer.bean.RecycleInitListBean;

public interface ItemEventListener {
    void onItemEvent(final RecycleInitListBean.Event event, final int pos, final View view);
}
