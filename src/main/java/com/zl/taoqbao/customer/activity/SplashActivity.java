/*
 * Shows the splash layout and, after a fixed wait, opens the next screen. onCreate reads the
 * stored first-run flag, picks the matching task and posts it on a Handler, and onDestroy cancels
 * that task. onResume and onPause report the screen to the analytics agent.
 */
package com.zl.taoqbao.customer.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;

/**
 * 启动页: after the splash delay opens the guide on the first run, otherwise MainActivity.
 */
public class SplashActivity extends Activity {

    /**
     * Wait in milliseconds before the chosen task runs, here two seconds.
     */
    private static final long SPLASH_DELAY = 2000;

    private Handler handler = new Handler();
    private Runnable nextTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // GuidePageActivity sets notFirstIn when the guide has been seen
        boolean notFirstIn = getSharedPreferences("first_pref", MODE_PRIVATE).getBoolean("notFirstIn", false);
        if (notFirstIn) {
            nextTask = new SplashToMainTask(this);
        } else {
            nextTask = new SplashToGuideTask(this);
        }
        handler.postDelayed(nextTask, SPLASH_DELAY);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending task, so leaving the splash early does not open the next screen
        // afterwards.
        handler.removeCallbacks(nextTask);
    }
}
