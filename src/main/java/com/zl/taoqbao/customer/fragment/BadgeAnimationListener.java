/*
 * Animation listener that shows a view while the animation runs and hides it again when the
 * animation ends. At the end it also adds one to the fragment's cart count and shows that count in
 * the cart text.
 */
package com.zl.taoqbao.customer.fragment;

import android.view.View;
import android.view.animation.Animation;

class BadgeAnimationListener implements Animation.AnimationListener {
    final View view;
    final WebShopFragment fragment;

    BadgeAnimationListener(final WebShopFragment fragment, final View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
        fragment.cartCount++;
        fragment.cartCountText.setVisibility(View.VISIBLE);
        // Concatenating with an empty string turns the int into text, so a count of 3 is shown as
        // "3".
        fragment.cartCountText.setText("" + fragment.cartCount);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
