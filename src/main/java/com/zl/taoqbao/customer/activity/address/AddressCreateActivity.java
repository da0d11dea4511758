/*
 * Builds the form for adding a delivery address, where the user types a contact name, phone and
 * room number and picks a city, an estate and a building in turn. The estate and building are
 * picked on the two search screens that follow; they report back through onActivityResult, which
 * stores their ids and names in this activity's fields. The city list is requested from the server
 * when the UI is set up. On a valid submit, every field goes to the server in one request whose
 * callbacks handle the reply. Each pick is only allowed after the one before it.
 */
package com.zl.taoqbao.customer.activity.address;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.base.BaseActivity;
import com.zl.taoqbao.customer.bean.AddressInitBean;
import com.zl.taoqbao.customer.bean.innerbean.AddressAreaBean;
import com.zl.taoqbao.customer.bean.innerbean.AddressBuildingBean;
import com.zl.taoqbao.customer.bean.innerbean.AddressCityBean;
import com.zl.taoqbao.customer.bean.innerbean.CreateAddressBean;
import com.zl.taoqbao.customer.common.DialogHelper;
import com.zl.taoqbao.customer.common.EmptyUtil;
import com.zl.taoqbao.customer.common.HttpUtil;
import com.zl.taoqbao.customer.common.PhoneUtils;
import com.zl.taoqbao.customer.common.ToastUtil;
import com.zl.taoqbao.customer.common.UserInfoStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 新建收货地址
 * 
 * @package com.zl.taoqbao.customer.activity.address
 */
public class AddressCreateActivity extends BaseActivity {

	CheckBox defaultCheckBox;
	TextView cityText;
	private EditText nameEdit, phoneEdit, roomNumEdit;
	private LinearLayout cityLayout, houseLayout, houseNumberLayout;

	TextView houseText, houseNumberText, createButton;

	/**
	 * Names shown by the city picker dialog; this class never adds to it itself, it only hands the
	 * list to DialogHelper.showCityPicker.
	 */
	ArrayList<String> cityNames = new ArrayList<String>();
	public List<AddressCityBean> cityList;
	public List<AddressAreaBean> areaList;
	public List<AddressBuildingBean> buildingList;
	/**
	 * The three ids start empty and are sent as they stand in submitAddress; honeycombId and
	 * buildingId are set in onActivityResult.
	 */
	String cityId = "";
	String honeycombId = "";
	String buildingId = "";
	/**
	 * Sent as defaultStatus on submit; starts at 0 and is not changed by any code in this class.
	 */
	int defaultStatus = 0;

	@Override
	protected void initParams() {
		// The layout has to be set before initViews runs, because every findViewById call there
		// looks its view up in this layout.
		setContentView(R.layout.activity_address_update);

	}

	@Override
	protected void initViews() {

		nameEdit = (EditText) findViewById(R.id.et_user_name);
		phoneEdit = (EditText) findViewById(R.id.et_user_tel);
		cityLayout = (LinearLayout) findViewById(R.id.ll_address_city);
		cityText = (TextView) findViewById(R.id.tv_user_city);
		houseLayout = (LinearLayout) findViewById(R.id.ll_address_house);
		houseText = (TextView) findViewById(R.id.tv_user_house);
		houseNumberLayout = (LinearLayout) findViewById(R.id.ll_address_house_number);
		houseNumberText = (TextView) findViewById(R.id.tv_user_house_number);
		roomNumEdit = (EditText) findViewById(R.id.et_address_detail);
		defaultCheckBox = (CheckBox) findViewById(R.id.default_address);
		createButton = (TextView) findViewById(R.id.tv_create_address);
	}

	@Override
	protected void setListeners() {
		// Each click target is routed to this activity's own onClick, which switches on the view
		// id.
		headerLeftButton.setOnClickListener(this);
		cityLayout.setOnClickListener(this);
		houseLayout.setOnClickListener(this);
		houseNumberLayout.setOnClickListener(this);
		createButton.setOnClickListener(this);
		defaultCheckBox.setOnCheckedChangeListener(new DefaultAddressCheckListener(this));
	}

	@Override
	protected void setupUi() {
		titleView.setText("新建地址");
		// The city request only starts here; its result is handled by AddressCreateInitCallback,
		// which gets a reference to this activity.
		loadCities();
		cityList = new ArrayList<AddressCityBean>();
		areaList = new ArrayList<AddressAreaBean>();
		buildingList = new ArrayList<AddressBuildingBean>();
	}

	private void loadCities() {
		// The server expects a nested envelope: actionInfo is serialized to a JSON string and
		// stored as action_info, and the whole action is then serialized again under the single
		// form key param.
		Map<String, String> actionInfo = new HashMap<String, String>();
		Map<String, Object> action = new HashMap<String, Object>();
		Map<String, Object> params = new HashMap<String, Object>();
		actionInfo.put("imei", PhoneUtils.getDeviceId(this));
		action.put("action_name", "getAddressDataInit");
		action.put("action_info", new JSONObject(actionInfo).toString());
		params.put("param", new JSONObject(action).toString());
		HttpUtil.postRequest(this, "https://service.store.example/u/v10/app", params,
				AddressInitBean.class, new AddressCreateInitCallback(this),
				new AddressCreateErrorCallback(this));
	}

	/**
	 * Reads the two text fields and the stored ids, wraps them in the same param envelope as
	 * loadCities, and posts them as an AddCustomerAddressInfo action.
	 */
	private void submitAddress() {
		String name = nameEdit.getText().toString();
		String phone = phoneEdit.getText().toString();

		// Object values let defaultStatus go into the JSON as a number rather than a string.
		Map<String, Object> actionInfo = new HashMap<String, Object>();
		Map<String, Object> action = new HashMap<String, Object>();
		Map<String, Object> params = new HashMap<String, Object>();
		actionInfo.put("imei", PhoneUtils.getDeviceId(this));
		actionInfo.put("customerId",
				UserInfoStore.getLoginInfo(this).customerId);
		actionInfo.put("linkmanName", name);
		actionInfo.put("linkmanPhone", phone);
		actionInfo.put("cityId", cityId);
		actionInfo.put("honeycombId", honeycombId);
		actionInfo.put("buildingId", buildingId);
		actionInfo.put("roomNum", roomNumEdit.getText().toString());
		actionInfo.put("defaultStatus", defaultStatus);
		action.put("action_name", "AddCustomerAddressInfo");
		action.put("action_info", new JSONObject(actionInfo).toString());
		params.put("param", new JSONObject(action)
				.toString());
		// The same failure callback object fills two callback slots, with null between them.
		AddressCreateFailureCallback failureCallback = new AddressCreateFailureCallback(this);
		HttpUtil.postRequestWithCallbacks(this, "https://service.store.example/u/v10/app", params,
				CreateAddressBean.class, new AddressCreateSuccessCallback(this),
				failureCallback, null, failureCallback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A screen closed with no result intent leaves every field unchanged.
		if (data != null) {
			// Both search screens are started with request code 1, so the result code is what
			// tells them apart; AddressSearchActivity returns 1004 with an estate.
			switch (resultCode) {
				case 1004: {
					String addressName = data.getStringExtra("addressName");
					String addressId = data.getStringExtra("addressId");
					houseText.setText(addressName);
					// A new estate clears the shown building, so the submit check on
					// houseNumberText makes the user pick a building again.
					houseNumberText.setText("");
					honeycombId = addressId;
					break;
				}
				// The result code 1003 means a building was returned; its name is shown and its id
				// is kept for the submit.
				case 1003: {
					String addressName = data.getStringExtra("addressName");
					String addressId = data.getStringExtra("addressId");
					houseNumberText.setText(addressName);
					buildingId = addressId;
					break;
				}
				default:
					break;
			}
		}
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.header_left_button:
				finish();
				overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
				break;
			case R.id.ll_address_city: {
				// The picker lists cityNames, and the chosen city is handed to
				// AddressCreateAreaPickCallback.
				DialogHelper.showCityPicker(AddressCreateActivity.this, cityNames,
						new AddressCreateAreaPickCallback(this));
				break;
			}
			case R.id.ll_address_house: {
				// An empty city text blocks the estate search. For example, with no city chosen, a
				// tap only shows the toast.
				if (EmptyUtil.isEmpty(cityText.getText().toString())) {
					ToastUtil.show(AddressCreateActivity.this, "请先选择城市", Toast.LENGTH_LONG);
				} else {
					startActivityForResult(new Intent(AddressCreateActivity.this,
							AddressSearchActivity.class), 1);
				}
				break;
			}
			case R.id.ll_address_house_number: {
				if (EmptyUtil.isEmpty(cityText.getText().toString())) {
					ToastUtil.show(AddressCreateActivity.this, "请先选择城市", Toast.LENGTH_LONG);
				} else if (EmptyUtil.isEmpty(houseText.getText().toString())) {
					ToastUtil.show(AddressCreateActivity.this, "请先选择小区", Toast.LENGTH_LONG);
				} else {
					// The building search is given the chosen estate's id, so it can load that
					// estate's buildings.
					Intent intent = new Intent(AddressCreateActivity.this,
							AddressSearchBuildNumberActivity.class);
					intent.putExtra("honeycombId", honeycombId);
					startActivityForResult(intent, 1);
				}
				break;
			}
			case R.id.tv_create_address: {
				// The checks run in form order, and only the first empty field is reported;
				// submitAddress runs only when all six hold text.
				if (EmptyUtil.isEmpty(nameEdit.getText().toString())) {
					ToastUtil.show(AddressCreateActivity.this, "请填写联系人姓名", Toast.LENGTH_LONG);
				} else if (EmptyUtil.isEmpty(phoneEdit.getText().toString())) {
					ToastUtil.show(AddressCreateActivity.this, "请填写联系人电话", Toast.LENGTH_LONG);
				} else if (EmptyUtil.isEmpty(cityText.getText().toString())) {
					ToastUtil.show(AddressCreateActivity.this, "请选择城市", Toast.LENGTH_LONG);
				} else if (EmptyUtil.isEmpty(houseText.getText().toString())) {
					ToastUtil.show(AddressCreateActivity.this, "请选择小区", Toast.LENGTH_LONG);
				} else if (EmptyUtil.isEmpty(houseNumberText.getText()
						.toString())) {
					ToastUtil.show(AddressCreateActivity.this, "请选择楼宇", Toast.LENGTH_LONG);
				} else if (EmptyUtil.isEmpty(roomNumEdit.getText().toString())) {
					ToastUtil.show(AddressCreateActivity.this, "请填写门牌号", Toast.LENGTH_LONG);
				} else {
					// Disabling the button before the request stops repeated taps from sending the
					// same address again while it is pending.
					createButton.setEnabled(false);
					submitAddress();
					MobclickAgent.onEvent(this, "address_create");
				}
				break;
			}
		}
	}


	@Override
	public void onPause() {
		super.onPause();
		// The page name given to onPageEnd must match the one given to onPageStart in onResume, so
		// the two calls pair up.
		MobclickAgent.onPageEnd("AddressCreateActivity"); 
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("AddressCreateActivity");
		MobclickAgent.onResume(this);
	}
}
