/*
 * Lists the buildings of one estate, whose id arrives as the honeycombId intent extra. setupUi
 * binds an empty list to the adapter first, and then asks the server for that estate's buildings.
 * The reply goes to AddressBuildNumberListCallback, and taps go to
 * AddressBuildNumberItemClickListener; both are given this activity.
 */
package com.zl.taoqbao.customer.activity.address;

import android.view.View;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.adapter.AddressSearchAdapter;
import com.zl.taoqbao.customer.base.BaseActivity;
import com.zl.taoqbao.customer.bean.innerbean.AddressBuildingBean;
import com.zl.taoqbao.customer.bean.innerbean.BuildingListBean;
import com.zl.taoqbao.customer.common.EmptyUtil;
import com.zl.taoqbao.customer.common.HttpUtil;
import com.zl.taoqbao.customer.common.PhoneUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 收货地址搜索小区楼宇号
 * 
 * @package com.zl.taoqbao.customer.activity.address
 */
public class AddressSearchBuildNumberActivity extends BaseActivity {

	private ListView buildingListView;
	List<AddressBuildingBean> buildings;
	AddressSearchAdapter buildingAdapter;

	@Override
	protected void initParams() {
		setContentView(R.layout.activity_address_search_build_number);
	}

	@Override
	protected void initViews() {

		buildingListView = (ListView) findViewById(R.id.lv_building_list);
	}

	@Override
	protected void setListeners() {
		headerLeftButton.setOnClickListener(this);
		buildingListView.setOnItemClickListener(new AddressBuildNumberItemClickListener(this));
	}

	@Override
	protected void setupUi() {
		titleView.setText("地址搜索");
		String honeycombId = getIntent().getStringExtra("honeycombId");
		// The list is created only if it does not exist yet, so the adapter always gets a list
		// object even before any data arrives.
		if (buildings == null) {
			buildings = new ArrayList<AddressBuildingBean>();
		}
		buildingAdapter = new AddressSearchAdapter(this, buildings);
		buildingListView.setAdapter(buildingAdapter);
		// With no estate id, no request is sent, and the list stays empty.
		if (!EmptyUtil.isEmpty(honeycombId)) {
			loadBuildings(honeycombId);
		}
	}

	/**
	 * Uses the same nested param envelope as the other address requests. The request key is
	 * spelled honeyCombId, with a capital C, unlike the intent extra honeycombId.
	 */
	private void loadBuildings(String honeycombId) {
		Map<String, String> actionInfo = new HashMap<String, String>();
		Map<String, Object> action = new HashMap<String, Object>();
		Map<String, Object> params = new HashMap<String, Object>();
		actionInfo.put("imei", PhoneUtils.getDeviceId(this));
		actionInfo.put("honeyCombId", honeycombId);
		action.put("action_name", "getBuildingData");
		action.put("action_info", new JSONObject(actionInfo).toString());
		params.put("param", new JSONObject(action).toString());
		// The reply is parsed as a BuildingListBean; a failure goes to
		// AddressBuildNumberErrorCallback instead.
		HttpUtil.postRequest(this,
				"https://service.store.example/u/v10/app", params,
				BuildingListBean.class,
				new AddressBuildNumberListCallback(this),
				new AddressBuildNumberErrorCallback(
						this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.header_left_button:
				finish();
				overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
				break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Both of these calls use the same page name as onResume, so the start and end of each
		// visit pair up.
		MobclickAgent.onPageEnd("AddressSearchBuildNumberActivity"); 
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("AddressSearchBuildNumberActivity");
		MobclickAgent.onResume(this);
	}
}
