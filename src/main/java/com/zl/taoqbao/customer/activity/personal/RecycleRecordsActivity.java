/*
 * Shows the customer's recycling history: setupUi binds an adapter over an empty orders list, then
 * loadRecords posts a getCustomerCollectionOrders request for page pageNo while a loading dialog
 * is shown. Success and failure go to the records callbacks, and showWasteTotals writes
 * per-category counts from wasteInfos into the summary views. The layout must be set in initParams
 * before initViews looks up those views. The back header button finishes with the back animation,
 * and analytics page tracking runs in onPause and onResume.
 */
package com.zl.taoqbao.customer.activity.personal;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.adapter.RecycleRecordsAdapter;
import com.zl.taoqbao.customer.base.BaseActivity;
import com.zl.taoqbao.customer.bean.RecordsBean;
import com.zl.taoqbao.customer.bean.innerbean.RecordsOrderBean;
import com.zl.taoqbao.customer.bean.innerbean.WasteInfosBean;
import com.zl.taoqbao.customer.common.HttpUtil;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.PhoneUtils;
import com.zl.taoqbao.customer.common.UserInfoStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RecycleRecordsActivity extends BaseActivity {

	/**
	 * Page number sent with each request; it starts at 1 and no code in this class changes it.
	 */
	private int pageNo = 1;
	private TextView plasticBottleNumber;
	private TextView cansNumber;
	private TextView pagesNumber;
	private TextView oldClothesNumber;
	private TextView householdAppliancesNumber;
	private TextView otherNumber;
	private ListView recordsList;

	/**
	 * Per-category totals; only the first four entries are read, in an order that matches the
	 * summary views.
	 */
	List<WasteInfosBean> wasteInfos;
	List<RecordsOrderBean> orders;
	RecycleRecordsAdapter adapter;

	/**
	 * The request is nested twice: actionInfo is serialized to a JSON string under action_info,
	 * and that action map is serialized again under the single form field param, giving
	 * param={"action_name":"getCustomerCollectionOrders","action_info":"{\"pageNo\":1,...}"}.
	 */
	private void loadRecords() {
		Map<String, Object> actionInfo = new HashMap<String, Object>();

		Map<String, Object> action = new HashMap<String, Object>();

		Map<String, Object> params = new HashMap<String, Object>();

		actionInfo.put("imei", PhoneUtils.getDeviceId(this));
		actionInfo.put("pageNo", pageNo);
		actionInfo.put("customerId",
				UserInfoStore.getLoginInfo(this).customerId);

		action.put("action_name", "getCustomerCollectionOrders");
		action.put("action_info", new JSONObject(actionInfo).toString());

		params.put("param", new JSONObject(action).toString());

		LoadingDialog.show(this);

		HttpUtil.postRequest(this, "https://service.recycle.example/u/v10/app", params,
				RecordsBean.class, new RecycleRecordsSuccessCallback(this),
				new RecycleRecordsErrorCallback(this));
	}

	/**
	 * Writes nothing unless at least four entries are present, so a null or short list leaves the
	 * previous numbers on screen; entries 0 to 3 go to the plastic bottle, cans, pages and old
	 * clothes views.
	 */
	final void showWasteTotals() {
		if (wasteInfos != null && wasteInfos.size() >= 4) {
			plasticBottleNumber.setText(wasteInfos.get(0).wasteNumber);
			cansNumber.setText(wasteInfos.get(1).wasteNumber);
			pagesNumber.setText(wasteInfos.get(2).wasteNumber);
			oldClothesNumber.setText(wasteInfos.get(3).wasteNumber);
		}

	}

	@Override
	protected void initParams() {
		setContentView(R.layout.activity_recycling_records);

	}

	@Override
	protected void initViews() {

		// These lookups must run before setListeners and setupUi, which use the views found here.
		plasticBottleNumber = (TextView) findViewById(R.id.tv_plastic_bottle_number);
		cansNumber = (TextView) findViewById(R.id.tv_cans_number);
		pagesNumber = (TextView) findViewById(R.id.tv_pages_number);
		oldClothesNumber = (TextView) findViewById(R.id.tv_old_clothes_number);
		householdAppliancesNumber = (TextView) findViewById(R.id.tv_household_appliances_number);
		otherNumber = (TextView) findViewById(R.id.tv_other_number);
		recordsList = (ListView) findViewById(R.id.lv_recycle_records_list);
	}

	@Override
	protected void setListeners() {
		headerLeftButton.setOnClickListener(this);

		recordsList.setOnItemClickListener(new RecycleRecordsItemClickListener(this));
	}

	@Override
	protected void setupUi() {
		titleView.setText("回收记录");
		// The adapter is built over this list before the first request, so the list view already
		// has an adapter when any response arrives.
		orders = new ArrayList<RecordsOrderBean>();
		adapter = new RecycleRecordsAdapter(this, orders);
		recordsList.setAdapter(adapter);

		loadRecords();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.header_left_button:
				this.finish();
				overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
				break;

			default:
				break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("RecycleRecordsActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("RecycleRecordsActivity");
		MobclickAgent.onResume(this);
	}
}
