/*
 * Shows one recycling order. setupUi reads the "orderId" extra, creates an empty waste-item
 * adapter and calls requestOrderDetail, which posts the order, customer and device IDs. Callbacks
 * holding this activity pass the resulting RecycleOrderDetailBean to showOrderDetail. All order
 * fields sit in a header view that initViews inflates and attaches to the ListView, so the header
 * and the waste item rows scroll as one list. The header must be added before the adapter is set,
 * and the adapter must exist before any response is shown.
 */
package com.zl.taoqbao.customer.activity.order;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.adapter.RecycleOrderDetailAdapter;
import com.zl.taoqbao.customer.base.BaseActivity;
import com.zl.taoqbao.customer.bean.RecycleOrderDetailBean;
import com.zl.taoqbao.customer.bean.innerbean.AddressBean;
import com.zl.taoqbao.customer.bean.innerbean.DeliveryPersonBean;
import com.zl.taoqbao.customer.bean.innerbean.WasteInfosBean;
import com.zl.taoqbao.customer.common.EmptyUtil;
import com.zl.taoqbao.customer.common.HttpUtil;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.PhoneUtils;
import com.zl.taoqbao.customer.common.UserInfoStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyRecycleOrderDetailActivity extends BaseActivity {

    private TextView tvOrderNote, tvTotalMoney, tvCustomerName, tvCustomerTel, tvCustomerAddress, tvRecycleName, tvRecycleTel;
    private LinearLayout llGoodsList, llRecyclePerson;
    private ListView lvGoodList;
    private DisplayImageOptions mImageOptions;
    private TextView tvOrderStatus, tvOrderNo, tvCreateTime, tvAlreadyTime, tvRecycleTime;
    private String orderId = "";//订单ID

    private List<WasteInfosBean> wasteList;

    /**
     * Folds statuses 0, 1 and 2 into one pending label, while 3 and 4 each have their own. Any
     * other value gives an empty string.
     */
    private String getStatusText(int status) {
        String strStatus = "";
        switch (status) {
            case 0:
            case 1:
            case 2:
                strStatus = "待回收";
                break;
            case 3:
                strStatus = "已完成";
                break;
            case 4:
                strStatus = "已取消";
                break;
        }

        return strStatus;
    }

    RecycleOrderDetailBean orderDetail = null;

    private RecycleOrderDetailAdapter wasteAdapter = null;

    /**
     * Expects a non-null orderDetail. Pending statuses 0 to 2 are drawn green, and every other
     * value, unknown ones included, in "#222222". The service time, completion time and memo show
     * "无" when empty; the other text fields keep their previous text.
     */
    void showOrderDetail(RecycleOrderDetailBean orderDetail) {
        DeliveryPersonBean deliveryPersonBean = orderDetail.deliveryman;
        AddressBean addressBean = orderDetail.customerDetails;
        tvOrderStatus.setText(getStatusText(orderDetail.orderStatur));
        if (orderDetail.orderStatur == 0 || orderDetail.orderStatur == 1 || orderDetail.orderStatur == 2) {
            tvOrderStatus.setTextColor(Color.parseColor("#5eb634"));
        } else {
            tvOrderStatus.setTextColor(Color.parseColor("#222222"));
        }

        if (!EmptyUtil.isEmpty(orderDetail.orderCode)) {
            tvOrderNo.setText(orderDetail.orderCode);
        }


        if (!EmptyUtil.isEmpty(orderDetail.executeDate)) {
            tvCreateTime.setText(orderDetail.executeDate);
        }

        if (!EmptyUtil.isEmpty(orderDetail.serviceDate)) {
            tvAlreadyTime.setText(orderDetail.serviceDate);
        } else {
            tvAlreadyTime.setText("无");
        }

        if (!EmptyUtil.isEmpty(orderDetail.completeTime)) {
            tvRecycleTime.setText(orderDetail.completeTime);
        } else {
            tvRecycleTime.setText("无");
        }

        if (!EmptyUtil.isEmpty(orderDetail.orderMemo)) {
            tvOrderNote.setText(orderDetail.orderMemo);
        } else {
            tvOrderNote.setText("无");
        }

        if (!EmptyUtil.isEmpty(orderDetail.orderMoney)) {
            tvTotalMoney.setText("￥" + orderDetail.orderMoney);
        }

        //地址信息

        if (addressBean != null) {
            if (!EmptyUtil.isEmpty(addressBean.linkmanName)) {
                tvCustomerName.setText(addressBean.linkmanName);
            }

            if (!EmptyUtil.isEmpty(addressBean.linkmanPhone)) {
                tvCustomerTel.setText(addressBean.linkmanPhone);
            }

            if (!EmptyUtil.isEmpty(addressBean.address)) {
                tvCustomerAddress.setText(addressBean.address);
            }
        }

        //回收人员信息
        if (deliveryPersonBean != null) {
            if (!EmptyUtil.isEmpty(deliveryPersonBean.deliverymanName)) {
                llRecyclePerson.setVisibility(View.VISIBLE);
                tvRecycleName.setText(deliveryPersonBean.deliverymanName);
            } else {
                llRecyclePerson.setVisibility(View.GONE);
            }

            if (!EmptyUtil.isEmpty(deliveryPersonBean.deliverymanPhone)) {
                llRecyclePerson.setVisibility(View.VISIBLE);
                tvRecycleTel.setText(deliveryPersonBean.deliverymanPhone);
            } else if (EmptyUtil.isEmpty(deliveryPersonBean.deliverymanName)) {
                llRecyclePerson.setVisibility(View.GONE);
            }
        } else {
            llRecyclePerson.setVisibility(View.GONE);
        }

        //尾部商品信息列表
        if (orderDetail.wasteDetails != null && orderDetail.wasteDetails.size() > 0) {
            llGoodsList.setVisibility(View.VISIBLE);
            wasteAdapter.setBeans(orderDetail.wasteDetails);
        } else {
            llGoodsList.setVisibility(View.GONE);
        }
    }

    /**
     * Sends orderId, the stored login's customerId and the device ID as imei under action
     * "getOrderInfo", to a different endpoint than the shop order screens. action_info is
     * serialised to a JSON string inside param, and the loading dialog is shown before the post.
     */
    private void requestOrderDetail() {
        String customerId = UserInfoStore.getLoginInfo(this).customerId;

        //上传到服务器
        //{"orderId":"","customerId":"","imei":""}
        Map<String, Object> actionInfo = new HashMap<String, Object>();
        Map<String, Object> action = new HashMap<String, Object>();
        Map<String, Object> params = new HashMap<String, Object>();

        //	请求参数
        actionInfo.put("orderId", orderId);
        actionInfo.put("customerId", customerId);
        actionInfo.put("imei", PhoneUtils.getDeviceId(this));

        action.put("action_name", "getOrderInfo");
        action.put("action_info", new JSONObject(actionInfo).toString());
        params.put("param", new JSONObject(action).toString());

        LoadingDialog.show(this);
        HttpUtil.postRequest(
                this,
                "https://service.orders.example/u/v10/app",
                params,
                RecycleOrderDetailBean.class,
                new RecycleOrderDetailSuccessCallback(this),
                new RecycleOrderDetailErrorCallback(this));
    }

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_recycle_order_detail);
    }

    @Override
    protected void initViews() {
        lvGoodList = (ListView) findViewById(R.id.lv_good_list);
        // Inflated without a parent, so all its child views are looked up on headerView rather
        // than through the activity.
        View headerView = View.inflate(this, R.layout.activity_recycle_order_detail_head, null);

        tvOrderStatus = (TextView) headerView.findViewById(R.id.tv_order_status);
        tvOrderNo = (TextView) headerView.findViewById(R.id.tv_order_no);
        tvCreateTime = (TextView) headerView.findViewById(R.id.tv_order_create_time);
        tvAlreadyTime = (TextView) headerView.findViewById(R.id.tv_alrady_time);
        tvRecycleTime = (TextView) headerView.findViewById(R.id.tv_recycle_time);
        tvOrderNote = (TextView) headerView.findViewById(R.id.tv_order_note);
        tvTotalMoney = (TextView) headerView.findViewById(R.id.tv_total_money);
        tvCustomerName = (TextView) headerView.findViewById(R.id.tv_customer_name);
        tvCustomerTel = (TextView) headerView.findViewById(R.id.tv_customer_tel);
        tvCustomerAddress = (TextView) headerView.findViewById(R.id.tv_customer_address);
        tvRecycleName = (TextView) headerView.findViewById(R.id.tv_recycle_name);
        tvRecycleTel = (TextView) headerView.findViewById(R.id.tv_recycle_tel);
        llGoodsList = (LinearLayout) headerView.findViewById(R.id.ll_goods_list);
        llRecyclePerson = (LinearLayout) headerView.findViewById(R.id.ll_recycle_person);

        // Added here, before setupUi sets the adapter; on older Android versions, adding a header
        // after setAdapter throws.
        lvGoodList.addHeaderView(headerView);
    }

    @Override
    protected void setListeners() {
        headerLeftButton.setOnClickListener(this);
    }

    @Override
    protected void setupUi() {
        mImageOptions = PhoneUtils.createDisplayOptions(R.mipmap.user_info_head_icon_default);

        titleView.setText("订单详情");

        // Must be read before requestOrderDetail, which sends it as orderId.
        orderId = getIntent().getStringExtra("orderId");

        wasteList = new ArrayList<WasteInfosBean>();
        // The adapter starts on an empty list and must exist before the request, because
        // showOrderDetail calls setBeans on it without checking for null.
        wasteAdapter = new RecycleOrderDetailAdapter(this, wasteList);
        lvGoodList.setAdapter(wasteAdapter);

        requestOrderDetail();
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
        // Uses the same page name as onPageStart in onResume so Umeng pairs the calls.
        MobclickAgent.onPageEnd("MyRecycleOrderDetailActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyRecycleOrderDetailActivity");
        MobclickAgent.onResume(this);
    }
}
