/*
 * Price screen for household appliances in the recycle flow: it inflates its layout, binds the
 * category tabs, fills two lists with fixed local data and sends tab clicks to the sibling recycle
 * screens. The four lifecycle hooks share state through the view fields, so initParams must set
 * the content view before initViews looks views up. initViews must also finish before setListeners
 * and setupUi touch those fields. onClick either closes the screen with the back animation or
 * starts another activity with the forward animation.
 */
package com.zl.taoqbao.customer.activity.recycle;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.adapter.CansLabelAdapter;
import com.zl.taoqbao.customer.adapter.HouseholdApplianceAdapter;
import com.zl.taoqbao.customer.base.BaseActivity;
import com.zl.taoqbao.customer.bean.innerbean.CansBean;

import java.util.ArrayList;
import java.util.List;

public class RecycleHouserholdAppActivity extends BaseActivity {
	private ListView cansList;
	private ListView electTitleList;
	private TextView immediatelyRecycle;
	private TextView cans;
	private TextView plasticBottle;
	private TextView pages;
	private TextView oldClothes;
	private TextView tel;
	private CansLabelAdapter cansAdapter;
	private HouseholdApplianceAdapter electTitleAdapter;

	@Override
	protected void initParams() {
		// findViewById in initViews only finds views inside this layout, so the layout has to be
		// set first.
		setContentView(R.layout.activity_recycle_houserhold);
	}

	@Override
	protected void initViews() {
		// setListeners registers click listeners on these fields, so they must be bound before it
		// runs.
		cansList = (ListView) findViewById(R.id.lv_cans_list);
		electTitleList = (ListView) findViewById(R.id.lv_elect_title_list);
		immediatelyRecycle = (TextView) findViewById(R.id.tv_immediately_recycle);
		cans = (TextView) findViewById(R.id.tv_cans);
		plasticBottle = (TextView) findViewById(R.id.tv_plastic_bottle);
		pages = (TextView) findViewById(R.id.tv_pages);
		oldClothes = (TextView) findViewById(R.id.tv_old_clothes);
		tel = (TextView) findViewById(R.id.tv_tel);

	}

	@Override
	protected void setListeners() {
		headerLeftButton.setOnClickListener(this);
		immediatelyRecycle.setOnClickListener(this);
		plasticBottle.setOnClickListener(this);
		cans.setOnClickListener(this);
		pages.setOnClickListener(this);
		oldClothes.setOnClickListener(this);
		tel.setOnClickListener(this);

	}

	@Override
	protected void setupUi() {
		titleView.setText("回收价格");
		findViewById(R.id.ll_header_links).setVisibility(View.VISIBLE);
		List<CansBean> list = new ArrayList<CansBean>();
		List<String> electList = new ArrayList<String>();
		electList.add("冰箱");
		electList.add("电脑");
		electList.add("电视");
		electList.add("空调");
		electList.add("洗衣机");
		electList.add("热水器");
		electList.add("厨房五金");
		electList.add("其他小设备");
		// Fills the price list with ten identical rows, and nothing here comes from the server.
		for (int i = 0; i < 10; i++) {
			CansBean bean = new CansBean();
			bean.cansType = "120L-220L冰箱";
			bean.cansUnit = "40元/个";
			list.add(bean);
		}
		

		// Each row is inflated from layout_list_item_cans, and the adapter writes each item's text
		// into its tv_cans_type view.
		cansList.setAdapter(new ArrayAdapter<CansBean>(this, R.layout.layout_list_item_cans, R.id.tv_cans_type, list));
		// No text view id is passed, so this row layout must itself be the text view the adapter
		// fills.
		electTitleList.setAdapter(new ArrayAdapter<String>(this, R.layout.layout_list_item_house_elect, electList));
	}

	@Override
	public void onClick(View v) {
		// Stays null for the back button and for any id without a case, so the launch step below
		// does not run for them.
		Intent intent = null;
		switch (v.getId()) {
		case R.id.header_left_button:
			finish();
			overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
			break;
		case R.id.tv_immediately_recycle:
			intent = new Intent(this,ChangeRecycleInfoActivity.class);
			break;
		case R.id.tv_cans:
			intent = new Intent(this,RecycleCansActivity.class);
			break;
		case R.id.tv_plastic_bottle:
			intent = new Intent(this,PlasticBottleActivity.class);
			break;
		case R.id.tv_pages:
			intent = new Intent(this,RecyclePagesActivity.class);
			break;
		case R.id.tv_old_clothes:
			intent = new Intent(this,RecycleOldClothesActivity.class);
			break;
		}
		// Only a chosen destination starts an activity, paired with the forward transition.
		if (intent != null) {
			startActivity(intent);
			overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
		}
	}
}
