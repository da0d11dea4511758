/*
 * Timer for the withdrawal success screen. Once started, it updates a countdown label on each
 * tick; when time runs out, it opens MainActivity and finishes the success screen.
 */
package com.zl.taoqbao.customer.activity.account;

import android.content.Intent;
import android.os.CountDownTimer;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.activity.MainActivity;

class WithDrawalSuccessCountdown extends CountDownTimer {

    final MyAccountWithDrawalSuccessActivity activity;

    public WithDrawalSuccessCountdown(MyAccountWithDrawalSuccessActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        Intent i = new Intent(activity, MainActivity.class);
        activity.startActivity(i);
        activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
        activity.finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The label is made non-clickable on every tick while the countdown runs.
        activity.countDownText.setClickable(false);
        // Integer division drops the remainder, so 4999 ms left shows 4, and anything under 1000
        // ms shows 0.
        activity.countDownText.setText(millisUntilFinished / 1000 + "秒后自动跳到首页");
    }
}
