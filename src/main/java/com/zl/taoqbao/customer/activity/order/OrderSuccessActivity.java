/*
 * Confirms a placed order. It shows the service time from the "serviceTime" extra when present,
 * picks an icon from "orderType", and starts OrderSuccessCountDownTimer with this activity. The
 * header back button is hidden, so the screen's only button leads to MainActivity. The timer is
 * cancelled in onDestroy.
 */
package com.zl.taoqbao.customer.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.activity.MainActivity;
import com.zl.taoqbao.customer.base.BaseActivity;
import com.zl.taoqbao.customer.common.EmptyUtil;

public class OrderSuccessActivity extends BaseActivity {
    /**
     * Package-private, unlike the other views, so the countdown timer class in this package can
     * update it through the activity it receives.
     */
    TextView tvCountdown;
    private TextView tvServiceTime, tvCreateAddress;
    private ImageView ivOrderSuccess;

    private OrderSuccessCountDownTimer countDownTimer;

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_order_success);
    }

    @Override
    protected void initViews() {
        ivOrderSuccess = (ImageView) findViewById(R.id.iv_order_success);
        tvCountdown = (TextView) findViewById(R.id.tv_countdown);
        tvServiceTime = (TextView) findViewById(R.id.tv_service_time);
        tvCreateAddress = (TextView) findViewById(R.id.tv_create_address);

        // INVISIBLE rather than GONE keeps the button's space in the header while hiding it.
        headerLeftButton.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void setListeners() {
        tvCreateAddress.setOnClickListener(this);
    }

    @Override
    protected void setupUi() {
        titleView.setText("下单成功");

        String orderType = getIntent().getStringExtra("orderType");
        String serviceTime = getIntent().getStringExtra("serviceTime");

        // A missing or empty extra leaves the layout's own text in place.
        if (!EmptyUtil.isEmpty(serviceTime)) {
            tvServiceTime.setText("本次上门服务时间为: " + serviceTime);
        }

        if ("recycleOrder".equals(orderType)) {
            ivOrderSuccess.setBackgroundResource(R.mipmap.icon_msg_a);
        } else {
            ivOrderSuccess.setBackgroundResource(R.mipmap.order_success);
        }

        // Runs for 6000 ms with a tick every 1000 ms, about six ticks before it finishes.
        countDownTimer = new OrderSuccessCountDownTimer(this, 6000L, 1000L);
        countDownTimer.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_create_address:
                startActivity(new Intent(this, MainActivity.class));
                overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the timer from firing after the activity is gone. The field is
        // null only if setupUi never ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPageEnd("OrderSuccessActivity");
        MobclickAgent.onPause(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OrderSuccessActivity");
        MobclickAgent.onResume(this);
    }
}
