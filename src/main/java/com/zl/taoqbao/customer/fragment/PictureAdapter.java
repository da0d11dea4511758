/*
 * Pager adapter that serves the fragment's loopImages as pages, one ImageView per position. A page
 * is created by adding the stored view to the container, and it is removed again on destroy. A
 * click listener is attached only while the fragment has a selectListener.
 */
package com.zl.taoqbao.customer.fragment;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class PictureAdapter extends PagerAdapter {
    final RecycleFragment fragment;

    PictureAdapter(final RecycleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.loopImages.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as changed on notifyDataSetChanged, so pages are rebuilt
        // whenever loopImages is replaced.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        return createPictureView(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
        return v == obj;
    }

    public View createPictureView(final ViewGroup container, final int position) {
        // The same stored ImageView is added, not a new one; a view can have only one parent, so
        // destroyItem must remove it before it can be added again.
        ImageView imageView = fragment.loopImages.get(position);
        if (fragment.selectListener != null) {
            imageView.setOnClickListener(new PictureClickListener(this));
        }
        container.addView(imageView);
        return imageView;
    }
}
