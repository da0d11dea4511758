/*
 * Runs the checkout screen for the web shop cart. setupUi takes the init bean and the cart goods
 * from AppCache, and showOrderSummary copies the amounts, default address and thumbnails into the
 * views. showOrderSummary then calls computePayment, which builds BigDecimal amounts and decides
 * whether the balance covers the order; PayTypeCheckListener later rewrites the split from the
 * same fields. onClick checks the address, time and payment choice, then submitOrder posts a
 * nested JSON request and disables the submit button. A new address comes back through
 * onActivityResult.
 */
package com.zl.taoqbao.customer.activity.webshop;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.activity.address.SelectWebShopAddress2Activity;
import com.zl.taoqbao.customer.base.BaseActivity;
import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.GoodsListParams;
import com.zl.taoqbao.customer.bean.WebShopInitBean;
import com.zl.taoqbao.customer.bean.innerbean.AddressBean;
import com.zl.taoqbao.customer.bean.innerbean.GoodsBean;
import com.zl.taoqbao.customer.bean.innerbean.TimeBean;
import com.zl.taoqbao.customer.common.AppCache;
import com.zl.taoqbao.customer.common.DialogHelper;
import com.zl.taoqbao.customer.common.EmptyUtil;
import com.zl.taoqbao.customer.common.HttpUtil;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.PhoneUtils;
import com.zl.taoqbao.customer.common.ToastUtil;
import com.zl.taoqbao.customer.common.UserInfoStore;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ShoppingCartSelectAddress extends BaseActivity{
	
	private LinearLayout addressSelectLayout;
	private TextView customerNameView;
	private TextView customerTelView;
	private TextView customerAddressView;
	/**
	 * submitOrder disables this button for the duration of the order request.
	 */
	TextView createOrderButton;
	
	private TextView totalMoneyView;
	private TextView shopFeeView;
	private TextView balanceView;
	TextView needPayView;
	
	private CheckBox yuePayCheckBox;
	CheckBox daofuPayCheckBox;
	LinearLayout otherPayTypeLayout;
	
	private LinearLayout selectTimeLayout;
	TextView getGoodsTimeView;
	
	private LinearLayout goodsListLayout;
	
	private ImageView goodsIcon1;
	private ImageView goodsIcon2;
	private ImageView goodsIcon3;
	private ImageView moreIcon;
	
	private TextView goodsNumberView;
	
	private EditText memoEdit;
	
	private DisplayImageOptions imageOptions;
	
	/**
	 * These are BigDecimal forms of goodsAmount, accountBalance and shippingFee. They stay null
	 * until computePayment runs, and PayTypeCheckListener reads them.
	 */
	BigDecimal goodsPrice;
	BigDecimal balanceDecimal;
	BigDecimal shopFeeDecimal;
	
	/**
	 * timeList comes from the init bean and feeds the time picker. dateInfo and timeInfo must both
	 * be non-empty before an order can be submitted. submitOrder splits timeInfo on ~ to get a
	 * start and an end.
	 */
	List<TimeBean> timeList = new ArrayList<TimeBean>();
	String dateInfo = "";
	String timeInfo = "";
	
	/**
	 * setupUi replaces this list with the cached cart list, which is null when nothing was cached;
	 * showOrderSummary checks for that.
	 */
	private List<GoodsBean> goodsList = new ArrayList<GoodsBean>();	//商品列表
	
	/**
	 * These start empty and are filled from the default address or from the address picker's
	 * result. address and addressId must be non-empty to submit.
	 */
	private String consigneeName = "";
	private String consigneePhone = "";
	private String address = "";
	private String addressId = "";
	private String areaId = "";
	private String buildingId = "";

	private WebShopInitBean webShopInit;
	
	private double goodsAmount = 0;
	
	double accountBalance = 0;		//账户余额
	
	private double shippingFee = 0;
	
	/**
	 * surplus is the amount taken from the balance, as text. needPayAmount is the remainder paid
	 * another way. balanceEnough records whether the balance covers goods plus fee.
	 */
	String surplus = "";
	private String orderAmountText = "";
	boolean balanceEnough = false;
	double needPayAmount = 0;
	
	private void setCustomerInfo(String name,String phone,String address){
		customerNameView.setText(name);
		customerTelView.setText(phone);
		customerAddressView.setText(address);
	}

	/**
	 * The amounts must be copied from webShopInit before computePayment runs, because computePayment builds
	 * its BigDecimals from them. Nothing is shown when webShopInit is null.
	 */
	private void showOrderSummary(){
		
		if(webShopInit != null){
			
			timeList = webShopInit.time;
			goodsAmount = webShopInit.commodity_price;
			accountBalance = webShopInit.accountMoney;
			shippingFee = webShopInit.shopping_fee;
			
			AddressBean defaultAddress = webShopInit.default_address;
			
			computePayment();
			
			if(defaultAddress != null){
				
				areaId = defaultAddress.areaId;
				addressId = defaultAddress.addressId;
				address = defaultAddress.address;
				buildingId = defaultAddress.buildingId;
				consigneeName = defaultAddress.customerName;
				consigneePhone = defaultAddress.userPhone;
				
				customerNameView.setText(consigneeName);
				customerTelView.setText(consigneePhone);
				customerAddressView.setText(defaultAddress.address);
				
			}
			
			// At most three thumbnails are shown. With four or more goods, the first three appear
			// and moreIcon becomes visible; each URL is the picture server prefix plus
			// goods_thumb.
			if(goodsList != null && goodsList.size() > 0){
				
				if(goodsList.size() == 1){
					moreIcon.setVisibility(View.GONE);
					ImageLoader.getInstance().displayImage(
							UserInfoStore.getPicServer(context) + goodsList.get(0).goods_thumb,
							goodsIcon1, imageOptions);
				}else if(goodsList.size() == 2){
					moreIcon.setVisibility(View.GONE);
					ImageLoader.getInstance().displayImage(
							UserInfoStore.getPicServer(context) + goodsList.get(0).goods_thumb,
							goodsIcon1, imageOptions);
					ImageLoader.getInstance().displayImage(
							UserInfoStore.getPicServer(context) + goodsList.get(1).goods_thumb,
							goodsIcon2, imageOptions);
				}else if(goodsList.size() == 3){
					moreIcon.setVisibility(View.GONE);
					ImageLoader.getInstance().displayImage(
							UserInfoStore.getPicServer(context) + goodsList.get(0).goods_thumb,
							goodsIcon1, imageOptions);
					ImageLoader.getInstance().displayImage(
							UserInfoStore.getPicServer(context) + goodsList.get(1).goods_thumb,
							goodsIcon2, imageOptions);
					ImageLoader.getInstance().displayImage(
							UserInfoStore.getPicServer(context) + goodsList.get(2).goods_thumb,
							goodsIcon3, imageOptions);
				}else{
					moreIcon.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImage(
							UserInfoStore.getPicServer(context) + goodsList.get(0).goods_thumb,
							goodsIcon1, imageOptions);
					ImageLoader.getInstance().displayImage(
							UserInfoStore.getPicServer(context) + goodsList.get(1).goods_thumb,
							goodsIcon2, imageOptions);
					ImageLoader.getInstance().displayImage(
							UserInfoStore.getPicServer(context) + goodsList.get(2).goods_thumb,
							goodsIcon3, imageOptions);
				}
				
				// This counts items rather than lines: two goods with goods_number 2 and 3 show
				// 共5件.
				int number = 0;
				
				for(GoodsBean goods : goodsList){
					number += goods.goods_number;
				}
				goodsNumberView.setText("共"+number+"件");
				
			}
			
		}
		
	}
	
	/**
	 * Shows the three amounts, then builds BigDecimals from their String.valueOf forms. This keeps
	 * the printed decimal, so 0.1 stays exactly 0.1 instead of a binary expansion. For example,
	 * balance 100.0, goods 80.0 and fee 5.0 leave 15.0, so balanceEnough is true, surplus is 85.0
	 * and needPayAmount is 0. With a balance of 30.0 the result is -55.0, so needPayAmount becomes
	 * 55.0, surplus is the full 30.0, and both checkboxes end up checked.
	 */
	private void computePayment(){

		if(!EmptyUtil.isEmpty(shippingFee)){
			shopFeeView.setText("￥"+ shippingFee);
		}
		
		if(!EmptyUtil.isEmpty(goodsAmount)){
			
			totalMoneyView.setText("￥"+goodsAmount);
		}
		
		if(!EmptyUtil.isEmpty(accountBalance)){
			
			balanceView.setText("￥"+accountBalance);
		}
		
		goodsPrice = new BigDecimal(String.valueOf(goodsAmount));
		balanceDecimal = new BigDecimal(String.valueOf(accountBalance));
		shopFeeDecimal = new BigDecimal(String.valueOf(shippingFee));
		
		orderAmountText = goodsPrice.add(shopFeeDecimal).toString();
		
		double needAmount = 0;
		
		if("0.00".equals(shippingFee) || "0.0".equals(shippingFee) || "0".equals(shippingFee)){
			needAmount = balanceDecimal.subtract(goodsPrice).doubleValue();
		}else{
			needAmount = balanceDecimal.subtract(goodsPrice).subtract(shopFeeDecimal).doubleValue();
		}
		
		if(needAmount < 0){
			
			balanceEnough = false;
			needPayAmount = Math.abs(needAmount);
			surplus = String.valueOf(accountBalance);
			
			otherPayTypeLayout.setVisibility(View.VISIBLE);
			daofuPayCheckBox.setChecked(true);
			// The fields are assigned before the checkboxes change. If PayTypeCheckListener is
			// attached and the balance box changes state, the listener recomputes from these
			// values and reaches the same split.
			yuePayCheckBox.setChecked(true);
			
		}else{
			balanceEnough = true;
			needPayAmount = 0;
			surplus = goodsPrice.add(shopFeeDecimal).toString();
			
			otherPayTypeLayout.setVisibility(View.GONE);
			daofuPayCheckBox.setChecked(false);
			yuePayCheckBox.setChecked(true);
		}
		
		needPayView.setText("￥"+needPayAmount);
		
	}
	
	/**
	 * Turns the two checkboxes into a payment code, name and status, then nests the order map as a
	 * JSON string inside an action map. That action map becomes a JSON string under the key param.
	 * If daofuPayCheckBox is checked, the result is code 3 with status 0. If only yuePayCheckBox
	 * is checked, the result is code 1 with status 2, but a toast refuses the order when
	 * needPayAmount is above zero.
	 */
	private void submitOrder(){
		
		String payId = "";
		String payName = "";
		String payStatus = "";
		
		if(yuePayCheckBox.isChecked()){
			if(daofuPayCheckBox.isChecked()){
				payId = "3";
				payName = "货到付款";
				payStatus = "0";
			}else{
				if(needPayAmount > 0 ){
					ToastUtil.show(this, "当前账户余额不足,请选择货到付款", Toast.LENGTH_LONG);
					return;
				}else{
					payId = "1";
					payName = "余额支付";
					payStatus = "2";
				}
			}
		}else{
			if(daofuPayCheckBox.isChecked()){
				payId = "3";
				payName = "货到付款";
				payStatus = "0";
			}
		}
		
		
		String memo = memoEdit.getText().toString();
		
		Map<String,Object> orderInfo = new HashMap<String,Object>();
		Map<String,Object> action = new HashMap<String,Object>();
		Map<String,Object> params = new HashMap<String,Object>();
		
		GoodsListParams goodsListParams = new GoodsListParams();
		goodsListParams.goods_list = goodsList;
		
		String userId = UserInfoStore.getUserId(this);
		String goodsJsonList = HttpUtil.toJson(goodsListParams);
		// For example, 09:00~11:00 gives start_time 09:00 and end_time 11:00. Text without ~
		// yields one part, so end_time is sent empty.
		String[] times = timeInfo.split("~");
		
		String supplierId = "";
		
		// The supplier of the first goods line is used for the whole order.
		if(goodsJsonList != null && goodsList.size() > 0){
			supplierId = goodsList.get(0).supplier_id;
		}
		
		orderInfo.put("pay_id", payId);
		orderInfo.put("pay_name", payName);
		orderInfo.put("iphone", "");
		orderInfo.put("postscript", memo);
		orderInfo.put("user_id", userId);
		orderInfo.put("order_status", "1");
		orderInfo.put("shipping_status", "0");
		orderInfo.put("time_info", timeInfo);
		orderInfo.put("date_info", dateInfo);
		orderInfo.put("order_sn", System.currentTimeMillis());
		
		if(times.length > 0){
			orderInfo.put("start_time", times[0]);
		}else{
			orderInfo.put("start_time", "");
		}
		
		if(times.length > 1){
			orderInfo.put("end_time", times[1]);
		}else{
			orderInfo.put("end_time", "");
		}
		
		orderInfo.put("supplier_id", supplierId);
		orderInfo.put("pay_status", payStatus);
		orderInfo.put("consignee", consigneeName);
		orderInfo.put("address", address);
		orderInfo.put("buildingId", buildingId);
		orderInfo.put("addressId", addressId);
		orderInfo.put("mobile", consigneePhone);
		orderInfo.put("goods_amount", goodsAmount);
		// order_amount carries only the part the balance does not cover. goods_amount and
		// shipping_fee send the raw doubles.
		orderInfo.put("order_amount", needPayAmount);
		orderInfo.put("surplus", surplus);
		orderInfo.put("shipping_name", "运费到付");
		orderInfo.put("shipping_fee", shippingFee);
		orderInfo.put("goods_list", goodsJsonList);
		
		action.put("action_name", "placeanOrder");
		action.put("action_info", new JSONObject(orderInfo).toString());
		
		params.put("param", new JSONObject(action).toString());
		
		// The loading dialog stays up and the button stays disabled until a callback runs. The
		// same OrderSubmitFailListener class fills two of the callback slots.
		LoadingDialog.show(this);
		createOrderButton.setEnabled(false);
		
		HttpUtil.postRequestWithCallbacks(this, "https://api.shop.example/Home/V10", params, BaseBeanRsp.class, new OrderSubmitListener(this), new OrderSubmitFailListener(this), null, new OrderSubmitFailListener(this));
	}
	
	@Override
	protected void initParams() {
		// initViews looks its views up in this layout, so the layout must be set first.
		setContentView(R.layout.activity_shop_cart2);
		
	}

	/**
	 * Binds the view fields. showOrderSummary and computePayment dereference them, so this must run before
	 * setupUi.
	 */
	@Override
	protected void initViews() {

		addressSelectLayout = (LinearLayout) findViewById(R.id.ll_address_select);
		customerNameView = (TextView) findViewById(R.id.tv_customer_name);
		customerTelView = (TextView) findViewById(R.id.tv_customer_tel);
		customerAddressView = (TextView) findViewById(R.id.tv_customer_address);
		createOrderButton = (TextView) findViewById(R.id.tv_create_order);
		
		totalMoneyView = (TextView) findViewById(R.id.tv_shop_total_money);
		shopFeeView = (TextView) findViewById(R.id.tv_shop_fee);
		balanceView = (TextView) findViewById(R.id.yu_e);
		needPayView = (TextView)findViewById(R.id.tv_need_pay_money);
		
		yuePayCheckBox = (CheckBox) findViewById(R.id.cb_yue_pay);
		daofuPayCheckBox = (CheckBox) findViewById(R.id.cb_daofu_pay);
		
		selectTimeLayout = (LinearLayout) findViewById(R.id.ll_selet_time);
		getGoodsTimeView = (TextView) findViewById(R.id.tv_get_goods_time);
		
		goodsListLayout = (LinearLayout) findViewById(R.id.ll_goods_list);
		
		otherPayTypeLayout = (LinearLayout) findViewById(R.id.ll_ohter_pay_type);
		
		goodsIcon1 = (ImageView) findViewById(R.id.iv_good_small_icon1);
		goodsIcon2 = (ImageView) findViewById(R.id.iv_good_small_icon2);
		goodsIcon3 = (ImageView) findViewById(R.id.iv_good_small_icon3);
		moreIcon = (ImageView) findViewById(R.id.iv_jiesuan_more);
		
		goodsNumberView = (TextView) findViewById(R.id.goods_number);
		
		memoEdit = (EditText) findViewById(R.id.et_memo);
		
	}

	@Override
	protected void setListeners() {

		headerLeftButton.setOnClickListener(this);
		addressSelectLayout.setOnClickListener(this);
		selectTimeLayout.setOnClickListener(this);
		createOrderButton.setOnClickListener(this);
		goodsListLayout.setOnClickListener(this);
		
		// Only the balance checkbox gets a change listener here. Toggling daofuPayCheckBox by
		// itself does not recompute the amounts.
		yuePayCheckBox.setOnCheckedChangeListener(new PayTypeCheckListener(this));
		
	}

	@Override
	protected void setupUi() {

		titleView.setText("结算");
		
		// WebShopInitCallback stores this key just before opening the screen. The image options
		// are built before showOrderSummary loads thumbnails with them.
		webShopInit = (WebShopInitBean) AppCache.getInstance().get("webShopInitBean");
		goodsList = (List<GoodsBean>) AppCache.getInstance().get("shopCartGoodList");
		
		imageOptions = PhoneUtils.createDisplayOptions(R.mipmap.user_info_head_icon_default);
		
		showOrderSummary();
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only result code 1002 is handled. The name, phone and address extras must all be
		// non-empty, otherwise a toast is shown and the old consignee is kept. addressId, areaId
		// and the buildId extra are copied without checks.
		if(1002 == resultCode){
			
			if(EmptyUtil.isEmpty(data.getStringExtra("linkmanName")) || EmptyUtil.isEmpty(data.getStringExtra("linkmanPhone")) || EmptyUtil.isEmpty(data.getStringExtra("address"))){
				
				ToastUtil.show(this, "地址信息有误,请重新选择", Toast.LENGTH_LONG);
				return;
				
			}
			
			consigneeName = data.getStringExtra("linkmanName");
			consigneePhone = data.getStringExtra("linkmanPhone");
			address = data.getStringExtra("address");
			addressId = data.getStringExtra("addressId");
			areaId = data.getStringExtra("areaId");
			buildingId = data.getStringExtra("buildId");
			
			setCustomerInfo(consigneeName, consigneePhone, address);
		}
		
	}
	
	@Override
	public void onClick(View v) {
	
		switch (v.getId()) {
		
		case R.id.ll_goods_list:
			startActivity(new Intent(this,GoodsListActivity.class));
			overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
			break;
			
		case R.id.header_left_button:
			finish();
			overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
			break;
		
		case R.id.ll_address_select:
			
			Intent addressIntent = new Intent(this,SelectWebShopAddress2Activity.class);
			addressIntent.putExtra("addressId", addressId);
			addressIntent.putExtra("areaId", areaId);
			// The request code is 1, but onActivityResult checks only the result code.
			startActivityForResult(addressIntent, 1);
			overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
			
			break;
			
		case R.id.ll_selet_time:
			
			DialogHelper.showTimePicker(this, "", timeList, new TimeSelectListener(this));
			
			break;
			
		case R.id.tv_create_order:
			
			// The checks run in order: address, then time, then payment choice. The first one that
			// fails shows a toast and returns. The analytics event is logged after submitOrder
			// returns.
			if(EmptyUtil.isEmpty(address) || EmptyUtil.isEmpty(addressId)){
				ToastUtil.show(this, "请选择地址", Toast.LENGTH_LONG);
				return;
			}
			
			if(EmptyUtil.isEmpty(dateInfo) || EmptyUtil.isEmpty(timeInfo)){
				ToastUtil.show(this, "请选择时间", Toast.LENGTH_LONG);
				return;
			}
			
			if(!yuePayCheckBox.isChecked() && !daofuPayCheckBox.isChecked()){
				ToastUtil.show(this, "请选择支付方式", Toast.LENGTH_LONG);
				return;
			}
			
			submitOrder();
			
			MobclickAgent.onEvent(this, "webShop_submit_webShop_order");
			
			break;
		}
		
	}

	@Override
	public void onPause() {
		super.onPause();
		// onPageEnd pairs with onPageStart in onResume under the same page name.
		MobclickAgent.onPageEnd("ShoppingCartSelectAddress");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ShoppingCartSelectAddress");
		MobclickAgent.onResume(this);
	}
}
