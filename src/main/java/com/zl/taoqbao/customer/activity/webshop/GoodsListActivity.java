/*
 * Shows, in a plain list, the goods that ShoppingCartActivity cached under the key
 * "shopCartGoodList" when the user confirmed a cart selection. Nothing comes from the launch
 * intent: setupUi reads the shared AppCache entry and hands it to a GoodsAdapter, so the cache
 * must be filled before this screen opens.
 */
package com.zl.taoqbao.customer.activity.webshop;

import android.view.View;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.adapter.GoodsAdapter;
import com.zl.taoqbao.customer.base.BaseActivity;
import com.zl.taoqbao.customer.bean.innerbean.GoodsBean;
import com.zl.taoqbao.customer.common.AppCache;

import java.util.ArrayList;
import java.util.List;

public class GoodsListActivity extends BaseActivity {

	private ListView listView;
	private GoodsAdapter adapter;
	private List<GoodsBean> goodsList;

	@Override
	protected void initParams() {

		setContentView(R.layout.activity_shop_cart_list);
	}

	@Override
	protected void initViews() {

		listView = (ListView) findViewById(R.id.lv_shop_cart);
	}

	@Override
	protected void setListeners() {

		headerLeftButton.setOnClickListener(this);
	}

	@Override
	protected void setupUi() {

		titleView.setText("商品列表");

		goodsList = new ArrayList<GoodsBean>();
		// The key must match the one written by ShoppingCartActivity.submitSelectedGoods, and the
		// cast is unchecked.
		goodsList = (List<GoodsBean>) AppCache.getInstance().get("shopCartGoodList");
		adapter = new GoodsAdapter(this,goodsList);
		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left_button:
			finish();
			overridePendingTransition(R.anim.activity_back_enter,
					R.anim.activity_back_exit);
			break;

		default:
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The page name must equal the one passed to onPageStart in onResume so the analytics
		// start and end pair up.
		MobclickAgent.onPageEnd("GoodsListActivity"); 
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("GoodsListActivity"); 
		MobclickAgent.onResume(this);
	}
}
