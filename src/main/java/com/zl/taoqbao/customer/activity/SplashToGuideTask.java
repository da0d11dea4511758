/*
 * A Runnable that moves from the splash screen to the guide pages. It starts GuidePageActivity
 * with the enter animation and finishes the splash activity so that Back cannot return to it.
 */
package com.zl.taoqbao.customer.activity;

import android.content.Intent;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.activity.guide.GuidePageActivity;

class SplashToGuideTask implements Runnable {
    final SplashActivity splashActivity;

    SplashToGuideTask(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.splashActivity, GuidePageActivity.class);
        this.splashActivity.startActivity(intent);
        this.splashActivity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
        this.splashActivity.finish();
    }
}
