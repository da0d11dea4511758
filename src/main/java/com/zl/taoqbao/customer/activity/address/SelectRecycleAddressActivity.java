/*
 * Lists the customer's saved addresses and marks the one whose id came in the "addressId" extra.
 * The user can pull to refresh, create an address, make one current, or delete one. Each action
 * posts a JSON envelope to the same endpoint with a different action_name, and a separate callback
 * class holding this activity handles each reply. addressList is the list handed to the adapter
 * and the list setDefaultAddress indexes into. Leaving by the header button or the back key always
 * sets result 1001 before finishing.
 */
package com.zl.taoqbao.customer.activity.address;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.adapter.RecycleAddressAdapter;
import com.zl.taoqbao.customer.base.BaseActivity;
import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.AddressListBean;
import com.zl.taoqbao.customer.bean.innerbean.AddressBean;
import com.zl.taoqbao.customer.common.HttpUtil;
import com.zl.taoqbao.customer.common.PhoneUtils;
import com.zl.taoqbao.customer.common.UserInfoStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SelectRecycleAddressActivity extends BaseActivity
{
    private ListView addressListView;
    private TextView createAddressButton;
    SwipeRefreshLayout refreshLayout;
    RecycleAddressAdapter adapter;
    List<AddressBean> addressList;

    @Override
    protected void initParams()
    {
        setContentView(R.layout.activity_select_address);
    }

    @Override
    protected void initViews()
    {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        addressListView = (ListView) findViewById(R.id.lv_shop_cart);
        createAddressButton = (TextView) findViewById(R.id.tv_create_address);
    }

    @Override
    protected void setListeners()
    {
        headerLeftButton.setOnClickListener(this);
        createAddressButton.setOnClickListener(this);
        // Refresh and item clicks go to separate listener classes that hold a reference to this
        // activity.
        refreshLayout.setOnRefreshListener(new SelectRecycleAddressRefreshListener(this));
        addressListView.setOnItemClickListener(new SelectRecycleAddressItemClickListener(this));
    }

    @Override
    protected void setupUi()
    {
        titleView.setText("选择地址");
        // The create button is made visible here explicitly. The other selection screens use the
        // same layout without touching its visibility.
        createAddressButton.setVisibility(View.VISIBLE);
        addressList = new ArrayList<AddressBean>();
        String addressId = getIntent().getStringExtra("addressId");
        adapter = new RecycleAddressAdapter(this, addressList);
        // The id is passed to the adapter as is, even when the extra is missing.
        adapter.setSelectedId(addressId);
        addressListView.setAdapter(adapter);
        loadAddressList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 1002 reloads the list; requestCode is ignored. Any other result, including
        // one from a create screen closed without saving, leaves the list as it is.
        if (resultCode == 1002)
        {
            // 添加地址成功。刷新当前地址列表
            loadAddressList();
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_create_address:
                // Request code 1 is not checked later; only the returned result code matters.
                startActivityForResult(new Intent(this, AddressCreateActivity.class), 1);
                overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                break;
            case R.id.header_left_button:
                // The result carries an empty intent, so the caller learns only the code 1001.
                setResult(1001, new Intent());
                finish();
                overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
                break;

        }
    }

    /**
     * Sends the device id and customerId as the action_info JSON string. That string is wrapped
     * with action_name into another JSON string under "param". The reply is parsed as
     * AddressListBean.
     */
    final void loadAddressList()
    {
        Map<String, Object> param = new HashMap<String, Object>();
        Map<String, Object> paramRequest = new HashMap<String, Object>();
        Map<String, Object> resultParam = new HashMap<String, Object>();
        paramRequest.put("imei", PhoneUtils.getDeviceId(SelectRecycleAddressActivity.this));
        paramRequest.put("customerId", UserInfoStore.getLoginInfo(SelectRecycleAddressActivity.this).customerId);
        String str = new JSONObject(paramRequest).toString();
        param.put("action_name", "getCustomerAddressInfo");
        param.put("action_info", str);
        resultParam.put("param", new JSONObject(param).toString());
        HttpUtil.postRequest(this, "https://service.app.example/u/v10/app", resultParam, AddressListBean.class, new SelectRecycleAddressListCallback(SelectRecycleAddressActivity.this), new SelectRecycleAddressRefreshErrorCallback(SelectRecycleAddressActivity.this));
    }

    /**
     * index must be a valid position in addressList when this is called, or get throws
     * IndexOutOfBoundsException. The same index is handed to SelectRecycleAddressSelectCallback so
     * the reply can be tied to its row.
     */
    void setDefaultAddress(int index)
    {
        Map<String, Object> param = new HashMap<String, Object>();
        Map<String, Object> paramRequest = new HashMap<String, Object>();
        Map<String, Object> resultParam = new HashMap<String, Object>();
        paramRequest.put("imei", PhoneUtils.getDeviceId(this));// 手机imei
        paramRequest.put("customerId", UserInfoStore.getLoginInfo(SelectRecycleAddressActivity.this).customerId);
        paramRequest.put("addressId", addressList.get(index).addressId);
        String str = new JSONObject(paramRequest).toString();
        param.put("action_name", "setCurrentAddress");
        param.put("action_info", str);
        resultParam.put("param", new JSONObject(param).toString());
        HttpUtil.postRequest(this, "https://service.app.example/u/v10/app", resultParam, BaseBeanRsp.class, new SelectRecycleAddressSelectCallback(SelectRecycleAddressActivity.this, index), new SelectRecycleAddressErrorCallback(SelectRecycleAddressActivity.this));
    }

    /**
     * Deletes by id rather than by list position, so the list may change between tap and call. The
     * reply is parsed as AddressBean.
     */
    public void deleteAddress(String addressId)
    {
        Map<String, Object> param = new HashMap<String, Object>();
        Map<String, Object> paramRequest = new HashMap<String, Object>();
        Map<String, Object> resultParam = new HashMap<String, Object>();
        paramRequest.put("imei", PhoneUtils.getDeviceId(this)); // 手机imei
        paramRequest.put("addressId", addressId);
        paramRequest.put("customerId", UserInfoStore.getLoginInfo(this).customerId);
        String str = new JSONObject(paramRequest).toString();
        // 联网
        param.put("action_name", "delCustomerAddressInfo");
        param.put("action_info", str);
        resultParam.put("param", new JSONObject(param).toString());
        HttpUtil.postRequest(this, "https://service.app.example/u/v10/app", resultParam, AddressBean.class, new SelectRecycleAddressDeleteCallback(this), new SelectRecycleAddressFailureCallback(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key closes the screen with result 1001 and the back animation, like the header
        // button. The method returns false for every key and never calls super.onKeyDown, so other
        // keys get no default handling here.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            setResult(1001, new Intent());
            finish();
            overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
        }
        return false;
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
        // Page tracking uses the fixed tag "SelectRecycleAddressActivity" for both the end and the
        // start call.
        MobclickAgent.onPageEnd("SelectRecycleAddressActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("SelectRecycleAddressActivity");
        MobclickAgent.onResume(this);
    }
}
