/*
 * Callback fired when the pinned header first appears or switches to another group.
 */
package com.zl.taoqbao.customer.views.sticklist;

import android.view.View;

public interface OnStickyHeaderChangedListener {
    void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId);
}
