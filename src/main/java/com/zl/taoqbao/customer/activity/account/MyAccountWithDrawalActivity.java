/*
 * Lets the user request a cash withdrawal to the bound Alipay account. On setup the screen fetches
 * the bound account through getBindAccountInfo. The account row opens MyAccountBindAlipayActivity,
 * in first-bind or replace mode depending on whether a name and account are shown, and a returned
 * result code of 1000 refills those views and fetches again. Submitting checks that an account is
 * present and an amount was typed, then posts cashApply using the same nested param/action_info
 * JSON as the bind screen.
 */
package com.zl.taoqbao.customer.activity.account;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.base.BaseActivity;
import com.zl.taoqbao.customer.bean.AccountListBean;
import com.zl.taoqbao.customer.bean.innerbean.AlipayBindBean;
import com.zl.taoqbao.customer.common.EmptyUtil;
import com.zl.taoqbao.customer.common.HttpUtil;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.PhoneUtils;
import com.zl.taoqbao.customer.common.ToastUtil;
import com.zl.taoqbao.customer.common.UserInfoStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MyAccountWithDrawalActivity extends BaseActivity {

    TextView userNameText;
    TextView alipayAccountText;
    TextView availableMoneyText;
    private EditText withdrawalMoneyEdit;
    private Button submitButton;

    private LinearLayout alipayNameLayout;

    /**
     * 申请提现
     */
    private void applyWithdrawal(final String realName, final String aliPayNumber,
                                 final String applyMoney) {
        Map<String, String> action = new HashMap<>();
        Map<String, String> actionInfo = new HashMap<>();
        Map<String, Object> params = new HashMap<>();

        actionInfo.put("imei", PhoneUtils.getDeviceId(this));
        actionInfo.put("customerId", UserInfoStore.getLoginInfo(this).customerId);
        // The amount is sent exactly as typed; this class does no numeric parsing or range check
        // on it.
        actionInfo.put("applyMoney", applyMoney);
        actionInfo.put("receiveAccount", aliPayNumber);
        actionInfo.put("receivePersonName", realName);

        action.put("action_name", "cashApply");
        action.put("action_info", new JSONObject(actionInfo).toString());

        params.put("param", new JSONObject(action).toString());

        LoadingDialog.show(this);
        // The submit callback is given the account and amount along with the server response.
        HttpUtil.postRequest(this, "https://service.recycle.example/u/v10/app",
                params, AccountListBean.class,
                new WithDrawalSubmitCallback(this, aliPayNumber, applyMoney),
                new WithDrawalFailureCallback(this));
    }

    /**
     * 获取绑定的账户信息
     */
    private void requestBindAccountInfo() {
        Map<String, String> action = new HashMap<>();
        Map<String, String> actionInfo = new HashMap<>();
        Map<String, Object> params = new HashMap<>();

        actionInfo.put("imei", PhoneUtils.getDeviceId(this));
        actionInfo.put("customerId", UserInfoStore.getLoginInfo(this).customerId);
        // Asks only for accountType "1", the same code the bind screen sends as
        // receiverAccountType.
        actionInfo.put("accountType", "1");

        action.put("action_name", "getBindAccountInfo");
        action.put("action_info", new JSONObject(actionInfo).toString());

        params.put("param", new JSONObject(action).toString());

        LoadingDialog.show(this);
        HttpUtil.postRequest(this, "https://service.recycle.example/u/v10/app",
                params, AlipayBindBean.class,
                new WithDrawalAccountInfoCallback(this),
                new WithDrawalErrorCallback(this));
    }

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_my_account_tixian);
    }

    @Override
    protected void initViews() {
        userNameText = (TextView) findViewById(R.id.tv_user_name);
        alipayAccountText = (TextView) findViewById(R.id.alipay_account_name);
        alipayNameLayout = (LinearLayout) findViewById(R.id.ll_select_alipay_name);
        availableMoneyText = (TextView) findViewById(R.id.tv_available_money);
        withdrawalMoneyEdit = (EditText) findViewById(R.id.et_withdrawal_money);
        submitButton = (Button) findViewById(R.id.bt_sure_withdrawal);

    }

    @Override
    protected void setListeners() {
        // 监听
        headerLeftButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        alipayNameLayout.setOnClickListener(this);
    }

    @Override
    protected void setupUi() {
        titleView.setText("账户提现");

        // The account is fetched every time setupUi runs, so the shown binding follows the server
        // each time the screen is built.
        requestBindAccountInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 is handled; any other result leaves the views unchanged. The
        // returned extras are shown at once, and a fresh request then reloads the binding.
        if (1000 == resultCode) {
            String userName = data.getStringExtra("userName");
            String userAlipayName = data.getStringExtra("userAlipayName");
            userNameText.setText(userName);
            alipayAccountText.setText(userAlipayName);
            requestBindAccountInfo();
        }
    }

    @Override
    public void onClick(final View view) {
        Intent intent = null;
        switch (view.getId()) {
            // 支付宝账号选择
            case R.id.ll_select_alipay_name:
                intent = new Intent(this, MyAccountBindAlipayActivity.class);
                // If either view is empty there is no usable binding, so the bind screen opens in
                // first-bind mode; otherwise it receives the current values to prefill.
                if (EmptyUtil.isEmpty(userNameText.getText().toString()) ||
                        EmptyUtil.isEmpty(alipayAccountText.getText().toString())) {
                    intent.putExtra("isFirst", true);
                } else {
                    intent.putExtra("userName", userNameText.getText().toString());
                    intent.putExtra("userAlipayName", alipayAccountText.getText().toString());
                    intent.putExtra("isFirst", false);
                }
                break;
            // 提交
            case R.id.bt_sure_withdrawal:
                String realName = userNameText.getText().toString();
                String aliPayNumber = alipayAccountText.getText().toString();
                String applyMoney = withdrawalMoneyEdit.getText().toString();
                // An empty name or account gives the "bind first" message before the amount is
                // even checked.
                if (EmptyUtil.isEmpty(realName) || EmptyUtil.isEmpty(aliPayNumber)) {
                    ToastUtil.show(this, "请先绑定支付宝账号", Toast.LENGTH_LONG);
                    return;
                } else if (EmptyUtil.isEmpty(applyMoney)) {
                    ToastUtil.show(this, "请填写提现金额", Toast.LENGTH_LONG);
                    return;
                } else {
                    applyWithdrawal(realName, aliPayNumber, applyMoney);
                }
                break;
            case R.id.header_left_button:
                finish();
                overridePendingTransition(R.anim.activity_back_enter,
                        R.anim.activity_back_exit);
                break;

            default:
                break;
        }
        // Only the account row sets intent, so only that choice reaches here. It is started for a
        // result so that onActivityResult sees the bind screen's result code.
        if (intent != null) {
            startActivityForResult(intent, 1);
            overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyAccountWithDrawalActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyAccountWithDrawalActivity");
        MobclickAgent.onResume(this);
    }

}
