/*
 * Manages the local shopping cart stored through GoodsDao. setupUi loads all rows, purges
 * zero-quantity ones, and shows the rest in a ShoppingCartAdapter or shows an empty view, then
 * computes the total. Public members such as setSelectAll, updateTotalPrice and getCartDao are
 * exposed to objects that hold this activity. Confirming re-reads the checked goods from the
 * database, posts a settlement request and caches the selection for GoodsListActivity. Every exit
 * path sets result code 200.
 */
package com.zl.taoqbao.customer.activity.webshop;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.adapter.ShoppingCartAdapter;
import com.zl.taoqbao.customer.activity.MainActivity;
import com.zl.taoqbao.customer.db.GoodsDao;
import com.zl.taoqbao.customer.base.BaseActivity;
import com.zl.taoqbao.customer.bean.GoodsListParams;
import com.zl.taoqbao.customer.bean.WebShopInitBean;
import com.zl.taoqbao.customer.bean.innerbean.GoodsBean;
import com.zl.taoqbao.customer.common.AppCache;
import com.zl.taoqbao.customer.common.HttpUtil;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.ToastUtil;
import com.zl.taoqbao.customer.common.UserInfoStore;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ShoppingCartActivity extends BaseActivity implements View.OnClickListener {

	private CheckBox selectAllBox;
	private TextView totalPriceView;
	/**
	 * Set only by setSelectAll, when an uncheck arrives while selectAllReady is false; this class
	 * never clears it.
	 */
	public boolean userDeselected;
	private TextView emptyView;
	private LinearLayout cartLayout;
	private ListView listView;
	private TextView confirmView;

	public GoodsDao cartDao = null;
	List<GoodsBean> goodsList;
	/**
	 * Mirrors the label text; write it through setTotalPriceText so the two stay in step.
	 */
	public String totalPrice = "0.00";
	public boolean selectAllReady;
	ShoppingCartAdapter adapter;

	public void setTotalPriceText(String price) {
		this.totalPrice = price;
		totalPriceView.setText("共￥ " + price);
	}

    /**
     * The flag is recorded before the box changes, so the checked-change listener, which fires
     * during setChecked, already sees it.
     */
    public void setSelectAll(boolean isChecked) {
        if (!selectAllReady && !isChecked) {
            userDeselected = true;
        }
        selectAllBox.setChecked(isChecked);
    }
    /**
     * goods_list is JSON-encoded by HttpUtil.toJson and then nested inside action_info and action,
     * so the goods sit three string layers deep in the "param" field.
     */
    private void requestSettlement(GoodsListParams goodsListParams) {
        Map<String, Object> actionInfo = new HashMap<String, Object>();
        Map<String, Object> action = new HashMap<String, Object>();
        Map<String, Object> params = new HashMap<String, Object>();

        String userId = UserInfoStore.getUserId(this);
        String customerId = UserInfoStore.getLoginInfo(this).customerId;
        String goodsJson = HttpUtil.toJson(goodsListParams);

        actionInfo.put("customerId", customerId);
        actionInfo.put("user_id", userId);
        actionInfo.put("goods_list", goodsJson);

        action.put("action_name", "seTtlement");
        action.put("action_info", new JSONObject(actionInfo).toString());

        params.put("param", new JSONObject(action).toString());

        LoadingDialog.show(this);
        HttpUtil.postRequest(this, "https://api.shop.example/Home/V10", params, WebShopInitBean.class,
                new WebShopInitCallback(this),
                new ShoppingCartErrorCallback(this));
    }
    private void submitSelectedGoods() {
        // Ids come from the adapter's checked state; each row is then re-read from the database
        // rather than taken from goodsList.
        List<String> ids = adapter.getCheckedGoodsIds();

        if (ids == null || ids.size() == 0) {
            ToastUtil.show(ShoppingCartActivity.this, "请选择商品", Toast.LENGTH_LONG);
        } else {
            List<GoodsBean> selectedGoods = new ArrayList<GoodsBean>();
            selectedGoods.clear();
            GoodsListParams params = new GoodsListParams();
            for (int i = 0; i < ids.size(); i++) {
                GoodsBean goods = cartDao.queryGoodsById(ids.get(i));
                // Settlement sends goods_number and goods_price, so the stored quantity and shop
                // price are copied into them.
                goods.goods_number = goods.goodsnumber;
                goods.goods_price = goods.shop_price;
                selectedGoods.add(goods);
            }
            params.goods_list = selectedGoods;
            requestSettlement(params);

            // 缓存商品列表到内存
            AppCache.getInstance().put("shopCartGoodList", selectedGoods);
        }
    }

	@Override
	protected void initParams() {

		setContentView(R.layout.fragment_layout_shop_cart);
	}

	@Override
	protected void initViews() {

		cartLayout = (LinearLayout) findViewById(R.id.ll_shop_cart);
		emptyView = (TextView) findViewById(R.id.tv_no_data);
		listView = (ListView) findViewById(R.id.lv_shop_cart);

		selectAllBox = (CheckBox) findViewById(R.id.cb_select_all_goods);
		totalPriceView = (TextView) findViewById(R.id.tv_goods_total_price);
		confirmView = (TextView) findViewById(R.id.tv_sure_select);
	}

	@Override
	protected void setListeners() {

		headerLeftButton.setOnClickListener(this);
		emptyView.setOnClickListener(this);
		confirmView.setOnClickListener(this);

		selectAllBox.setOnCheckedChangeListener(new SelectAllCheckListener(this));
	}

	@Override
	protected void setupUi() {
		titleView.setText("购物车");

		cartDao = new GoodsDao(this);

		goodsList = cartDao.queryAllGoods();
		if (goodsList == null || goodsList.size() == 0) {
			showEmptyCart();
		} else {
			showCartList();
			// Deleting a zero-quantity row reloads the list and steps i back, so the item that
			// shifted into slot i is still checked. With [A qty 0, B qty 2], A is deleted, i goes
			// to -1 and then 0, and B is examined.
			for (int i = 0; i < goodsList.size(); i++) {
				if (goodsList.get(i).goodsnumber == 0) {
					if (cartDao.deleteGoods(goodsList.get(i).goods_id)) {
						goodsList = cartDao.queryAllGoods();
						i--;
					}
				}
			}
			// Reached only for a non-empty cart; on the empty path the adapter stays null.
			adapter = new ShoppingCartAdapter(this, goodsList);
			listView.setAdapter(adapter);
		}
		updateTotalPrice();
	}

	public void showEmptyCart() {
		cartLayout.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
	}

	public void showCartList() {
		cartLayout.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
	}

	/**
	 * BigDecimal adds the decimal price strings without binary rounding. Starting from "0.00"
	 * keeps at least two decimals: "12.5" × 2 = 25.0, and adding it to 0.00 gives "25.00".
	 */
	public void updateTotalPrice() {
		totalPrice = "0.00";
		BigDecimal sum = new BigDecimal(totalPrice);
		for (GoodsBean goods : goodsList) {
			sum = sum.add(new BigDecimal(goods.shop_price).multiply(new BigDecimal(goods.goodsnumber)));
		}
		totalPrice = sum.toString();
		setTotalPriceText(totalPrice);
	}

	public GoodsDao getCartDao() {
		// When cartDao is null, each call returns a new GoodsDao that is not stored, so the caller
		// must close it; onDestroy closes only cartDao.
		return cartDao == null ? new GoodsDao(this) : cartDao;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left_button:
			// The same result code and MainActivity intent are set on every exit: this button, the
			// empty-cart text and the back key.
			setResult(200, new Intent(this, MainActivity.class));
			finish();
			overridePendingTransition(R.anim.activity_back_enter,R.anim.activity_back_exit);
			break;
		case R.id.tv_no_data:
			setResult(200, new Intent(this, MainActivity.class));
			finish();
			overridePendingTransition(R.anim.activity_back_enter,R.anim.activity_back_exit);
			break;
		case R.id.tv_sure_select:
			submitSelectedGoods();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Still null if setupUi never ran.
		if (cartDao != null) {
			cartDao.close();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(200, new Intent(this, MainActivity.class));
			finish();
			overridePendingTransition(R.anim.activity_back_enter,R.anim.activity_back_exit);
		}
		// super.onKeyDown is never called, and false is returned for every key, back included.
		return false;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ShoppingCartActivity"); 
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ShoppingCartActivity");
		MobclickAgent.onResume(this);
	}
}
