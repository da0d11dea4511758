/*
 * Forwards a banner picture click to the fragment's selectListener. It passes the event at
 * currentPosition - 1 and currentPosition as the position, so position 1 gives events[0].
 */
package com.zl.taoqbao.customer.fragment;

import android.view.View;

class PictureClickListener implements View.OnClickListener {
    final PictureAdapter adapter;

    PictureClickListener(PictureAdapter pictureAdapter) {
        this.adapter = pictureAdapter;
    }
    @Override
    public void onClick(View v) {
        adapter.fragment.selectListener.onItemEvent(adapter.fragment.events
                .get(adapter.fragment.currentPosition - 1), adapter.fragment.currentPosition, v);
    }

}
