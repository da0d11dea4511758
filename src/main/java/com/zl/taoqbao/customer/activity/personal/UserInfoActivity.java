/*
 * Shows and edits the customer profile. setupUi fills the five age labels and two sex labels and
 * sets up the avatar loader and picker; then loadUserInfo requests getCustomerInfo, and
 * UserInfoLoadCallback passes the result to showUserInfo. Tapping a row opens either the name
 * editor for a result or a list picker for sex or age. updateSex and updateAgeGroup post
 * updateCustomerInfo requests, and their success callbacks update sexText and ageText from
 * pendingSex and ageGroups. onActivityResult applies a returned name or hands other results to the
 * photo picker.
 */
package com.zl.taoqbao.customer.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.base.BaseActivity;
import com.zl.taoqbao.customer.bean.LoginInfo;
import com.zl.taoqbao.customer.common.DialogHelper;
import com.zl.taoqbao.customer.common.EmptyUtil;
import com.zl.taoqbao.customer.common.HttpUtil;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.LogUtil;
import com.zl.taoqbao.customer.common.PhoneUtils;
import com.zl.taoqbao.customer.common.PhotoPicker;
import com.zl.taoqbao.customer.common.UserInfoStore;
import com.zl.taoqbao.customer.views.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 个人信息界面
 *
 * **/
public class UserInfoActivity extends BaseActivity {

	private LinearLayout headRow;
	private CircleImageView headImage;
	private LinearLayout nameRow;
	private TextView nameText;
	private LinearLayout phoneRow;
	private TextView phoneText;
	private LinearLayout sexRow;
	/**
	 * Package-visible; SexUpdateSuccessCallback sets it after a confirmed update.
	 */
	TextView sexText;
	private LinearLayout ageRow;
	/**
	 * Package-visible; AgeUpdateSuccessCallback sets it from ageGroups after a confirmed update.
	 */
	TextView ageText;
	private Button logoutButton;


	/**
	 * Label that SexUpdateSuccessCallback shows when the server confirms; it must be set before
	 * updateSex is called, or the old value is displayed.
	 */
	String pendingSex = ""; // 待修改的性别
	private ArrayList sexOptions = new ArrayList();
	private ImageLoader imageLoader2;
	private DisplayImageOptions displayOptions;

	private PhotoPicker avatarPicker;

	/**
	 * Age labels in server index order: a label's position is the ageGroup value sent and
	 * received, so 0 is the first label and 4 the last.
	 */
	ArrayList<String> ageGroups = new ArrayList<String>();


	/**
	 * Sends the picker position itself as ageGroup; the label is shown only when
	 * AgeUpdateSuccessCallback runs with the same index.
	 */
	void updateAgeGroup(final int ageIndex) {
		Map<String, Object> actionInfo = new HashMap<String, Object>();

		Map<String, Object> action = new HashMap<String, Object>();

		Map<String, Object> params = new HashMap<String, Object>();

		actionInfo.put("imei", PhoneUtils.getDeviceId(this));
		actionInfo.put("customerId",
				UserInfoStore.getLoginInfo(this).customerId);
		actionInfo.put("ageGroup", ageIndex);

		action.put("action_name", "updateCustomerInfo");
		action.put("action_info", new JSONObject(actionInfo).toString());

		params.put("param", new JSONObject(action).toString());

		LoadingDialog.show(this);

		HttpUtil.postRequest(this, "https://service.recycle.example/u/v10/app", params,
				LoginInfo.class, new AgeUpdateSuccessCallback(this, ageIndex),
				new AgeUpdateErrorCallback(this));
	}


	/**
	 * Fills only the fields that are non-empty in the response, so missing values keep whatever
	 * the views already show.
	 */
	void showUserInfo(LoginInfo info) {
		String headUrl = info.headPicUrl;
		String userName = info.nickName;
		String phone = info.phone;
		String sex = info.sex;
		String age = info.ageGroup;

		if (!EmptyUtil.isEmpty(headUrl)) {
			imageLoader2.displayImage(headUrl, headImage, displayOptions);
		}
		if (!EmptyUtil.isEmpty(userName)) {
			nameText.setText(userName);
		}
		if (!EmptyUtil.isEmpty(phone)) {
			phoneText.setText(phone);
		}
		if (!EmptyUtil.isEmpty(sex)) {
			// Sex code 1 shows 男 and 2 shows 女; any other code leaves the text unchanged.
			if ("1".equals(sex)) {
				sexText.setText("男");
			} else if ("2".equals(sex)) {
				sexText.setText("女");
			}
		}

		if (!EmptyUtil.isEmpty(age)) {
			// -1 marks that there is no index: a value that does not parse as an integer is logged
			// and leaves the age text unchanged, while "3" shows the fourth label in ageGroups.
			int index = -1;
			try {
				index = Integer.parseInt(age);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (index >= 0) {
				ageText.setText(ageGroups.get(index));
			}
		}

	}


	/**
	 * Sends sex under the sex key; the displayed text changes only in the success callback.
	 */
	final void updateSex(final String sex) {
		Map<String, Object> actionInfo = new HashMap<>();

		Map<String, Object> action = new HashMap<>();

		Map<String, Object> params = new HashMap<>();

		actionInfo.put("imei", PhoneUtils.getDeviceId(this));
		actionInfo.put("customerId", UserInfoStore.getLoginInfo(this).customerId);
		actionInfo.put("sex", sex);

		action.put("action_name", "updateCustomerInfo");
		action.put("action_info", new JSONObject(actionInfo).toString());

		params.put("param", new JSONObject(action).toString());

		LoadingDialog.show(this);
		HttpUtil.postRequest(this, "https://service.recycle.example/u/v10/app", params, LoginInfo.class, new SexUpdateSuccessCallback(this), new SexUpdateErrorCallback(this));
	}

	/**
	 * Both pickers reuse DialogHelper.showCityPicker, each with its own option list and selection
	 * listener.
	 */
	private void showSexPicker() {
		DialogHelper.showCityPicker(this, sexOptions, new GenderSelectListener(this));
	}

	private void showAgePicker() {
		DialogHelper.showCityPicker(this, ageGroups, new AgeGroupSelectListener(this));
	}

	/**
	 * Requests the full profile with only imei and customerId; the response is parsed as LoginInfo
	 * and handed to UserInfoLoadCallback or UserInfoErrorCallback.
	 */
	private void loadUserInfo() {
		Map<String, Object> actionInfo = new HashMap<String, Object>();

		Map<String, Object> action = new HashMap<String, Object>();

		Map<String, Object> params = new HashMap<String, Object>();

		actionInfo.put("imei", PhoneUtils.getDeviceId(this));
		actionInfo.put("customerId",
				UserInfoStore.getLoginInfo(this).customerId);

		action.put("action_name", "getCustomerInfo");
		action.put("action_info", new JSONObject(actionInfo).toString());

		params.put("param", new JSONObject(action).toString());

		LoadingDialog.show(this);

		HttpUtil.postRequest(this, "https://service.recycle.example/u/v10/app", params,
				LoginInfo.class, new UserInfoLoadCallback(this),
				new UserInfoErrorCallback(this));
	}

	@Override
	protected void initParams() {
		setContentView(R.layout.activity_user_info);
	}

	@Override
	protected void initViews() {
		headRow = (LinearLayout) findViewById(R.id.rlt_head);
		headImage = (CircleImageView) findViewById(R.id.img_header);
		nameRow = (LinearLayout) findViewById(R.id.real_user_name);
		nameText = (TextView) findViewById(R.id.txv_user_name);
		phoneRow = (LinearLayout) findViewById(R.id.real_phone);
		phoneText = (TextView) findViewById(R.id.txv_user_phone);
		sexRow = (LinearLayout) findViewById(R.id.real_sex);
		sexText = (TextView) findViewById(R.id.txv_user_sex);
		ageRow = (LinearLayout) findViewById(R.id.real_age);
		ageText = (TextView) findViewById(R.id.txv_user_age);
		logoutButton = (Button) findViewById(R.id.cancle_login);

	}

	@Override
	protected void setListeners() {
		headerLeftButton.setOnClickListener(this);

		headRow.setOnClickListener(this);
		nameRow.setOnClickListener(this);
		sexRow.setOnClickListener(this);
		ageRow.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
	}

	@Override
	protected void setupUi() {
		titleView.setText("个人信息");

		// Lists are cleared before filling so a repeated setupUi does not duplicate labels.
		ageGroups.clear();
		ageGroups.add("花季雨季期(18岁以下)");
		ageGroups.add("豆蔻纯情期(18-25岁)");
		ageGroups.add("青葱正当年(25-35岁)");
		ageGroups.add("半醒半惑期(35-45岁)");
		ageGroups.add("阿弥陀佛期(45岁以上)");

		sexOptions.clear();
		sexOptions.add("男");
		sexOptions.add("女");

		// The default head icon is used while loading, for an empty URL and on failure, and images
		// are cached in memory and on disk.
		imageLoader2 = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.user_info_head_icon_default)
				.showImageForEmptyUri(R.mipmap.user_info_head_icon_default)
				.showImageOnFail(R.mipmap.user_info_head_icon_default)
				.cacheInMemory(true).cacheOnDisk(true).build();

		avatarPicker = new PhotoPicker(this, 17, 18, 500);

		// Runs last so the label lists and image options exist before showUserInfo can use them.
		loadUserInfo();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A name result with data updates the name text and then still falls through to the checks
		// below; the same result code without data returns at once.
		if (resultCode == 1010) {
			if (null != data) {
				String name = data.getStringExtra("userName");
				nameText.setText(name);
				LogUtil.log(UserInfoActivity.class, "customerName--->" + name);
			} else {
				return;
			}
		}
		// Cancelled results stop here, so the photo picker never sees them.
		if (resultCode == Activity.RESULT_CANCELED) {
			return;
		}
		// The picker reports whether the result was its own; only then is its bitmap put into the
		// head image.
		if (avatarPicker.onActivityResult(requestCode, resultCode, data)) {
			headImage.setImageBitmap(avatarPicker.getBitmap(true));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.header_left_button:
				this.finish();
				overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
				break;
			case R.id.real_user_name:
				// Passes the current name text so the editor opens pre-filled; the reply is read
				// in onActivityResult by its result code.
				Intent intent = new Intent(UserInfoActivity.this,
						UpdateUserNameActivity.class);
				intent.putExtra("userName", nameText.getText().toString());
				startActivityForResult(intent, 1);
				overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
				break;
			case R.id.real_sex:
				showSexPicker();
				break;
			case R.id.real_age:
				showAgePicker();// 设置年龄
				break;
			case R.id.cancle_login:
				// Asks for confirmation first; what follows is handled by UserInfoLogoutListener.
				DialogHelper.showAlert(this, 0, "", "确定退出登录吗?", true,
						new UserInfoLogoutListener(this));
				break;
			default:
				break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("UserInfoActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("UserInfoActivity");
		MobclickAgent.onResume(this);
	}
}
