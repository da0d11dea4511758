/*
 * Runs the countdown on the order-success screen. Each tick shows the remaining whole seconds in
 * tvCountdown, and when time runs out it opens MainActivity and closes the success screen.
 */
package com.zl.taoqbao.customer.activity.order;

import android.content.Intent;
import android.os.CountDownTimer;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.activity.MainActivity;

class OrderSuccessCountDownTimer extends CountDownTimer {
    final OrderSuccessActivity activity;

    public OrderSuccessCountDownTimer(OrderSuccessActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
        // finish runs after MainActivity is started, so the success screen does not stay behind on
        // the back stack.
        activity.finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.tvCountdown.setClickable(false);
        // Integer division truncates, so 4999 ms remaining is shown as 4.
        activity.tvCountdown.setText(millisUntilFinished / 1000L + "秒之后自动跳到首页");
    }
}
