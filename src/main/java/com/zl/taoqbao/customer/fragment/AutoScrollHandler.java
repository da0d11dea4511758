package com.zl.taoqbao.customer.fragment;

import android.content.Context;
import android.os.Message;

import com.zl.taoqbao.customer.views.myviewpager.DelayHandler;

/**
 * Drives the banner: scrollMessage moves to the next image unless the user is dragging, and
 * waitMessage only schedules the next run. While loopImages is empty, both only schedule the
 * next run, so the banner moves again once a reload brings images.
 */
class AutoScrollHandler extends DelayHandler {
    final RecycleFragment fragment;

    AutoScrollHandler(final RecycleFragment fragment, final Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        if (msg.what == fragment.scrollMessage
                && fragment.loopImages.size() != 0) {
            if (!fragment.dragging) {
                int vpItems = fragment.loopImages.size() + 1;
                // Wraps around the image count. With three images and currentPosition 2, the next
                // page is 0.
                int nextPos = (fragment.currentPosition + 1) % fragment.loopImages.size();
                fragment.viewPager.setCurrentItem(nextPos, true);
                if (nextPos == vpItems) {
                    fragment.viewPager.setCurrentItem(1, false);
                }
            }
            fragment.lastScrollTime = System.currentTimeMillis();
            // Removing first keeps at most one autoScrollTask pending.
            fragment.autoScrollHandler.removeCallbacks(fragment.autoScrollTask);
            fragment.autoScrollHandler.postDelayed(fragment.autoScrollTask, fragment.autoScrollDelay);
        } else if (msg.what == fragment.waitMessage
                || fragment.loopImages.size() == 0) {
            fragment.autoScrollHandler.removeCallbacks(fragment.autoScrollTask);
            fragment.autoScrollHandler.postDelayed(fragment.autoScrollTask, fragment.autoScrollDelay);
        }
    }
}
