/*
 * A Runnable that leaves the splash screen for MainActivity. It uses the enter animation and
 * finishes the splash activity so it is not kept on the back stack.
 */
package com.zl.taoqbao.customer.activity;

import android.content.Intent;

import com.zl.taoqbao.customer.R;

class SplashToMainTask implements Runnable {
    final SplashActivity splashActivity;

    SplashToMainTask(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.splashActivity, MainActivity.class);
        this.splashActivity.startActivity(intent);
        this.splashActivity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
        this.splashActivity.finish();
    }
}
