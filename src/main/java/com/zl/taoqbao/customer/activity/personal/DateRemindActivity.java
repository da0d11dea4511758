package com.zl.taoqbao.customer.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.base.BaseActivity;
import com.zl.taoqbao.customer.bean.LoginInfo;
import com.zl.taoqbao.customer.common.EmptyUtil;
import com.zl.taoqbao.customer.common.HttpUtil;
import com.zl.taoqbao.customer.common.PhoneUtils;
import com.zl.taoqbao.customer.common.ToastUtil;
import com.zl.taoqbao.customer.common.UserInfoStore;

import java.util.HashMap;

import org.json.JSONObject;

public class DateRemindActivity extends BaseActivity {
    private EditText feedbackInput;
    private Button submitButton;

    private void submitSuggestion(String s) {
        HashMap hashmap = new HashMap();
        HashMap hashmap1 = new HashMap();
        HashMap hashmap2 = new HashMap();
        hashmap.put("imei", PhoneUtils.getDeviceId2(this));
        hashmap.put("customerId", UserInfoStore.getLoginInfo(this).customerId);
        hashmap.put("suggestType", "");
        hashmap.put("suggestContent", s);
        JSONObject jsonobject1 = new JSONObject(hashmap);
        String s1 = jsonobject1.toString();
        hashmap1.put("action_name", "customerSuggest");
        hashmap1.put("action_info", s1);
        JSONObject jsonobject = new JSONObject(hashmap1);
        String s2 = jsonobject.toString();
        hashmap2.put("param", s2);
        HttpUtil.postRequest(this, "https://api.backend.example/u/v10/app", hashmap2, LoginInfo.class, new DateRemindSaveCallback(this), new DateRemindErrorCallback(this));
    }

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_feedback);
    }

    @Override
    protected void setListeners() {
        headerLeftButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_sure:
                String s = feedbackInput.getText().toString();
                if(EmptyUtil.isEmpty(s))
                {
                    ToastUtil.show(this, "请先填写建议反馈的内容", Toast.LENGTH_LONG);
                    break;
                }
                submitSuggestion(s);
                break;
            case R.id.header_left_button:
                finish();
                overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("DateRemindActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("DateRemindActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void initViews() {
        feedbackInput = (EditText)findViewById(R.id.et_feedback);
        submitButton = (Button)findViewById(R.id.bt_sure);
    }

    @Override
    protected void setupUi() {
        titleView.setText("周期提醒");
    }
}
