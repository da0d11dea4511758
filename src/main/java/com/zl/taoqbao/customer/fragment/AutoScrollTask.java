/*
 * Runnable that does nothing once the fragment has no activity or its activity is finishing, and
 * nothing while autoScrolling is false. Otherwise it sends the fragment's autoScrollHandler either
 * a scroll message or a wait message.
 */
package com.zl.taoqbao.customer.fragment;

class AutoScrollTask implements Runnable {
    final RecycleFragment fragment;

    AutoScrollTask(final RecycleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        // The scroll-or-wait choice compares the time since lastScrollTime with autoScrollDelay;
        // with a 3000 ms delay, a gap above 2500 ms sends a scroll.
        if (fragment.autoScrolling) {
            // scroll only when the last scroll is older than the delay (500 ms tolerance)
            if (System.currentTimeMillis() - fragment.lastScrollTime > fragment.autoScrollDelay - 500) {
                fragment.autoScrollHandler.sendEmptyMessage(fragment.scrollMessage);
            } else {
                fragment.autoScrollHandler.sendEmptyMessage(fragment.waitMessage);
            }
        }
    }
}
