/*
 * Shows one shop order fetched by its ID. setupUi reads the "orderId" extra and calls
 * requestOrderDetail, which posts a nested JSON request and hands the parsed OrderDetailBean to
 * callback objects that hold this activity. showOrderDetail then fills the views bound in
 * initViews. The hooks depend on each other in order: the layout must be set, the views bound and
 * mImageOptions built before any response can be shown. Besides filling the screen,
 * showOrderDetail leaves the goods list in the shared AppCache under "shopCartGoodList".
 */
package com.zl.taoqbao.customer.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.activity.webshop.GoodsListActivity;
import com.zl.taoqbao.customer.base.BaseActivity;
import com.zl.taoqbao.customer.bean.OrderDetailBean;
import com.zl.taoqbao.customer.bean.innerbean.GoodsBean;
import com.zl.taoqbao.customer.bean.innerbean.OrderInfo;
import com.zl.taoqbao.customer.common.EmptyUtil;
import com.zl.taoqbao.customer.common.HttpUtil;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.AppCache;
import com.zl.taoqbao.customer.common.PhoneUtils;
import com.zl.taoqbao.customer.common.UserInfoStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyOrderDetailActivity extends BaseActivity {

    private TextView tvPaymentType, tvTransMoney, tvTotalMoney, tvCustomerName, tvCustomerTel, tvCustomerAddress;
    private LinearLayout llGoodsList;
    private ImageView ivGoodSmallIcon1, ivGoodSmallIcon2, ivGoodSmallIcon3, ivJiesuanMore;
    private TextView tvGoodsNumber, tvCancelOrder, tvRePayOrder;

    /**
     * Built once in setupUi, with the default head icon as the placeholder, and passed to every
     * thumbnail load.
     */
    private DisplayImageOptions mImageOptions;
    private TextView tvOrderStatus, tvOrderNo, tvCreateTime, tvAlreadyTime, tvCouponMoney;
    /**
     * Starts empty but is replaced in setupUi by the intent extra, which is null when the caller
     * put none.
     */
    private String orderId = "";//订单ID

    /**
     * Maps the server's numeric order status to a label, for example 2 gives "配送中". Any value
     * outside 0 to 4 falls through the switch and yields an empty string, which blanks the status
     * view.
     */
    private String getStatusText(int status) {
        String strStatus = "";
        switch (status) {
            case 0:
                strStatus = "未确认";
                break;
            case 1:
                strStatus = "待发货";
                break;
            case 2:
                strStatus = "配送中";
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

    /**
     * Expects a non-null orderDetail. If its order is null, nothing on screen changes. A text
     * field whose value is empty keeps whatever the layout or an earlier call left there. Money
     * fields get a "￥" prefix, so a shipping_fee of "5.00" shows as "￥5.00".
     */
    void showOrderDetail(OrderDetailBean orderDetail) {
        OrderInfo orderInfo = orderDetail.order;
        List<GoodsBean> goodsList = orderDetail.order_list;
        if (orderInfo != null) {
            tvOrderStatus.setText(getStatusText(orderInfo.order_status));
            if (!EmptyUtil.isEmpty(orderInfo.order_sn)) {
                tvOrderNo.setText(orderInfo.order_sn);
            }
            if (!EmptyUtil.isEmpty(orderInfo.add_time)) {
                tvCreateTime.setText(orderInfo.add_time);
            }
            if (!EmptyUtil.isEmpty(orderInfo.confirm_time)) {
                tvAlreadyTime.setText(orderInfo.confirm_time);
            }
            if (!EmptyUtil.isEmpty(orderInfo.pay_name)) {
                tvPaymentType.setText(orderInfo.pay_name);
            }
            if (!EmptyUtil.isEmpty(orderInfo.discount)) {
                tvCouponMoney.setText("￥" + orderInfo.discount);
            }
            if (!EmptyUtil.isEmpty(orderInfo.shipping_fee)) {
                tvTransMoney.setText("￥" + orderInfo.shipping_fee);
            }
            if (!EmptyUtil.isEmpty(orderInfo.goods_amount)) {
                tvTotalMoney.setText("￥" + orderInfo.goods_amount);
            }
            if (!EmptyUtil.isEmpty(orderInfo.consignee)) {
                tvCustomerName.setText(orderInfo.consignee);
            }
            if (!EmptyUtil.isEmpty(orderInfo.mobile)) {
                tvCustomerTel.setText(orderInfo.mobile);
            }
            if (!EmptyUtil.isEmpty(orderInfo.address)) {
                tvCustomerAddress.setText(orderInfo.address);
            }
            // A null or empty goods list leaves the thumbnails, the count and the cache entry
            // untouched.
            if (goodsList != null && goodsList.size() > 0) {
                // Each image URL is the picture server prefix joined directly to the item's
                // goods_thumb, with no separator added. One, two or three items fill that many
                // thumbnails and keep the "more" indicator hidden.
                if (goodsList.size() == 1) {
                    ivJiesuanMore.setVisibility(View.GONE);
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(UserInfoStore.getPicServer(context) + goodsList.get(0).goods_thumb, ivGoodSmallIcon1, mImageOptions);
                } else if (goodsList.size() == 2) {
                    ivJiesuanMore.setVisibility(View.GONE);
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(UserInfoStore.getPicServer(context) + goodsList.get(0).goods_thumb, ivGoodSmallIcon1, mImageOptions);
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(UserInfoStore.getPicServer(context) + goodsList.get(1).goods_thumb, ivGoodSmallIcon2, mImageOptions);
                } else if (goodsList.size() == 3) {
                    ivJiesuanMore.setVisibility(View.GONE);
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(UserInfoStore.getPicServer(context) + goodsList.get(0).goods_thumb, ivGoodSmallIcon1, mImageOptions);
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(UserInfoStore.getPicServer(context) + goodsList.get(1).goods_thumb, ivGoodSmallIcon2, mImageOptions);
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(UserInfoStore.getPicServer(context) + goodsList.get(2).goods_thumb, ivGoodSmallIcon3, mImageOptions);
                }else {
                    // With four or more items, only the first three get images, and the indicator
                    // signals the rest.
                    ivJiesuanMore.setVisibility(View.VISIBLE);
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(UserInfoStore.getPicServer(context) + goodsList.get(0).goods_thumb, ivGoodSmallIcon1, mImageOptions);
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(UserInfoStore.getPicServer(context) + goodsList.get(1).goods_thumb, ivGoodSmallIcon2, mImageOptions);
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(UserInfoStore.getPicServer(context) + goodsList.get(2).goods_thumb, ivGoodSmallIcon3, mImageOptions);
                }

                // Counts units, not lines: two items with goods_number 2 and 3 give "共5件".
                int goodsNum = 0;
                for (GoodsBean bean : goodsList) {
                    goodsNum += bean.goods_number;
                }

                tvGoodsNumber.setText("共" + goodsNum + "件");

                // Puts this list object under a fixed key in the app-wide cache, replacing
                // whatever that key held. The write happens only when the list is non-empty.
                AppCache.getInstance().put("shopCartGoodList", goodsList);
            }
        }
    }

    /**
     * Wraps the request twice. order_id goes into action_info, which is serialised to a JSON
     * string. That string and action_name "orderDetails" go into a second object, which is itself
     * serialised as the single "param" form value. The loading dialog is shown before the post,
     * and the response or error goes to the two callback objects, which receive this activity.
     */
    private void requestOrderDetail() {

        //上传到服务器
        Map<String, Object> actionInfo = new HashMap<String, Object>();
        Map<String, Object> action = new HashMap<String, Object>();
        Map<String, Object> params = new HashMap<String, Object>();

        //	请求参数
        actionInfo.put("order_id", orderId);

        action.put("action_name", "orderDetails");
        // Stored as a string, not a nested object, so the server receives action_info as escaped
        // JSON inside param.
        action.put("action_info", new JSONObject(actionInfo).toString());
        params.put("param", new JSONObject(action).toString());
        LoadingDialog.show(this);
        HttpUtil.postRequest(
                this,
                "https://api.orders.example/Home/V10",
                params,
                OrderDetailBean.class,
                new OrderDetailSuccessCallback(this),
                new OrderDetailErrorCallback(this));
    }

    @Override
    protected void initParams() {
        // The views looked up in initViews exist only after this layout has been set.
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    protected void initViews() {
        tvOrderStatus = (TextView) findViewById(R.id.tv_order_status);
        tvOrderNo = (TextView) findViewById(R.id.tv_order_no);
        tvCreateTime = (TextView) findViewById(R.id.tv_order_create_time);
        tvAlreadyTime = (TextView) findViewById(R.id.tv_alrady_time);
        tvCouponMoney = (TextView) findViewById(R.id.tv_coupon_money);
        tvPaymentType = (TextView) findViewById(R.id.tv_payment_type);
        tvTransMoney = (TextView) findViewById(R.id.tv_trans_money);
        tvTotalMoney = (TextView) findViewById(R.id.tv_total_money);
        tvCustomerName = (TextView) findViewById(R.id.tv_customer_name);
        tvCustomerTel = (TextView) findViewById(R.id.tv_customer_tel);
        tvCustomerAddress = (TextView) findViewById(R.id.tv_customer_address);

        llGoodsList = (LinearLayout) findViewById(R.id.ll_goods_list);
        ivGoodSmallIcon1 = (ImageView) findViewById(R.id.iv_good_small_icon1);
        ivGoodSmallIcon2 = (ImageView) findViewById(R.id.iv_good_small_icon2);
        ivGoodSmallIcon3 = (ImageView) findViewById(R.id.iv_good_small_icon3);
        ivGoodSmallIcon3 = (ImageView) findViewById(R.id.iv_good_small_icon3);
        ivJiesuanMore = (ImageView) findViewById(R.id.iv_jiesuan_more);
        tvGoodsNumber = (TextView) findViewById(R.id.goods_number);
        tvCancelOrder = (TextView) findViewById(R.id.tv_cancle_order);
        tvRePayOrder = (TextView) findViewById(R.id.re_pay_order);
    }

    @Override
    protected void setListeners() {
        // headerLeftButton and titleView come from BaseActivity, and every registered click is
        // routed to onClick below.
        headerLeftButton.setOnClickListener(this);
        llGoodsList.setOnClickListener(this);
        tvCancelOrder.setOnClickListener(this);
        tvRePayOrder.setOnClickListener(this);
    }

    @Override
    protected void setupUi() {
        mImageOptions = PhoneUtils.createDisplayOptions(R.mipmap.user_info_head_icon_default);

        titleView.setText("订单详情");

        // Must be read before requestOrderDetail, which sends this value as order_id.
        orderId = getIntent().getStringExtra("orderId");

        // Last step of setup, so the views and image options are ready before a response is
        // handled.
        requestOrderDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_goods_list:
                // No extras are passed to the goods list screen.
                startActivity(new Intent(this, GoodsListActivity.class));
                overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                break;
            case R.id.header_left_button:
                finish();
                // Set after finish so this screen leaves with the back animation rather than the
                // default one.
                overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
                break;
            default:
                break;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one given to onPageStart in onResume so Umeng pairs the two
        // calls.
        MobclickAgent.onPageEnd("MyOrderDetailActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyOrderDetailActivity");
        MobclickAgent.onResume(this);
    }
}
