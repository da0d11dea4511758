/*
 * Shows the household-appliance price page inside the detail screen. loadData creates two empty
 * lists, binds them through CansLabelAdapter and HouseholdApplianceAdapter to the two ListViews,
 * then posts a wastePrice request for the type id from getWasteTypeFive; the reply goes to
 * HouseholdDetailCallback or HouseholdErrorCallback. Taps on the title list go to
 * SmallTypeClickListener. The recycle button sends a user with no customerId to login, refuses
 * with a toast while orderStatus is "1", and otherwise opens the order screen with the same type
 * id.
 */
package com.zl.taoqbao.customer.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.activity.login.LoginActivity;
import com.zl.taoqbao.customer.activity.recycle.ChangeRecycleInfoActivity;
import com.zl.taoqbao.customer.activity.recycle.ReCycleDetailActivity;
import com.zl.taoqbao.customer.adapter.CansLabelAdapter;
import com.zl.taoqbao.customer.adapter.HouseholdApplianceAdapter;
import com.zl.taoqbao.customer.base.BaseFragment;
import com.zl.taoqbao.customer.bean.RecycleDetialBean;
import com.zl.taoqbao.customer.bean.innerbean.SmallTypeBean;
import com.zl.taoqbao.customer.bean.innerbean.WasteInfosBean;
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

public class RecycleHouserholdAppFragment extends BaseFragment implements
		View.OnClickListener {
	private TextView recycleButton;
	private ListView cansListView;
	private ListView titleListView;

	/**
	 * Created in loadData over the wasteInfos and smallTypes lists made there.
	 */
	CansLabelAdapter cansAdapter;
	HouseholdApplianceAdapter titleAdapter;
	
	List<WasteInfosBean> wasteInfos;
	List<SmallTypeBean> smallTypes;

	/**
	 * Null until assigned; onClick blocks a new order only when it equals "1".
	 */
	String orderStatus;
	List<WasteInfosBean> recycleType;
	String addressFlag;

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.activity_recycle_houserhold, container,false);
		return view;
	}

	@Override
	protected void initViews() {
		cansListView = (ListView) rootView.findViewById(R.id.lv_cans_list);
		titleListView = (ListView) rootView.findViewById(R.id.lv_elect_title_list);
		recycleButton = (TextView) rootView.findViewById(R.id.tv_immediately_recycle);
	}
	
	@Override
	protected void afterLoad() {
		recycleButton.setOnClickListener(this);
		// The listener receives this fragment, so it can reach the fragment's lists and adapters.
		titleListView.setOnItemClickListener(new SmallTypeClickListener(this));
	}

	@Override
	protected void loadData() {
		// The lists and adapters are created before the request is posted, so the views have
		// adapters before any reply arrives.
		smallTypes = new ArrayList<SmallTypeBean>();
		wasteInfos = new ArrayList<WasteInfosBean>();
		cansAdapter = new CansLabelAdapter(context, wasteInfos);
		titleAdapter = new HouseholdApplianceAdapter(context, smallTypes);
		cansListView.setAdapter(cansAdapter);
		titleListView.setAdapter(titleAdapter);
		loadWastePrices();
	}
	
	@Override
	protected void setListeners() {
		
	}

	@Override
	public void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {
		case R.id.tv_immediately_recycle:
			// 立即回收
			if (EmptyUtil.isEmpty(UserInfoStore.getLoginInfo(context).customerId)) {
				intent = new Intent(context, LoginActivity.class);
			} else {
				if ("1".equals(orderStatus)) {
					ToastUtil.show(context, "您还有未完成的订单,请等待订单完成后再下单", Toast.LENGTH_LONG);
				} else {
					intent = new Intent(context, ChangeRecycleInfoActivity.class);
					// bigTypeid carries the same id that loadWastePrices sends as tid, so the
					// order screen opens on this category.
					intent.putExtra("bigTypeid",
							UserInfoStore.getWasteTypeFive(context));
					MobclickAgent.onEvent(context,"recycle_detai_Houserhold_start_recycle");
				}
			}
			break;
		}
		// The cast throws ClassCastException unless getActivity() returns a ReCycleDetailActivity.
		if (intent != null) {
			startActivity(intent);
			((ReCycleDetailActivity) getActivity()).overridePendingTransition(
					R.anim.activity_enter, R.anim.activity_exit);
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Pairs with onPageEnd in onPause; unlike the home screen, resuming does not re-request
		// prices.
		MobclickAgent.onPageStart("RecycleHouserholdAppFragment");
	}

	/**
	 * 查看回收物品的大项（大类）
	 */
	private void loadWastePrices() {
		// Called only from loadData; the request body nests actionInfo as a string inside action,
		// and action as a string under param.
		Map<String, String> actionInfo = new HashMap<String, String>();
		Map<String, String> action = new HashMap<String, String>();
		Map<String, Object> params = new HashMap<String, Object>();
		actionInfo.put("imei", PhoneUtils.getDeviceId(context));
		actionInfo.put("tid",UserInfoStore.getWasteTypeFive(context));
		actionInfo.put("customerId", UserInfoStore.getLoginInfo(context).customerId);
		action.put("action_name", "wastePrice");
		action.put("action_info", new JSONObject(actionInfo).toString());
		params.put("param", new JSONObject(action).toString());
		HttpUtil.postRequest(context, 
				"https://service.recycle.example/u/v10/app", 
				params,
				RecycleDetialBean.class, 
				new HouseholdDetailCallback(this),
				new HouseholdErrorCallback(this));
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("RecycleHouserholdAppFragment");
	}

}
