/*
 * Address list screen that loads the customer's addresses into a WebShopAddressSimpleAdapter. The
 * address to highlight comes from the "currentAddressId" extra. Pull to refresh and returning from
 * the create screen with result 1002 both reload the list. Item taps go to
 * WebShopAddressItemClickListener, which can call setDefaultAddress to post setCurrentAddress for
 * a list position. Leaving by the header button finishes without setting a result.
 */
package com.zl.taoqbao.customer.activity.address;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.adapter.WebShopAddressSimpleAdapter;
import com.zl.taoqbao.customer.base.BaseActivity;
import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.AddressListBean;
import com.zl.taoqbao.customer.bean.innerbean.AddressBean;
import com.zl.taoqbao.customer.common.EmptyUtil;
import com.zl.taoqbao.customer.common.HttpUtil;
import com.zl.taoqbao.customer.common.PhoneUtils;
import com.zl.taoqbao.customer.common.UserInfoStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 地址列表界面
 */

public class SelectWebShopAddressActivity extends BaseActivity
{
    private ListView addressListView;
    private TextView createAddressButton;
    private SwipeRefreshLayout refreshLayout;
    WebShopAddressSimpleAdapter adapter;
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
        // The spinner is cleared in the same call that issues the request, not when its reply
        // arrives.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                loadAddressList();
                refreshLayout.setRefreshing(false);
            }
        });
        addressListView.setOnItemClickListener(new WebShopAddressItemClickListener(this));
    }

    @Override
    protected void setupUi()
    {
        titleView.setText("选择地址");
        addressList = new ArrayList<AddressBean>();
        adapter = new WebShopAddressSimpleAdapter(this, addressList);
        // This screen reads the extra "currentAddressId", not "addressId". A null or empty value
        // leaves the adapter with no selected id set.
        String addressId = getIntent().getStringExtra("currentAddressId");
        if (!EmptyUtil.isEmpty(addressId))
        {
            adapter.setSelectedId(addressId);
        }
        addressListView.setAdapter(adapter);
        loadAddressList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 1002 reloads; any other result leaves the list unchanged.
        if (resultCode == 1002)
        {
            loadAddressList();
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_create_address:
                // Request code 1 is never checked; onActivityResult reacts only to the returned
                // result code.
                startActivityForResult(new Intent(this, AddressCreateActivity.class), 1);
                overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                break;
            case R.id.header_left_button:
                // Finishes without setResult, so the caller receives RESULT_CANCELED.
                finish();
                overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
                break;
        }
    }

    /**
     * Sends the device id and customerId as the action_info JSON string, wrapped with action_name
     * into the "param" string. The reply is parsed as AddressListBean and handled by
     * WebShopAddressListCallback.
     */
    private void loadAddressList()
    {
        Map<String, Object> param = new HashMap<String, Object>();
        Map<String, Object> paramRequest = new HashMap<String, Object>();
        Map<String, Object> resultParam = new HashMap<String, Object>();
        paramRequest.put("imei", PhoneUtils.getDeviceId(this));
        paramRequest.put("customerId", UserInfoStore.getLoginInfo(this).customerId);
        String str = new JSONObject(paramRequest).toString();
        param.put("action_name", "getCustomerAddressInfo");
        param.put("action_info", str);
        resultParam.put("param", new JSONObject(param).toString());
        HttpUtil.postRequest(this, "https://service.app.example/u/v10/app", resultParam, AddressListBean.class, new WebShopAddressListCallback(this), new WebShopAddressFailureCallback(this));
    }

    /**
     * index must be a valid position in addressList at call time. WebShopAddressSelectCallback
     * receives the same index along with this activity.
     */
    void setDefaultAddress(int index)
    {
        Map<String, Object> param = new HashMap<String, Object>();
        Map<String, Object> paramRequest = new HashMap<String, Object>();
        Map<String, Object> resultParam = new HashMap<String, Object>();
        paramRequest.put("imei", PhoneUtils.getDeviceId(this));// 手机imei
        paramRequest.put("customerId", UserInfoStore.getLoginInfo(this).customerId);
        paramRequest.put("addressId", addressList.get(index).addressId);
        String str = new JSONObject(paramRequest).toString();
        param.put("action_name", "setCurrentAddress");
        param.put("action_info", str);
        resultParam.put("param", new JSONObject(param).toString());
        HttpUtil.postRequest(this, "https://service.app.example/u/v10/app", resultParam, BaseBeanRsp.class, new WebShopAddressSelectCallback(this, index), new WebShopAddressErrorCallback(this));
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
        // Tracking uses the tag "SelectWebShopAddressActivity" for both the end and the start
        // call.
        MobclickAgent.onPageEnd("SelectWebShopAddressActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("SelectWebShopAddressActivity");
        MobclickAgent.onResume(this);
    }
}
