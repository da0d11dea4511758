/*
 * Lets a logged-in user bind an Alipay account, or replace the bound one, after confirming with a
 * verification code requested for the stored phone number. The "isFirst" intent extra, read in
 * setupUi, picks the mode. First bind shows the reminder and submits bindAccountInfo; otherwise
 * the form is prefilled from extras and submits reBindAccountInfo. Every request is a post whose
 * single "param" field holds a JSON action with a name and a JSON-encoded action_info string. The
 * loading dialog is shown before each post, and the answer arrives through separate success and
 * error callback objects.
 */
package com.zl.taoqbao.customer.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.base.BaseActivity;
import com.zl.taoqbao.customer.bean.VerifycodeInfo;
import com.zl.taoqbao.customer.bean.innerbean.AlipayBindBean;
import com.zl.taoqbao.customer.common.EmptyUtil;
import com.zl.taoqbao.customer.common.HttpUtil;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.PhoneUtils;
import com.zl.taoqbao.customer.common.ToastUtil;
import com.zl.taoqbao.customer.common.UserInfoStore;
import com.zl.taoqbao.customer.views.TimeButton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MyAccountBindAlipayActivity extends BaseActivity {

    EditText nameEdit;
    EditText alipayAccountEdit;
    private EditText verifyCodeEdit;
    private Button submitButton;
    TimeButton countDownButton;

    ImageView nameDeleteIcon;
    ImageView alipayNameDeleteIcon;

    private LinearLayout alipayNameLayout;
    private TextView reminderText;

    /**
     * 是否第一次绑定支付宝
     */
    private boolean isFirstBind = false;

    /**
     * 获取验证码
     */
    private void requestVerifyCode() {
        // action_info is serialized to a JSON string and nested inside action, which is serialized
        // again as the value of param. For example, param becomes
        // {"action_name":"getVerifyCode","action_info":"{\"type\":\"bind\",...}"}, so the inner
        // object travels as an escaped string.
        Map<String, String> action = new HashMap<String, String>();
        Map<String, String> actionInfo = new HashMap<String, String>();
        Map<String, Object> params = new HashMap<String, Object>();

        // The code goes to the phone number of the stored login, not to anything typed on this
        // screen.
        String phone = UserInfoStore.getLoginInfo(this).userPhone;

        actionInfo.put("type", "bind");
        actionInfo.put("phone", phone);
        actionInfo.put("imei", PhoneUtils.getDeviceId(this));

        action.put("action_name", "getVerifyCode");
        action.put("action_info", new JSONObject(actionInfo).toString());

        params.put("param", new JSONObject(action).toString());

        // The dialog is shown before the request is posted, and nothing in this class dismisses it
        // afterwards.
        LoadingDialog.show(this);
        HttpUtil.postRequest(this, "https://service.recycle.example/u/v10/app",
                params, VerifycodeInfo.class,
                new BindAlipayVerifyCodeCallback(this),
                new BindAlipayErrorCallback(this));
    }

    /**
     * 绑定账户
     */
    private void bindAlipayAccount() {
        Map<String, String> action = new HashMap<String, String>();
        Map<String, String> actionInfo = new HashMap<String, String>();
        Map<String, Object> params = new HashMap<String, Object>();

        // Values are read exactly as typed; onClick has already rejected an empty name, account or
        // code before this method runs.
        String name = nameEdit.getText().toString();
        String userAlipayAccount = alipayAccountEdit.getText().toString();
        String userVerifyCode = verifyCodeEdit.getText().toString();

        actionInfo.put("imei", PhoneUtils.getDeviceId(this));
        actionInfo.put("receiverAccountType", "1");// 1 支付宝
        actionInfo.put("customerId", UserInfoStore.getLoginInfo(this).customerId);
        actionInfo.put("receiverAccount", userAlipayAccount);
        actionInfo.put("receiverName", name);
        actionInfo.put("verifyCode", userVerifyCode);

        // This differs from rebindAlipayAccount only in the action name and in the two callback
        // classes passed below.
        action.put("action_name", "bindAccountInfo");
        action.put("action_info", new JSONObject(actionInfo).toString());

        params.put("param", new JSONObject(action).toString());

        LoadingDialog.show(this);
        HttpUtil.postRequest(this, "https://service.recycle.example/u/v10/app",
                params, AlipayBindBean.class,
                new BindAlipaySuccessCallback(this),
                new BindAlipayFailureCallback(this));
    }

    /**
     * 更改支付宝账号
     */
    private void rebindAlipayAccount() {
        Map<String, String> action = new HashMap<String, String>();
        Map<String, String> actionInfo = new HashMap<String, String>();
        Map<String, Object> params = new HashMap<String, Object>();

        String nameString = nameEdit.getText().toString();
        String userAlipayAccount = alipayAccountEdit.getText().toString();
        String userVerifyCode = verifyCodeEdit.getText().toString();

        actionInfo.put("imei", PhoneUtils.getDeviceId(this));
        actionInfo.put("receiverAccountType", "1");// 1 支付宝
        actionInfo
                .put("customerId", UserInfoStore.getLoginInfo(this).customerId);
        actionInfo.put("receiverAccount", userAlipayAccount);
        actionInfo.put("receiverName", nameString);
        actionInfo.put("verifyCode", userVerifyCode);

        // Sends the same payload as bindAlipayAccount, under the replace action name and with its
        // own callbacks.
        action.put("action_name", "reBindAccountInfo");
        action.put("action_info", new JSONObject(actionInfo).toString());

        params.put("param", new JSONObject(action).toString());

        LoadingDialog.show(this);
        HttpUtil.postRequest(this, "https://service.recycle.example/u/v10/app",
                params, AlipayBindBean.class,
                new BindAlipayResultCallback(this),
                new BindAlipayMessageCallback(this));
    }

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_my_account_bind_alipay);
    }

    @Override
    protected void initViews() {
        nameEdit = (EditText) findViewById(R.id.et_user_name);
        alipayAccountEdit = (EditText) findViewById(R.id.alipay_account_name);
        alipayNameLayout = (LinearLayout) findViewById(R.id.ll_select_alipay_name);
        verifyCodeEdit = (EditText) findViewById(R.id.et_msg_yzm);
        submitButton = (Button) findViewById(R.id.bt_sure_withdrawal);
        reminderText = (TextView) findViewById(R.id.tv_bind_reminder);
        countDownButton = (TimeButton) findViewById(R.id.tv_time_count_down);

        nameDeleteIcon = (ImageView) findViewById(R.id.iv_name_delete);
        alipayNameDeleteIcon = (ImageView) findViewById(R.id.iv_alipay_name_delete);
    }

    @Override
    protected void setListeners() {
        // 监听
        headerLeftButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        alipayNameLayout.setOnClickListener(this);
        countDownButton.setOnClickListener(this);

        nameDeleteIcon.setOnClickListener(this);
        alipayNameDeleteIcon.setOnClickListener(this);

        nameEdit.addTextChangedListener(new NameTextWatcher(this));
        alipayAccountEdit.addTextChangedListener(new AlipayAccountTextWatcher(this));
    }

    @Override
    protected void setupUi() {
        // 接受值
        Intent intent = getIntent();
        // Defaults to false, so an intent without the extra opens the screen in replace mode.
        isFirstBind = intent.getBooleanExtra("isFirst", false);
        if (isFirstBind) {
            titleView.setText("绑定支付宝账号");
            reminderText.setVisibility(View.VISIBLE);
            submitButton.setText("确定");

        } else {
            titleView.setText("更换支付宝账号");
            reminderText.setVisibility(View.GONE);
            submitButton.setText("更换账号");

            // Prefills the form with the current binding; a missing extra gives null, which
            // setText shows as empty text.
            nameEdit.setText(intent.getStringExtra("userName"));
            alipayAccountEdit.setText(intent.getStringExtra("userAlipayName"));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 获取验证码
            case R.id.tv_time_count_down:
                // The countdown starts as soon as the request is posted, without waiting for the
                // server's reply.
                requestVerifyCode();
                countDownButton.start();
                break;
            // 删除姓名
            case R.id.iv_name_delete:
                nameEdit.setText("");
                break;
            // 删除支付宝账号
            case R.id.iv_alipay_name_delete:
                alipayAccountEdit.setText("");
                break;
            // 提交
            case R.id.bt_sure_withdrawal:
                String name = nameEdit.getText().toString();
                String alipayAccount = alipayAccountEdit.getText().toString();
                // Checks run in a fixed order, name and account first and then the code, so each
                // tap shows at most one toast.
                if (EmptyUtil.isEmpty(name) || EmptyUtil.isEmpty(alipayAccount)) {
                    ToastUtil.show(this, "请输入正确的真实姓名或支付宝账号", Toast.LENGTH_LONG);
                    return;
                }
                String alipayCode = verifyCodeEdit.getText().toString();
                if (EmptyUtil.isEmpty(alipayCode)) {
                    ToastUtil.show(this, "请输入正确的验证码", Toast.LENGTH_LONG);
                    return;
                }
                // The mode fixed in setupUi decides which server action is used.
                if (isFirstBind) {
                    bindAlipayAccount();
                } else {
                    rebindAlipayAccount();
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
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the countdown from the saved bundle, which is null on a first launch.
        // countDownButton must already be assigned here, which holds only if initViews ran inside
        // super.onCreate.
        countDownButton.restoreState(savedInstanceState);
        // 60000 ms gives a 60-second wait between code requests, with separate labels for the idle
        // and counting states.
        countDownButton.setTextAfter("秒后重新获取").setTextBefore("获取验证码")
                .setCountDownTime(60000L);
        countDownButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyAccountBindAlipayActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyAccountBindAlipayActivity");
        MobclickAgent.onResume(this);
    }

}
