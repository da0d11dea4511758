/*
 * Serves GuidePageActivity's prepared ImageViews as pages, one per image. The view object itself
 * is the page key compared in isViewFromObject, and only the last image leads on to the main
 * screen.
 */
package com.zl.taoqbao.customer.activity.guide;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class GuidePagerAdapter extends PagerAdapter {

    final GuidePageActivity activity;

    GuidePagerAdapter(GuidePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {

        return activity.imageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages are added to and removed from the activity's viewPager directly, which is the same
        // pager that passes in container.
        int index = position % activity.imageViews.size();
        activity.viewPager.addView(activity.imageViews.get(index));
        // The listener is reattached on every call, and only the last image gets
        // GuideEnterListener, so tapping an earlier page does nothing.
        activity.imageViews.get(activity.imageViews.size() - 1).setOnClickListener(new GuideEnterListener(this));
        return activity.imageViews.get(index);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int index = position % activity.imageViews.size();
        activity.viewPager.removeView(activity.imageViews.get(index));
    }

}
