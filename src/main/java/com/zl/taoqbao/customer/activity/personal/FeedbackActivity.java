/*
 * Feedback screen. The user types a suggestion, and the sure button posts it as a customerSuggest
 * action with an empty suggestType along with the customer id and device id. Empty input is
 * refused with a long toast and nothing is sent. A loading dialog opens before the post, and the
 * reply is parsed as LoginInfo and passed to FeedbackSaveCallback or FeedbackErrorCallback.
 */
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
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.PhoneUtils;
import com.zl.taoqbao.customer.common.ToastUtil;
import com.zl.taoqbao.customer.common.UserInfoStore;

import java.util.HashMap;

import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity {
    private EditText feedbackInput;
    private Button submitButton;

    /**
     * actionInfo is serialised into the action_info string inside action, and action is serialised
     * again into the single form field param.
     */
    private void submitSuggestion(String content) {
        HashMap actionInfo = new HashMap();
        HashMap action = new HashMap();
        HashMap params = new HashMap();
        actionInfo.put("imei", PhoneUtils.getDeviceId(this));
        actionInfo.put("customerId", UserInfoStore.getLoginInfo(this).customerId);
        actionInfo.put("suggestType", "");
        actionInfo.put("suggestContent", content);
        action.put("action_name", "customerSuggest");
        action.put("action_info", new JSONObject(actionInfo).toString());
        params.put("param", new JSONObject(action).toString());
        // The dialog opens before the request and is not closed in this method.
        LoadingDialog.show(this);
        HttpUtil.postRequest(this, "https://api.backend.example/u/v10/app", params, LoginInfo.class, new FeedbackSaveCallback(this), new FeedbackErrorCallback(this));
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
                String content = feedbackInput.getText().toString();
                // Emptiness is decided by EmptyUtil on the raw text, and nothing is trimmed here
                // first.
                if(EmptyUtil.isEmpty(content))
                {
                    ToastUtil.show(this, "请先填写建议反馈的内容", Toast.LENGTH_LONG);
                    // Breaking out here skips submitSuggestion, so no request is sent and no
                    // dialog opens for empty input.
                    break;
                }
                submitSuggestion(content);
                break;
            case R.id.header_left_button:
                finish();
                // Calling overridePendingTransition right after finish applies the back animation
                // to this exit.
                overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end is reported before the session pause, the reverse of onResume's order.
        MobclickAgent.onPageEnd("FeedbackActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("FeedbackActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void initViews() {
        feedbackInput = (EditText)findViewById(R.id.et_feedback);
        submitButton = (Button)findViewById(R.id.bt_sure);
    }

    @Override
    protected void setupUi() {
        titleView.setText("建议反馈");
    }
}
