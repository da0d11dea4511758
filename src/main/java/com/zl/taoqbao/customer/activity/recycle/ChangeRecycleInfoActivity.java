/*
 * Collects a pickup address, service time, waste type and note, and posts a recycle order to the
 * server. setListeners reads the optional "bigTypeid" extra, presets the two type boxes and calls
 * requestReadyOrder to fetch default contact data. applyReadyOrder copies a ReadyCreateOrderBean
 * into the contact views, addressId and timeList. The contact views can also be replaced through
 * onActivityResult with data from SelectRecycleAddressActivity. On the order button, onClick
 * checks login, address, time and type, disables the button and calls submitOrder. setListeners
 * uses the views looked up in initViews, so initViews must run first.
 */
package com.zl.taoqbao.customer.activity.recycle;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.activity.address.SelectRecycleAddressActivity;
import com.zl.taoqbao.customer.activity.login.LoginActivity;
import com.zl.taoqbao.customer.base.BaseActivity;
import com.zl.taoqbao.customer.bean.ReadyCreateOrderBean;
import com.zl.taoqbao.customer.bean.RecycleOrderSuccessBean;
import com.zl.taoqbao.customer.bean.innerbean.TimeBean;
import com.zl.taoqbao.customer.common.DialogHelper;
import com.zl.taoqbao.customer.common.EmptyUtil;
import com.zl.taoqbao.customer.common.HttpUtil;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.LogUtil;
import com.zl.taoqbao.customer.common.PhoneUtils;
import com.zl.taoqbao.customer.common.ToastUtil;
import com.zl.taoqbao.customer.common.UserInfoStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChangeRecycleInfoActivity extends BaseActivity {
	private CheckBox lifeCheckBox;
	private CheckBox electCheckBox;
	private EditText noteEditText;
	/**
	 * Package-private. createOrderView is disabled just before an order is sent. goodsTimeView's
	 * text is what onClick checks to decide whether a service time was chosen.
	 */
	TextView createOrderView;
	TextView goodsTimeView;
	/**
	 * Both start as "" rather than null. bigTypeId is sent as "tid" in requestReadyOrder even when no extra
	 * was passed.
	 */
	private String bigTypeId = "";
	/**
	 * Sent to SelectRecycleAddressActivity as the current selection and posted with the order. It
	 * is replaced by a non-null bean.addressId, or by a non-empty id returned from the address
	 * screen.
	 */
	private String addressId = "";
	
	private LinearLayout addressSelectLayout;
	private TextView nameView;
	private TextView telView;
	private TextView addressView;
	private LinearLayout timeSelectLayout;
	
	/**
	 * Both start empty and are posted as they stand in createCollectionOrder.
	 */
	String serviceDay = "";
	String serviceTime = "";
	/**
	 * Created empty in setListeners and passed to the time picker. applyReadyOrder replaces it
	 * only when the server sends a non-null list.
	 */
	List<TimeBean> timeList;
	
	@Override
	protected void initParams() {
		setContentView(R.layout.activity_recycle_change_info);
	}

	@Override
	protected void setupUi() {
	}

	@Override
	protected void initViews() {
		addressSelectLayout = (LinearLayout)findViewById(R.id.ll_address_select);
		nameView = (TextView)findViewById(R.id.tv_customer_name);
		telView = (TextView)findViewById(R.id.tv_customer_tel);
		addressView = (TextView)findViewById(R.id.tv_customer_address);
		timeSelectLayout =(LinearLayout)findViewById(R.id.ll_selet_time);
		goodsTimeView = (TextView)findViewById(R.id.tv_get_goods_time);
		lifeCheckBox = (CheckBox)findViewById(R.id.rb_type_life);
		electCheckBox = (CheckBox)findViewById(R.id.rb_type_elect);
		noteEditText = (EditText)findViewById(R.id.et_order_note);
		createOrderView = (TextView)findViewById(R.id.tv_create_order);
		headerLeftButton.setOnClickListener(this);
		headerLeftButton.setOnClickListener(this);
		addressSelectLayout.setOnClickListener(this);
		timeSelectLayout.setOnClickListener(this);
		createOrderView.setOnClickListener(this);
	}
	
	@Override
	protected void setListeners() {
		titleView.setText("回收订单");
		timeList = new ArrayList<TimeBean>();
		Intent intent = getIntent();
		if(intent != null){
			// The extra key is spelled "bigTypeid". The null check keeps the "" default when the
			// extra is absent.
			if(intent.getStringExtra("bigTypeid") != null){
				bigTypeId = intent.getStringExtra("bigTypeid");
			}
			// When bigTypeId equals the stored value, only the electronic box is checked. Any
			// other non-empty id checks only the life box.
			String wasteType = UserInfoStore.getWasteTypeFive(this);
			if(!EmptyUtil.isEmpty(bigTypeId)){
				if(wasteType.equals(bigTypeId)){
					electCheckBox.setChecked(true);
					lifeCheckBox.setChecked(false);
				}else{
					electCheckBox.setChecked(false);
					lifeCheckBox.setChecked(true);
				}
			}else{
				electCheckBox.setChecked(false);
				lifeCheckBox.setChecked(true);
			}	
		}
		// Runs even when the intent is null, so defaults are always requested once the screen is
		// set up.
		requestReadyOrder();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The switch is on resultCode, not requestCode. Only 1001 reads data, so other results,
		// including a cancel with null data, are ignored.
		switch(resultCode){
		case 1001:
			String linkmanName = data.getStringExtra("linkmanName");
			String linkmanPhone = data.getStringExtra("linkmanPhone");
			String address = data.getStringExtra("address");
			String addressId = data.getStringExtra("addressId");
			// If either the address or its id is missing, the selection is discarded and the
			// server defaults are reloaded. Past this point both are non-empty, so the later
			// checks on them always pass.
			if(EmptyUtil.isEmpty(address)||EmptyUtil.isEmpty(addressId)){
				requestReadyOrder();
				break;
			}
			if(!EmptyUtil.isEmpty(addressId)){
				this.addressId = addressId;
			}
			// An empty name or phone keeps the text already shown instead of clearing it.
			if(!EmptyUtil.isEmpty(linkmanName)){
				nameView.setText(linkmanName);
			}
			if(!EmptyUtil.isEmpty(linkmanPhone)){
				telView.setText(linkmanPhone);
			}
			if(!EmptyUtil.isEmpty(address)){
				addressView.setText(address);
			}
			break;
		}
	}

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()){
            case R.id.header_left_button:
                finish();
                overridePendingTransition(R.anim.activity_back_enter,R.anim.activity_back_exit);
                break;
            case R.id.ll_address_select:
                intent = new Intent(this, SelectRecycleAddressActivity.class);
                intent.putExtra("addressId",addressId);
                // Request code 1. onActivityResult ignores it and acts only on result code 1001.
                startActivityForResult(intent, 1);
        		overridePendingTransition(R.anim.activity_enter,R.anim.activity_exit);
                break;
            case R.id.ll_selet_time:
            	DialogHelper.showTimePicker(this, "", timeList,
						new TimeChooseHandler(this));
                break;
            case R.id.tv_create_order:
            	// These texts come from either applyReadyOrder or onActivityResult. An empty
            	// server reply leaves them blank, and the check below then blocks the order.
            	String name = nameView.getText().toString();
            	String tel = telView.getText().toString();
            	String address = addressView.getText().toString();
            	// Login is checked first. Without a customerId the login screen opens and nothing
            	// is sent, so the user has to tap again after logging in.
            	if(EmptyUtil.isEmpty(UserInfoStore.getLoginInfo(this).customerId)){
            		intent = new Intent(ChangeRecycleInfoActivity.this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                    break;
            	}
            	if(EmptyUtil.isEmpty(name) || EmptyUtil.isEmpty(tel) ||
            			EmptyUtil.isEmpty(address)){
            		ToastUtil.show(this, "请先选择上门回收地址", Toast.LENGTH_LONG);
            		break;
            	}
            	// A chosen time is judged by the label text only. serviceDay and serviceTime are
            	// not checked here.
            	if(EmptyUtil.isEmpty(goodsTimeView.getText().toString())){
            		ToastUtil.show(this, "请选择上门服务时间", Toast.LENGTH_LONG);
            		break;
            	}
            	if(!lifeCheckBox.isChecked() && !electCheckBox.isChecked()){
            		ToastUtil.show(this, "请选择上门回收商品类型", Toast.LENGTH_LONG);
            		break;
            	}
            	// Disabled before the request, so repeated taps cannot send a second order while
            	// this one is in flight.
            	createOrderView.setEnabled(false);
            	submitOrder(name, tel, address);
				// Logged as soon as the request is started, whatever the server later answers.
				MobclickAgent.onEvent(this, "submit_recycle_order");
            	break;
        }
    }
    
    /**
     * 提交订单
     * @param linkmanName
     * @param linkmanPhone
     * @param address
     */
    private void submitOrder(String linkmanName,String linkmanPhone, String address){
    	String note = "";
		note = noteEditText.getText().toString();
    	// The type code follows the boxes: life only gives "1", electronic only gives "2", both
    	// give "1,2". Neither would give "", but onClick blocks that case.
    	String wasteType = "";
    	boolean isLife = lifeCheckBox.isChecked();
		boolean isElect = electCheckBox.isChecked();
		if (isLife) {
			if (isElect) {
				wasteType = "1,2";
			} else {
				wasteType = "1";
			}
		} else {
			if (isElect) {
				wasteType = "2";
			}
		}
		LogUtil.log(ChangeRecycleInfoActivity.class, "wasteType-->"+wasteType);
    	// The request is double-encoded: actionInfo becomes a JSON string under "action_info", and
    	// the whole action map becomes a JSON string under "param". For example,
    	// param={"action_name":"createCollectionOrder","action_info":"{\"wasteType\":\"1\",...}"}.
    	Map<String,Object> actionInfo =new HashMap<String,Object>();
    	Map<String, String> action = new HashMap<String, String>();
		Map<String, Object> params = new HashMap<String, Object>();
		
		actionInfo.put("imei",PhoneUtils.getDeviceId(this));
		actionInfo.put("customerId",UserInfoStore.getLoginInfo(this).customerId);
		actionInfo.put("linkmanName",linkmanName);
		actionInfo.put("linkmanPhone",linkmanPhone);
		actionInfo.put("address",address);
		actionInfo.put("addressId",addressId);
		actionInfo.put("serviceDay",serviceDay);
		actionInfo.put("serviceTime",serviceTime);
		actionInfo.put("wasteType",wasteType);
		actionInfo.put("remark", note);
		action.put("action_name", "createCollectionOrder");
		action.put("action_info", new JSONObject(actionInfo).toString());
		params.put("param", new JSONObject(action).toString());
		// The loading dialog is shown before the request starts.
		LoadingDialog.show(this);
    	HttpUtil.postRequestWithCallbacks(this,"https://service.example/u/v10/app", params, RecycleOrderSuccessBean.class,
    			new RecycleOrderCallback(this),new RecycleOrderFailCallback(this), null, new RecycleOrderFailCallback(this));
    }
    
    /**
     * 查询默认的地址 联系人、电话 、地址
     */
    private void requestReadyOrder(){
    	// Uses the same param/action_info envelope as submitOrder, sending the type id as "tid".
    	Map<String,Object> actionInfo =new HashMap<String,Object>();
    	Map<String, String> action = new HashMap<String, String>();
		Map<String, Object> params = new HashMap<String, Object>();
		
		actionInfo.put("imei", PhoneUtils.getDeviceId(this));
		actionInfo.put("customerId", UserInfoStore.getLoginInfo(this).customerId);
		actionInfo.put("tid", bigTypeId);
		action.put("action_name", "readyCreateOrder");
		action.put("action_info", new JSONObject(actionInfo).toString());
		params.put("param", new JSONObject(action).toString());
		LoadingDialog.show(this);
    	// The reply is parsed into ReadyCreateOrderBean. Failures go to ErrorToastCallback.
    	HttpUtil.postRequest(this,"https://service.example/u/v10/app", params, ReadyCreateOrderBean.class,
    			new ReadyOrderCallback(this),new ErrorToastCallback(this));
    }
    
    
    /**
     * 初始化联系人、电话 、地址
     * @param bean
     */
    void applyReadyOrder(ReadyCreateOrderBean bean){
    	// A null timelist keeps the current list. A null addressId keeps the current id, but an
    	// empty string from the server replaces it.
    	if(bean.timelist != null){
			timeList = bean.timelist;
		}
    	if(bean.addressId != null){
			addressId = bean.addressId;
		}
    	// Missing values clear the views rather than keeping old text, so a blank reply makes
    	// onClick ask for an address.
    	if(!EmptyUtil.isEmpty(bean.linkmanName)){
    		nameView.setText(bean.linkmanName);
    	}else{
    		nameView.setText("");
    	}
    	if(!EmptyUtil.isEmpty(bean.linkmanPhone)){
    		telView.setText(bean.linkmanPhone);
    	}else{
    		telView.setText("");
    	}
    	if(!EmptyUtil.isEmpty(bean.address)){
    		addressView.setText(bean.address);
    	}else{
    		addressView.setText("");
    	}
    }
 
    @Override
	public void onPause() {
		super.onPause();
	    // The page name passed to onPageEnd must match the one passed to onPageStart in onResume
	    // for the page to be tracked as one view.
	    MobclickAgent.onPageEnd("ChangeRecycleInfoActivity");//友盟
	    MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ChangeRecycleInfoActivity");//友盟
	    MobclickAgent.onResume(this);
	} 
}
