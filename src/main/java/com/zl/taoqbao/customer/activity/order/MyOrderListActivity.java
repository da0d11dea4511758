/*
 * Lists the logged-in user's orders. setupUi installs an empty list behind OrderAdapter and makes
 * the first request. Swipe-to-refresh, scrolling and item clicks are handled by listener objects
 * that each receive this activity. The paging fields, the list and the adapter are
 * package-private, so those helpers and the request callbacks in this package can read and update
 * them directly through that reference.
 */
package com.zl.taoqbao.customer.activity.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.adapter.OrderAdapter;
import com.zl.taoqbao.customer.base.BaseActivity;
import com.zl.taoqbao.customer.bean.OrderListBean;
import com.zl.taoqbao.customer.bean.innerbean.OrderInfo;
import com.zl.taoqbao.customer.common.HttpUtil;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.UserInfoStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyOrderListActivity extends BaseActivity {
    ListView lvOrderList;
    SwipeRefreshLayout refreshLayout;

    int totalPages;// 总页数
    int pageNum;// 当前页
    boolean loading;// 是否加载数据

    OrderAdapter orderAdapter;
    List<OrderInfo> orderList;

    /**
     * Identifies the user by the phone number in the stored login info and sends it as mobile_id
     * under action "getUserOrderInfo". As on the detail screens, action_info is serialised to a
     * JSON string and then wrapped as the "param" value. The loading dialog is shown before the
     * post.
     */
    final void requestOrderList() {
        // Reads the login info from UserInfoStore on every call, so a refresh uses whatever login
        // is stored at that moment.
        String phone = UserInfoStore.getLoginInfo(this).userPhone;

        //上传到服务器
        Map<String, Object> actionInfo = new HashMap<String, Object>();
        Map<String, Object> action = new HashMap<String, Object>();
        Map<String, Object> params = new HashMap<String, Object>();

        //	请求参数
        actionInfo.put("mobile_id", phone);

        action.put("action_name", "getUserOrderInfo");
        action.put("action_info", new JSONObject(actionInfo).toString());
        params.put("param", new JSONObject(action).toString());

        LoadingDialog.show(this);
        HttpUtil.postRequest(
                this,
                "https://api.orders.example/Home/V10",
                params,
                OrderListBean.class,
                new OrderListSuccessCallback(this),
                new OrderListErrorCallback(this));
    }

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_my_order_list);
    }

    @Override
    protected void initViews() {
        lvOrderList = (ListView) findViewById(R.id.lv_order_list);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);

    }

    @Override
    protected void setListeners() {
        headerLeftButton.setOnClickListener(this);
        // Each helper is given this activity so it can reach requestOrderList and the shared
        // paging fields.
        refreshLayout.setOnRefreshListener(new OrderListRefreshListener(this));
        lvOrderList.setOnScrollListener(new OrderListScrollListener(this));
        lvOrderList.setOnItemClickListener(new OrderListItemClickListener(this));
    }

    @Override
    protected void setupUi() {
        titleView.setText("订单列表");
        // 更新数据的时候会有颜色渐变提示
        refreshLayout.setColorScheme(R.color.e_blue, R.color.e_red,
                R.color.e_yellow, R.color.e_blue);

        // The list and its adapter are created before requestOrderList runs below, so they exist
        // when the response is handled.
        orderList = new ArrayList<OrderInfo>();
        orderAdapter = new OrderAdapter(this, orderList);
        lvOrderList.setAdapter(orderAdapter);

        requestOrderList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
        // Uses the same page name as onPageStart in onResume so Umeng pairs the two calls.
        MobclickAgent.onPageEnd("MyOrderListActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyOrderListActivity");
        MobclickAgent.onResume(this);
    }
}
