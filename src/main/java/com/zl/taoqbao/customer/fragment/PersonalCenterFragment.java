/*
 * Builds the personal centre tab. initViews binds six header texts, setListeners sends clicks on
 * every entry in ENTRY_IDS to onClick, and onClick opens the matching activity or, for the service
 * phone entry, a confirm dialog whose listener dials. Each onResume posts a getPersonalInfo
 * request carrying the device id and customer id. updateUi is package-private, so classes in this
 * package, such as the request's listeners, can fill the header from a PersonalBean.
 */
package com.zl.taoqbao.customer.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.activity.account.MyAccountWithDrawalActivity;
import com.zl.taoqbao.customer.activity.account.MyAccountYuEActivity;
import com.zl.taoqbao.customer.activity.order.MyOrderListActivity;
import com.zl.taoqbao.customer.activity.personal.CycleServiceActivity;
import com.zl.taoqbao.customer.activity.personal.DateRemindActivity;
import com.zl.taoqbao.customer.activity.personal.FeedbackActivity;
import com.zl.taoqbao.customer.activity.personal.PersonAddressListActivity;
import com.zl.taoqbao.customer.activity.personal.RecycleRecordsActivity;
import com.zl.taoqbao.customer.activity.personal.UserInfoActivity;
import com.zl.taoqbao.customer.activity.personal.YaoqmActivity;
import com.zl.taoqbao.customer.base.BaseFragment;
import com.zl.taoqbao.customer.bean.PersonalBean;
import com.zl.taoqbao.customer.common.DialogHelper;
import com.zl.taoqbao.customer.common.HttpUtil;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.PhoneUtils;
import com.zl.taoqbao.customer.common.UserInfoStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 个人中心
 */
public class PersonalCenterFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The same constant is used for the dialog text and for the number handed to the dial
     * listener, so the two always match.
     */
    private static final String SERVICE_PHONE = "4000000000";

    /**
     * Every id here must exist in the layout, because setListeners calls findViewById without a
     * null check. Each id also needs a case in onClick to do anything.
     */
    private static final int[] ENTRY_IDS = {R.id.tv_user_info, R.id.tv_account_balance, R.id.ll_withdrawal,
            R.id.tv_shop_orders, R.id.tv_recycle_records, R.id.tv_service_address, R.id.tv_cycle_service,
            R.id.tv_date_remind, R.id.tv_feedback, R.id.tv_part_time, R.id.tv_service_phone};

    private TextView phoneText;
    private TextView nameText;
    private TextView typeText;
    private TextView inviteCodeText;
    private TextView bindText;
    private TextView bindDirText;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_personal_center, container, false);
    }

    @Override
    protected void initViews() {
        phoneText = (TextView) rootView.findViewById(R.id.tv_user_phone);
        nameText = (TextView) rootView.findViewById(R.id.tv_customer_name);
        typeText = (TextView) rootView.findViewById(R.id.tv_customer_type);
        inviteCodeText = (TextView) rootView.findViewById(R.id.tv_invite_code);
        bindText = (TextView) rootView.findViewById(R.id.tv_bind_mes);
        bindDirText = (TextView) rootView.findViewById(R.id.tv_bind_dir);
    }

    @Override
    protected void setListeners() {
        for (int id : ENTRY_IDS) {
            rootView.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void afterLoad() {
        // onResume follows every time the view is made, and loads the info there
    }

    /**
     * Loads the user's PersonalBean under getPersonalInfo.
     */
    private void loadPersonalInfo() {
        // The request is nested twice. actionInfo is turned into a JSON string stored under
        // action_info in action, and action is turned into a JSON string sent as the single form
        // field param. So action_info arrives as a string that holds its own JSON object with imei
        // and customerId.
        Map<String, Object> actionInfo = new HashMap<String, Object>();
        Map<String, Object> action = new HashMap<String, Object>();
        Map<String, Object> params = new HashMap<String, Object>();

        actionInfo.put("imei", PhoneUtils.getDeviceId(context));
        actionInfo.put("customerId", UserInfoStore.getLoginInfo(context).customerId);

        action.put("action_name", "getPersonalInfo");
        action.put("action_info", new JSONObject(actionInfo).toString());
        params.put("param", new JSONObject(action).toString());

        // The loading dialog is opened before posting so it is showing while the request runs.
        LoadingDialog.show(context);
        // PersonalBean.class names the expected reply type. PersonalInfoLoadListener handles a
        // success and PersonalCenterErrorListener handles an error.
        HttpUtil.postRequest(context, "https://service.recycle.example/u/v10/app", params,
                PersonalBean.class, new PersonalInfoLoadListener(this), new PersonalCenterErrorListener(this));
    }

    void updateUi(PersonalBean bean) {
        phoneText.setText(bean.userPhone);
        nameText.setText(bean.customerName);
        typeText.setText(bean.customerType);
        // Java string concatenation turns a null field into the text null: a missing inviteCode
        // shows as null after the prefix, and bindmes "A" with a null userAccount gives "A null".
        inviteCodeText.setText("邀请码: " + bean.inviteCode);
        bindText.setText(bean.bindmes + " " + bean.userAccount);
        bindDirText.setText(bean.binddir);
    }

    @Override
    public void onClick(View v) {
        // target stays null for the service phone entry, so only the dialog opens and no activity
        // starts.
        Class<?> target = null;
        switch (v.getId()) {
            case R.id.tv_user_info:
                target = UserInfoActivity.class;
                break;
            case R.id.tv_account_balance:
                target = MyAccountYuEActivity.class;
                break;
            case R.id.ll_withdrawal:
                target = MyAccountWithDrawalActivity.class;
                break;
            case R.id.tv_shop_orders:
                target = MyOrderListActivity.class;
                break;
            case R.id.tv_recycle_records:
                target = RecycleRecordsActivity.class;
                break;
            case R.id.tv_service_address:
                target = PersonAddressListActivity.class;
                break;
            case R.id.tv_cycle_service:
                target = CycleServiceActivity.class;
                break;
            case R.id.tv_date_remind:
                target = DateRemindActivity.class;
                break;
            case R.id.tv_feedback:
                target = FeedbackActivity.class;
                break;
            case R.id.tv_part_time:
                target = YaoqmActivity.class;
                break;
            case R.id.tv_service_phone:
                // context is cast to Activity, so the fragment must be attached to an activity
                // when this runs.
                DialogHelper.showAlert((Activity) context, 0, "客服电话", "拨打 " + SERVICE_PHONE + "?", true,
                        new ServicePhoneDialListener(this, SERVICE_PHONE));
                break;
        }
        if (target != null) {
            startActivity(new Intent(context, target));
            // The enter and exit animation must follow startActivity to apply to that transition.
            getActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PersonalCenterFragment");
        // Reloading on every resume refreshes the header after the user returns from the screens
        // opened here, and it opens the loading dialog each time.
        loadPersonalInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page that onResume began under the same name.
        MobclickAgent.onPageEnd("PersonalCenterFragment");
    }
}
