/*
 * Phone-number login screen that uses an SMS verification code. The countdown button triggers
 * requestVerifyCode, and VerifyCodeCallback then stores the phone and smsId from the reply and
 * starts the countdown. Login is accepted only for the phone number the server returned. The login
 * request's callbacks either re-enable the button on failure or call navigateAfterLogin on
 * success. fromIndex, read from the isIndex extra, decides whether leaving this screen opens
 * MainActivity.
 */
package com.zl.taoqbao.customer.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.activity.MainActivity;
import com.zl.taoqbao.customer.activity.address.AddressCreateActivity;
import com.zl.taoqbao.customer.base.BaseActivity;
import com.zl.taoqbao.customer.bean.LoginInfo;
import com.zl.taoqbao.customer.bean.VerifycodeInfo;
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

public class LoginActivity extends BaseActivity {

    /**
     * Package-visible so VerifyCodeCallback can start the countdown after a code is sent.
     */
    TimeButton countDownButton;

    /**
     * Both fields are set by VerifyCodeCallback. phone is the number a later login must match, and
     * it stays empty until a code request succeeds.
     */
    String smsId = "";
    String phone = "";
    private EditText phoneEdit;
    private EditText codeEdit;
    private EditText inviteEdit;
    /**
     * Package-visible because LoginErrorCallback re-enables it after a failed login.
     */
    Button loginButton;
    private boolean fromIndex = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countDownButton = (TimeButton) this.
                findViewById(R.id.tv_time_count_down);
        // Hands the saved bundle to the button so its state can be restored when the activity is
        // recreated.
        countDownButton.restoreState(savedInstanceState);
        // The countdown time is given as 60 * 1000 = 60000.
        countDownButton.setTextAfter("秒后重新获取").setTextBefore("获取验证码")
                .setCountDownTime(60 * 1000);
        countDownButton.setOnClickListener(this);
    }

    @Override
    protected void initParams() {

        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initViews() {

        countDownButton = (TimeButton) this.findViewById(R.id.tv_time_count_down);
        phoneEdit = (EditText) this.findViewById(R.id.et_login_number);
        codeEdit = (EditText) this.findViewById(R.id.et_yzm);
        inviteEdit = (EditText) this.findViewById(R.id.et_yaoqing_code);
        loginButton = (Button) this.findViewById(R.id.bt_login);
    }

    @Override
    protected void setListeners() {

        headerLeftButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
    }

    @Override
    protected void setupUi() {
        titleView.setText("手机验证");
        // isIndex defaults to false, so a caller that omits the extra gets a plain close on back,
        // without MainActivity opening.
        fromIndex = getIntent().getBooleanExtra("isIndex", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // When the screen was opened from the index flow, back opens MainActivity before this
        // screen closes.
        if (fromIndex) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        this.finish();
        overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_time_count_down:
                String phone = phoneEdit.getText().toString();
                if (EmptyUtil.isEmpty(phone)) {
                    ToastUtil.show(this, "请输入手机号", Toast.LENGTH_LONG);
                    break;
                } else if (phone.length() < 11) {
                    ToastUtil.show(this, "手机号码输入有误，请重新填写", Toast.LENGTH_LONG);
                    break;
                }
                requestVerifyCode(phone);
                break;

            case R.id.bt_login:
                String phones = phoneEdit.getText().toString();
                if (EmptyUtil.isEmpty(phones)) {
                    ToastUtil.show(this, "请输入手机号", Toast.LENGTH_LONG);
                    break;
                } else if (phones.length() < 11 || !phones.equals(this.phone)) {
                    ToastUtil.show(this, "请输入正确的手机号", Toast.LENGTH_LONG);
                    break;
                }
                String verifyCode = codeEdit.getText().toString();
                if (EmptyUtil.isEmpty(verifyCode)) {
                    ToastUtil.show(this, "请输入正确的验证码", Toast.LENGTH_LONG);
                    break;
                }
                // Disabled to block repeat taps while the request runs. LoginErrorCallback enables
                // it again on a failed response or a network error.
                loginButton.setEnabled(false);
                login(phones, verifyCode);
                MobclickAgent.onEvent(this, "app_login");
                break;

            case R.id.header_left_button:
                // From the index flow, the header button opens MainActivity with the forward
                // animation; otherwise it only closes the screen with the backward one.
                if (fromIndex) {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                    finish();
                } else {
                    this.finish();
                    overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
                }
                break;
        }
    }

    private void login(String phone, String code) {

        // The invite code is optional, and an empty field is sent as an empty string.
        String inviteCode = inviteEdit.getText().toString();

        Map<String, String> infoMap = new HashMap<String, String>();
        Map<String, String> actionMap = new HashMap<String, String>();
        Map<String, Object> paramMap = new HashMap<String, Object>();

        infoMap.put("imei", PhoneUtils.getDeviceId(this));
        infoMap.put("phone", phone);
        infoMap.put("verifyCode", code);
        infoMap.put("inviteCode", inviteCode);


        // The body nests JSON: the info fields become a JSON string under action_info, that action
        // map is serialized in turn, and the result is sent as the single form parameter param.
        JSONObject infoJson = new JSONObject(infoMap);

        actionMap.put("action_name", "customerLogin");
        actionMap.put("action_info", infoJson.toString());

        JSONObject actionJson = new JSONObject(actionMap);
        paramMap.put("param", actionJson.toString());
        LoadingDialog.show(this);
        // One LoginErrorCallback class fills both the failure slot and the error slot, so both
        // paths re-enable the login button.
        HttpUtil.postRequestWithCallbacks(this, "https://service.example/u/v10/app", paramMap, LoginInfo.class,
                new LoginSuccessCallback(this),
                new LoginErrorCallback(this), null, new LoginErrorCallback(this));
    }

    /**
     * The login info is saved as JSON before any navigation. isNewFlag "1" sends the user on to
     * create an address; otherwise MainActivity opens only when fromIndex is set. Either way, this
     * screen finishes.
     */
    void navigateAfterLogin(LoginInfo loginInfo) {
        UserInfoStore.saveLoginInfo(HttpUtil.toJson(loginInfo), this);
        if ("1".equals(loginInfo.isNewFlag)) {
            Intent intent = new Intent(this, AddressCreateActivity.class);
            intent.putExtra("isNewFlag", loginInfo.isNewFlag);
            this.startActivity(intent);
        } else {
            if (fromIndex) {
                Intent in = new Intent(this, MainActivity.class);
                startActivity(in);
            }
        }
        this.finish();
        overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
    }

    private void requestVerifyCode(String phone) {
        Map<String, String> infoMap = new HashMap<String, String>();
        Map<String, String> actionMap = new HashMap<String, String>();
        Map<String, Object> paramMap = new HashMap<String, Object>();

        // Same nested-JSON shape as login, with the action getVerifyCode and the type login.
        infoMap.put("type", "login");
        infoMap.put("phone", phone);
        infoMap.put("imei", PhoneUtils.getDeviceId(this));

        JSONObject infoJson = new JSONObject(infoMap);

        actionMap.put("action_name", "getVerifyCode");
        actionMap.put("action_info", infoJson.toString());

        JSONObject actionJson = new JSONObject(actionMap);
        paramMap.put("param", actionJson.toString());
        // VerifyCodeCallback dismisses this dialog on success.
        LoadingDialog.show(this);
        HttpUtil.postRequest(this, "https://service.example/u/v10/app", paramMap, VerifycodeInfo.class,
                new VerifyCodeCallback(this),
                new VerifyCodeErrorCallback(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LoginActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LoginActivity");
        MobclickAgent.onResume(this);
    }
}
