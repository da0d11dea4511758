/*
 * Lists the customer's service addresses. Setup attaches the adapter to an empty addressList and
 * posts getCustomerAddressInfo. deleteAddress posts delCustomerAddressInfo for a single addressId.
 * The create button opens AddressCreateActivity for a result, and a returned result code of 1002
 * reloads the list. Pull-to-refresh is handled by AddressRefreshListener, and replies go to the
 * matching success and error callbacks in this package.
 */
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
    /**
     * The adapter and the list it was built over are package-visible, so other classes in this
     * package can reach them.
     */
    AddressListAdapter addressAdapter;
    List<AddressBean> addressList;

    /**
     * The only inputs are the customer id and device id, so each call asks for the whole address
     * list. A loading dialog opens before the post and is not closed here.
     */
    final void loadAddressList() {
        HashMap actionInfo = new HashMap();
        HashMap action = new HashMap();
        HashMap params = new HashMap();
        actionInfo.put("imei", PhoneUtils.getDeviceId(this));
        actionInfo.put("customerId", UserInfoStore.getLoginInfo(this).customerId);
        action.put("action_name", "getCustomerAddressInfo");
        action.put("action_info", new JSONObject(actionInfo).toString());
        params.put("param", new JSONObject(action).toString());
        LoadingDialog.show(this);
        HttpUtil.postRequest(this, "https://api.backend.example/u/v10/app", params, AddressListBean.class, new AddressListSuccessCallback(this), new AddressListErrorCallback(this));
    }

    /**
     * Public entry point for removing one address. The reply is parsed as AddressBean, no loading
     * dialog is shown, and the list is not reloaded in this method.
     */
    public void deleteAddress(String addressId) {
        HashMap actionInfo = new HashMap();
        HashMap action = new HashMap();
        HashMap params = new HashMap();
        actionInfo.put("imei", PhoneUtils.getDeviceId(this));
        actionInfo.put("addressId", addressId);
        actionInfo.put("customerId", UserInfoStore.getLoginInfo(this).customerId);
        action.put("action_name", "delCustomerAddressInfo");
        action.put("action_info", new JSONObject(actionInfo).toString());
        params.put("param", new JSONObject(action).toString());
        HttpUtil.postRequest(this, "https://api.backend.example/u/v10/app", params, AddressBean.class, new AddressDeleteSuccessCallback(this), new AddressDeleteErrorCallback(this));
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1002 triggers a reload, and requestCode is not checked. Any child screen
        // returning 1002 refreshes the list, while a cancel (0) or any other code leaves it
        // unchanged.
        if(resultCode == 1002)
            loadAddressList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_create_address:
                Intent intent = new Intent(this, AddressCreateActivity.class);
                // Request code 1 is passed here, but onActivityResult ignores request codes.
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
        // The create button is made visible explicitly on this screen.
        createAddressView.setVisibility(View.VISIBLE);
        // The adapter is attached to an empty list before the first load, so no rows appear until
        // a reply arrives.
        addressList = new ArrayList();
        addressAdapter = new AddressListAdapter(this, addressList);
        listView.setAdapter(addressAdapter);
        // Loading runs last, after the adapter is in place, so a reply always has an adapter to
        // update.
        loadAddressList();
    }
}
