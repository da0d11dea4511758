package com.zl.taoqbao.customer.activity.personal;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.activity.address.AddressCreateActivity;
import com.zl.taoqbao.customer.adapter.AddressListAdapter;
import com.zl.taoqbao.customer.base.BaseActivity;
import com.zl.taoqbao.customer.bean.AddressListBean;
import com.zl.taoqbao.customer.bean.innerbean.AddressBean;
import com.zl.taoqbao.customer.common.HttpUtil;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.PhoneUtils;
import com.zl.taoqbao.customer.common.UserInfoStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PersonAddressListActivity extends BaseActivity {
    SwipeRefreshLayout refreshLayout;
    private ListView listView;
    private TextView createAddressView;
    AddressListAdapter addressAdapter;
    List<AddressBean> addressList;

    final void initAll() {
        HashMap hashmap = new HashMap();
        HashMap hashmap1 = new HashMap();
        HashMap hashmap2 = new HashMap();
        hashmap.put("imei", PhoneUtils.getDeviceId2(this));
        hashmap.put("customerId", UserInfoStore.getLoginInfo(this).customerId);
        JSONObject jsonobject1 = new JSONObject(hashmap);
        String s = jsonobject1.toString();
        hashmap1.put("action_name", "getCustomerAddressInfo");
        hashmap1.put("action_info", s);
        JSONObject jsonobject = new JSONObject(hashmap1);
        String s1 = jsonobject.toString();
        hashmap2.put("param", s1);
        LoadingDialog.show(this);
        HttpUtil.postRequest(this, "https://api.backend.example/u/v10/app", hashmap2, AddressListBean.class, new AddressListSuccessCallback(this), new AddressListErrorCallback(this));
    }

    public void deleteAddress(String s) {
        HashMap hashmap = new HashMap();
        HashMap hashmap1 = new HashMap();
        HashMap hashmap2 = new HashMap();
        hashmap.put("imei", PhoneUtils.getDeviceId2(this));
        hashmap.put("addressId", s);
        hashmap.put("customerId", UserInfoStore.getLoginInfo(this).customerId);
        JSONObject jsonobject1 = new JSONObject(hashmap);
        String s1 = jsonobject1.toString();
        hashmap1.put("action_name", "delCustomerAddressInfo");
        hashmap1.put("action_info", s1);
        JSONObject jsonobject = new JSONObject(hashmap1);
        String s2 = jsonobject.toString();
        hashmap2.put("param", s2);
        HttpUtil.postRequest(this, "https://api.backend.example/u/v10/app", hashmap2, AddressBean.class, new AddressDeleteSuccessCallback(this), new AddressDeleteErrorCallback(this));
    }

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_select_address);
    }

    @Override
    protected void setListeners() {
        headerLeftButton.setOnClickListener(this);
        createAddressView.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new AddressRefreshListener(this));
    }

    @Override
    protected void onActivityResult(int i, int j, Intent intent) {
        super.onActivityResult(i, j, intent);
        if(j == 1002)
            initAll();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_create_address:
                Intent intent = new Intent(this, AddressCreateActivity.class);
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                break;
            case R.id.header_left_button:
                finish();
                overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PersonAddressListActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PersonAddressListActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void initViews() {
        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.refresh);
        listView = (ListView)findViewById(R.id.lv_shop_cart);
        createAddressView = (TextView)findViewById(R.id.tv_create_address);
    }

    @Override
    protected void setupUi() {
        titleView.setText("服务地址");
        createAddressView.setVisibility(View.VISIBLE);
        addressList = new ArrayList();
        addressAdapter = new AddressListAdapter(this, addressList);
        listView.setAdapter(addressAdapter);
        initAll();
    }
}
