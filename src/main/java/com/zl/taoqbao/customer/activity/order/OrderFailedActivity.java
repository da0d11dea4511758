/*
 * Shown after an order could not be placed. It picks an icon from the "orderType" extra and offers
 * two ways out: on to the main screen, or back to the order form. Umeng page tracking marks when
 * the screen enters and leaves the foreground.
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

public class OrderFailedActivity extends BaseActivity {
    private TextView tvCountdown, tvServiceTime, tvCancelOrder, tvRealCreateOrder;
    private ImageView ivOrderSuccess;

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_order_failed);
    }

    @Override
    protected void initViews() {
        ivOrderSuccess = (ImageView) findViewById(R.id.iv_order_success);

        tvCountdown = (TextView) findViewById(R.id.tv_countdown);
        tvServiceTime = (TextView) findViewById(R.id.tv_service_time);
        tvCancelOrder = (TextView) findViewById(R.id.tv_cancle_order);
        tvRealCreateOrder = (TextView) findViewById(R.id.tv_real_create_order);
    }

    @Override
    protected void setListeners() {
        headerLeftButton.setOnClickListener(this);
        tvCancelOrder.setOnClickListener(this);
        tvRealCreateOrder.setOnClickListener(this);
    }

    @Override
    protected void setupUi() {
        titleView.setText("下单失败");
        String orderType = getIntent().getStringExtra("orderType");

        // Calling equals on the literal means a missing (null) extra selects the default icon
        // instead of throwing. Only "recycleOrder" selects the recycle icon.
        if ("recycleOrder".equals(orderType)) {
            ivOrderSuccess.setBackgroundResource(R.mipmap.icon_msg_a);
        } else {
            ivOrderSuccess.setBackgroundResource(R.mipmap.order_success);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancelling and the header back button both open MainActivity and then finish, so
            // this screen leaves the back stack. The transition is set right after startActivity,
            // so it applies to that launch.
            case R.id.tv_cancle_order:
                startActivity(new Intent(this, MainActivity.class));
                overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
                finish();
                break;
            case R.id.tv_real_create_order:
                // Back to the order form that failed, to place the order again.
                finish();
                overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
                break;
            case R.id.header_left_button:
                startActivity(new Intent(this, MainActivity.class));
                overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page name as onPageStart in onResume so Umeng pairs the calls.
        MobclickAgent.onPageEnd("OrderFailedActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OrderFailedActivity");
        MobclickAgent.onResume(this);
    }
}
