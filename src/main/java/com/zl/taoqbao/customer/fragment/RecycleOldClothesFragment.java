/*
 * Shows the old-clothes price page inside the detail screen. loadData creates an empty list, binds
 * it through CansFavoriteAdapter to the ListView, and posts a wastePrice request for the type id
 * from getWasteTypeFour; the reply goes to OldClothesDetailCallback or OldClothesErrorCallback.
 * The recycle button sends a user with no customerId to login, refuses with a toast while
 * orderStatus is "1", and otherwise opens the order screen with that same type id and records an
 * analytics event.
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
import com.zl.taoqbao.customer.adapter.CansFavoriteAdapter;
import com.zl.taoqbao.customer.base.BaseFragment;
import com.zl.taoqbao.customer.bean.RecycleDetialBean;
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

/**
 * 旧衣服
 */
public class RecycleOldClothesFragment extends BaseFragment implements
		View.OnClickListener {
	private TextView recycleButton;
	private ListView listView;
	TextView bottleFoodText;

	/**
	 * Created in loadData over the wasteInfos list made there.
	 */
	CansFavoriteAdapter clothesAdapter;

	List<WasteInfosBean> wasteInfos;

	/**
	 * Null until assigned; onClick blocks a new order only when it equals "1".
	 */
	String orderStatus;
	String addressFlag;

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.activity_old_clothes_pages, container,false);
		return view;
	}
	
	@Override
	protected void initViews() {
		listView = (ListView) rootView.findViewById(R.id.lv_cans_list);
		recycleButton = (TextView) rootView.findViewById(R.id.tv_immediately_recycle);
		bottleFoodText = (TextView) rootView.findViewById(R.id.tv_bottle_food);
	}
	
	@Override
	protected void afterLoad() {
		recycleButton.setOnClickListener(this);
	}

	@Override
	protected void loadData() {
		// The list and adapter exist before the request is posted, so the ListView has an adapter
		// before any reply arrives.
		wasteInfos = new ArrayList<WasteInfosBean>();
		clothesAdapter = new CansFavoriteAdapter(context, wasteInfos);
		listView.setAdapter(clothesAdapter);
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
					// bigTypeid is the same getWasteTypeFour id that loadWastePrices sends as tid,
					// so the order screen starts on old clothes.
					intent.putExtra("bigTypeid",
							UserInfoStore.getWasteTypeFour(context));
					MobclickAgent.onEvent(context,"recycle_detai_oldClothes_start_recycle");
				}
			}
			break;
		default:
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
		// Pairs with onPageEnd in onPause; resuming does not re-request prices.
		MobclickAgent.onPageStart("RecycleOldClothesFragment");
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
		actionInfo.put("tid", UserInfoStore.getWasteTypeFour(context));
		actionInfo.put("customerId", UserInfoStore.getLoginInfo(context).customerId);
		action.put("action_name", "wastePrice");
		action.put("action_info", new JSONObject(actionInfo).toString());
		params.put("param", new JSONObject(action).toString());
		// The reply is parsed as RecycleDetialBean and handed to callbacks that hold this
		// fragment.
		HttpUtil.postRequest(context,
				"https://service.recycle.example/u/v10/app",
				params,
				RecycleDetialBean.class,
				new OldClothesDetailCallback(this),
				new OldClothesErrorCallback(this));
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("RecycleOldClothesFragment");
	}

}
