/*
 * Fragment that fetches the price list for the category stored as waste type three and lets the
 * user start a recycle order for it. BaseFragment's hooks split the setup: createContentView
 * inflates the layout, initViews looks up the views, loadData binds an empty list to the adapter
 * and posts the request, and afterLoad wires the order button. onClick decides between login, a
 * blocking toast and the order screen, using the stored customer id and orderFlag. orderFlag is
 * never assigned within this class, so its value comes from other code in the package.
 */
package com.zl.taoqbao.customer.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.activity.login.LoginActivity;
import com.zl.taoqbao.customer.activity.recycle.ChangeRecycleInfoActivity;
import com.zl.taoqbao.customer.activity.recycle.ReCycleDetailActivity;
import com.zl.taoqbao.customer.adapter.CansHiddenLabelAdapter;
import com.zl.taoqbao.customer.base.BaseFragment;
import com.zl.taoqbao.customer.bean.RecycleDetialBean;
import com.zl.taoqbao.customer.bean.innerbean.WasteInfosBean;
import com.zl.taoqbao.customer.common.EmptyUtil;
import com.zl.taoqbao.customer.common.HttpUtil;
import com.zl.taoqbao.customer.common.PhoneUtils;
import com.zl.taoqbao.customer.common.ToastUtil;
import com.zl.taoqbao.customer.common.UserInfoStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RecyclePagesFragment extends BaseFragment implements View.OnClickListener {
    private ListView cansListView;
    private TextView recycleButton;
    /**
     * Created in loadData over wastePrices, so it exists before the request is posted.
     */
    CansHiddenLabelAdapter cansAdapter;
    List<WasteInfosBean> wastePrices;
    TextView wasteTypeLabel;
    /**
     * Compared only against "1" in onClick; null or any other value lets a new order proceed.
     */
    String orderFlag;
    String addressFlag;

    @Override
    protected View createContentView(LayoutInflater layoutInflater, ViewGroup container) {
        return layoutInflater.inflate(R.layout.activity_recycle_pages, container, false);
    }

    @Override
    protected void initViews() {
        cansListView = (ListView) rootView.findViewById(R.id.lv_cans_list);
        recycleButton = (TextView) rootView.findViewById(R.id.tv_immediately_recycle);
        wasteTypeLabel = (TextView) rootView.findViewById(R.id.tv_bottle_food);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void loadData() {
        // The list starts empty so the ListView already has an adapter while the asynchronous
        // request is pending.
        wastePrices = new ArrayList<>();
        cansAdapter = new CansHiddenLabelAdapter(context, wastePrices);
        cansListView.setAdapter(cansAdapter);
        requestWastePrices();
    }


    @Override
    protected void afterLoad() {
        // The click listener is attached here, because setListeners is empty.
        recycleButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so the analytics SDK can
        // match the start and the end of a visit.
        MobclickAgent.onPageStart("RecyclePagesFragment");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_immediately_recycle:
                Intent intent = null;
                // An empty customer id means nobody is logged in, so the tap opens LoginActivity
                // instead of the order flow.
                if (EmptyUtil.isEmpty(UserInfoStore.getLoginInfo(context).customerId)) {
                    intent = new Intent(context, LoginActivity.class);
                } else {
                    // An orderFlag of "1" shows a long toast and leaves intent null, so no
                    // activity is started.
                    if ("1".equals(orderFlag)) {
                        ToastUtil.show(context, "您还有未完成的订单,请等待订单完成后再下单", Toast.LENGTH_LONG);
                    } else {
                        intent = new Intent(context, ChangeRecycleInfoActivity.class);
                        // Sends the same waste type three id that the price request used, so the
                        // order screen refers to this category.
                        intent.putExtra("bigTypeid", UserInfoStore.getWasteTypeThree(context));
                        MobclickAgent.onEvent(context, "recycle_detai_pages_start_recycle");
                    }
                }
                // The transition call casts the host to ReCycleDetailActivity, so this fragment
                // must be hosted by that activity or the cast throws ClassCastException.
                if (intent != null) {
                    startActivity(intent);
                    ((ReCycleDetailActivity) getActivity()).overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                }
                break;
        }
    }


    /**
     * 请求数据
     */
    private void requestWastePrices() {
        // The request is a two-level JSON envelope. actionInfo holds the device id, category id
        // and customer id and is serialized under action_info beside action_name wastePrice.
        // action is then serialized again as the single form field param.
        Map actionInfo = new HashMap();
        Map action = new HashMap();
        Map<String, Object> params = new HashMap<>();

        actionInfo.put("imei", PhoneUtils.getDeviceId(context));
        actionInfo.put("tid", UserInfoStore.getWasteTypeThree(context));
        actionInfo.put("customerId", UserInfoStore.getLoginInfo(context).customerId);

        action.put("action_name", "wastePrice");
        action.put("action_info", new JSONObject(actionInfo).toString());
        params.put("param", new JSONObject(action).toString());
        // The results arrive through PagesDetailCallback and PagesErrorCallback, each of which is
        // given this fragment.
        HttpUtil.postRequest(context, "https://service.recycling.example/u/v10/app", params, RecycleDetialBean.class, new PagesDetailCallback(this), new PagesErrorCallback(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RecyclePagesFragment");
    }
}
