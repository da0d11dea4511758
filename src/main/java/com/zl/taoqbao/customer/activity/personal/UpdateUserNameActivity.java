/*
 * Lets the user edit their display name: setupUi pre-fills the input from the userName intent
 * extra, the clear icon empties it, and the confirm button either rejects an empty name with a
 * toast or posts an updateCustomerInfo request carrying nickName. The loading dialog is shown
 * before the post, and the outcome goes to the update-name callbacks. A text watcher is attached
 * to the input in setListeners. The back header button finishes with the back animation.
 */
package com.zl.taoqbao.customer.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import java.util.Map;

import org.json.JSONObject;

/**
 * 更改用户名界面
 *
 * **/
public class UpdateUserNameActivity extends BaseActivity {

	EditText nameInput;
	ImageView clearButton;
	private Button confirmButton;

	/**
	 * Sends only imei, customerId and nickName in action_info; the inner map becomes a JSON string
	 * inside the action map, which is encoded again under param.
	 */
	private void updateNickName(String nickname) {
		Map<String, Object> actionInfo = new HashMap<String, Object>();

		Map<String, Object> action = new HashMap<String, Object>();

		Map<String, Object> params = new HashMap<String, Object>();

		actionInfo.put("imei", PhoneUtils.getDeviceId(this));
		actionInfo.put("customerId",
				UserInfoStore.getLoginInfo(this).customerId);
		actionInfo.put("nickName", nickname);

		action.put("action_name", "updateCustomerInfo");
		action.put("action_info", new JSONObject(actionInfo).toString());

		params.put("param", new JSONObject(action).toString());

		LoadingDialog.show(this);

		HttpUtil.postRequest(this, "https://service.recycle.example/u/v10/app", params,
				LoginInfo.class, new UpdateUserNameSuccessCallback(this),
				new UpdateUserNameErrorCallback(this));
	}

	@Override
	protected void initParams() {
		setContentView(R.layout.activity_update_user_name);
	}

	@Override
	protected void initViews() {
		nameInput = (EditText) findViewById(R.id.et_update_user_name);
		clearButton = (ImageView) findViewById(R.id.iv_clear_edit);
		confirmButton = (Button) findViewById(R.id.sure_login);

	}

	@Override
	protected void setListeners() {
		headerLeftButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		nameInput.addTextChangedListener(new NameTextWatcher(this));
	}

	@Override
	protected void setupUi() {
		titleView.setText("修改姓名");
		// The extra is applied only when it is non-empty; otherwise the input keeps the layout's
		// initial text.
		String userName = this.getIntent().getStringExtra("userName");
		if(!EmptyUtil.isEmpty(userName)) {
			nameInput.setText(userName);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.header_left_button:
				this.finish();
				overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
				break;
			case R.id.iv_clear_edit:
				// Only clears the text; no request is sent.
				nameInput.setText("");
				break;
			case R.id.sure_login:
				// Validation runs here, before any network call, so an empty name never reaches
				// updateNickName.
				String name = nameInput.getText().toString();
				if(EmptyUtil.isEmpty(name)) {
					ToastUtil.show(this, "姓名不能为空", Toast.LENGTH_LONG);
				} else {
					updateNickName(name);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("UpdateUserNameActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("UpdateUserNameActivity");
		MobclickAgent.onResume(this);
	}
}
