/*
 * Callback for header taps; currentlySticky separates the pinned header from a header inside the
 * list.
 */
package com.zl.taoqbao.customer.views.sticklist;

import android.view.View;

public interface OnHeaderClickListener {
    void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky);
}
