/*
 * Implements ItemEventListener for the recycle fragment and holds that fragment so an event can
 * query its isInfiniteLoop state.
 */
package com.zl.taoqbao.customer.fragment;

import android.view.View;

import com.zl.taoqbao.customer.bean.RecycleInitListBean;

class ItemEventHandler implements ItemEventListener {
    final RecycleFragment fragment;

    ItemEventHandler(final RecycleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemEvent(final RecycleInitListBean.Event event, final int pos, final View view) {
        // no click action is performed
        if (fragment.isInfiniteLoop()) {
        }
    }
}
