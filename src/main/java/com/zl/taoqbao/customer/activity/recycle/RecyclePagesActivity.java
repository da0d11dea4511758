/*
 * Price screen for waste paper in the recycle flow, mirroring the other category screens but with
 * a link to old clothes in place of this screen's own tab. Its lifecycle hooks work on shared view
 * fields: the layout is set, views are bound, clicks are wired to onClick and the price list is
 * filled from fixed data. A click either finishes the screen or opens a sibling recycle activity.
 */
package com.zl.taoqbao.customer.activity.recycle;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.base.BaseActivity;
import com.zl.taoqbao.customer.bean.innerbean.CansBean;

import java.util.ArrayList;
import java.util.List;

public class RecyclePagesActivity extends BaseActivity {
	private ListView cansList;
	private TextView immediatelyRecycle;
	private TextView cans;
	private TextView plasticBottle;
	private TextView oldClothes;
	private TextView householdAppliances;
	private TextView tel;

	@Override
	protected void initParams() {
		// Views looked up in initViews come from this layout, so it is set first.
		setContentView(R.layout.activity_recycle_pages);
	}

	@Override
	protected void initViews() {
		// These fields must be bound before setListeners attaches listeners to them.
		cansList = (ListView) findViewById(R.id.lv_cans_list);
		immediatelyRecycle = (TextView) findViewById(R.id.tv_immediately_recycle);
		cans = (TextView) findViewById(R.id.tv_cans);
		plasticBottle = (TextView) findViewById(R.id.tv_plastic_bottle);
		oldClothes = (TextView) findViewById(R.id.tv_old_clothes);
		householdAppliances = (TextView) findViewById(R.id.tv_household_appliances);
		tel = (TextView) findViewById(R.id.tv_tel);

	}

	@Override
	protected void setListeners() {
		headerLeftButton.setOnClickListener(this);
		immediatelyRecycle.setOnClickListener(this);
		cans.setOnClickListener(this);
		plasticBottle.setOnClickListener(this);
		oldClothes.setOnClickListener(this);
		householdAppliances.setOnClickListener(this);
		tel.setOnClickListener(this);

	}

	@Override
	protected void setupUi() {
		titleView.setText("回收价格");
		findViewById(R.id.ll_header_links).setVisibility(View.VISIBLE);
		List<CansBean> list = new ArrayList<CansBean>();
		// Builds ten identical local rows, each with a type, a unit price and a contextStr.
		for (int i = 0; i < 10; i++) {
			CansBean bean = new CansBean();
			bean.cansType = "报纸";
			bean.cansUnit = "0.80元/Kg";
			bean.contextStr="爱心";
			list.add(bean);
		}
		// Rows come from layout_list_item_cans, and each item's text is written into tv_cans_type.
		cansList.setAdapter(new ArrayAdapter<CansBean>(this, R.layout.layout_list_item_cans, R.id.tv_cans_type, list));
	}

	@Override
	public void onClick(View v) {
		// Remains null for the header back button and for any unmatched id, so no activity is
		// started for them.
		Intent intent = null;
		switch (v.getId()) {
		case R.id.header_left_button:
			// finish is followed by the back transition, so the back animation replaces the
			// default exit.
			finish();
			overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
			break;
		case R.id.tv_immediately_recycle:
			intent = new Intent(this, ChangeRecycleInfoActivity.class);
			break;
		case R.id.tv_cans:
			intent = new Intent(this, RecycleCansActivity.class);
			break;
		case R.id.tv_plastic_bottle:
			intent = new Intent(this, PlasticBottleActivity.class);
			break;
		case R.id.tv_old_clothes:
			intent = new Intent(this, RecycleOldClothesActivity.class);
			break;
		case R.id.tv_household_appliances:
			intent = new Intent(this, RecycleHouserholdAppActivity.class);
			break;
		}
		if (intent != null) {
			startActivity(intent);
			overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
		}
	}
}
