/*
 * Confirmation screen shown after a withdrawal request. It displays the amount and receiving
 * account passed in the "applyMoney" and "receiveAccount" extras. setupUi starts a
 * WithDrawalSuccessCountdown, which onDestroy cancels. Both buttons go straight back to
 * MainActivity and finish this screen.
 */
package com.zl.taoqbao.customer.activity.account;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.activity.MainActivity;
import com.zl.taoqbao.customer.base.BaseActivity;

public class MyAccountWithDrawalSuccessActivity extends BaseActivity {

    private TextView userNameText;
    private TextView alipayAccountText;

    TextView countDownText;
    private Button confirmButton;

    private WithDrawalSuccessCountdown countDownTimer;

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_my_account_tixian_success);
    }

    @Override
    protected void initViews() {
        countDownText = (TextView) findViewById(R.id.tv_time_count_down);
        userNameText = (TextView) findViewById(R.id.tv_user_name);
        alipayAccountText = (TextView) findViewById(R.id.alipay_account_name);
        confirmButton = (Button) findViewById(R.id.bt_sure);
    }

    @Override
    protected void setListeners() {
        // 监听
        confirmButton.setOnClickListener(this);
        headerLeftButton.setOnClickListener(this);
    }

    @Override
    protected void setupUi() {
        titleView.setText("提现金额");

        // 接受值
        String applyMoney = getIntent().getStringExtra("applyMoney");
        String receiveAccount = getIntent().getStringExtra("receiveAccount");
        // The amount goes into alipayAccountText and the account into userNameText, so layout
        // changes must keep that mapping. A missing extra would appear as the text "null" after
        // concatenation.
        alipayAccountText.setText("￥" + applyMoney);
        userNameText.setText("支付宝尾号: " + receiveAccount);

        // 定时跳转
        countDownTimer = new WithDrawalSuccessCountdown(this, 6000L, 1000L);
        countDownTimer.start();

    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.bt_sure:
                intent = new Intent(this, MainActivity.class);
                break;
            case R.id.header_left_button:
                intent = new Intent(this, MainActivity.class);
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
            overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if setupUi never ran. Cancelling it keeps the countdown from acting on
        // a destroyed screen.
        if (countDownTimer != null) {
            // 注销跳转
            countDownTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyAccountWithDrawalSuccessActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyAccountWithDrawalSuccessActivity");
        MobclickAgent.onResume(this);
    }

}
