/*
 * Callback fired whenever the pinned header's push-up offset differs from the last reported value.
 */
package com.zl.taoqbao.customer.views.sticklist;

import android.view.View;

public interface OnStickyHeaderOffsetChangedListener {
    /**
     * offset is 0 or negative: how far the next group's header pushes the sticky one up.
     */
    void onStickyHeaderOffsetChanged(StickyListHeadersListView l, View header, int offset);
}
