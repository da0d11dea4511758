/*
 * Screen for viewing and changing the customer's periodic service setting. On setup it posts the
 * cyclicServiceInitInfo action. bindServiceInfo copies a returned CycleSerViceBean into the period
 * and time labels, the picker option lists and the on/off checkbox. Tapping the period or time
 * label opens a picker over dateValues or timeList. The sure button posts cyclicServiceInfo with
 * the stored period, the time label's text and the checkbox state.
 */
package com.zl.taoqbao.customer.activity.personal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.base.BaseActivity;
import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.CycleSerViceBean;
import com.zl.taoqbao.customer.common.DialogHelper;
import com.zl.taoqbao.customer.common.EmptyUtil;
import com.zl.taoqbao.customer.common.HttpUtil;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.PhoneUtils;
import com.zl.taoqbao.customer.common.UserInfoStore;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class CycleServiceActivity extends BaseActivity {
    TextView dataView;
    TextView timeView;
    private CheckBox remindCheckBox;
    private TextView sureView;
    /**
     * Options for the time picker. The list is replaced only when the server returns a non-null
     * timeList; otherwise it stays empty.
     */
    private ArrayList<String> timeList = new ArrayList();
    /**
     * Labels shown in the period picker, filled from dateValueList.
     */
    private ArrayList<String> dateValues = new ArrayList();
    /**
     * Package-visible list filled from dateKeyList and kept beside dateValues.
     */
    ArrayList<String> dateKeys = new ArrayList();
    /**
     * Period value sent on submit. It starts as an empty string and takes the server's
     * servicePeriod only when that value is non-empty.
     */
    String servicePeriod = "";
    /**
     * Set by submitServiceInfo to the on or off message that matches the checkbox. It is
     * package-visible, so other classes in this package can read it.
     */
    String statusMessage = "";

    /**
     * Each field is copied only when present, so a missing list or empty text keeps the earlier
     * value instead of clearing it.
     */
    void bindServiceInfo(CycleSerViceBean info) {
        if(info.timeList != null)
            timeList = info.timeList;
        if(info.dateValueList != null)
            dateValues = info.dateValueList;
        if(info.dateKeyList != null)
            dateKeys = info.dateKeyList;
        if(!EmptyUtil.isEmpty(info.sevicePeriodText))
            dataView.setText(info.sevicePeriodText);
        if(!EmptyUtil.isEmpty(info.spliceTime))
            timeView.setText(info.spliceTime);
        if(!EmptyUtil.isEmpty(info.servicePeriod))
            servicePeriod = info.servicePeriod;
        // A serviceType of "1" checks the box; "0", null or any other value leaves it unchecked.
        if("1".equals(info.serviceType))
            remindCheckBox.setChecked(true);
        else
        if("0".equals(info.serviceType))
            remindCheckBox.setChecked(false);
        else
            remindCheckBox.setChecked(false);
    }

    /**
     * The request is nested JSON. actionInfo is serialised into the action_info string, the action
     * map is serialised again, and that string is sent as the single form field param.
     */
    private void loadServiceInfo() {
        HashMap actionInfo = new HashMap();
        HashMap action = new HashMap();
        HashMap params = new HashMap();
        actionInfo.put("customerId", UserInfoStore.getLoginInfo(this).customerId);
        actionInfo.put("imei", PhoneUtils.getDeviceId(this));
        action.put("action_name", "cyclicServiceInitInfo");
        action.put("action_info", new JSONObject(actionInfo).toString());
        params.put("param", new JSONObject(action).toString());
        // The loading dialog opens before the post and is not dismissed in this method.
        LoadingDialog.show(this);
        HttpUtil.postRequest(this, "https://api.backend.example/u/v10/app", params, CycleSerViceBean.class, new CycleServiceLoadCallback(this), new CycleServiceToastErrorCallback(this));
    }

    private void submitServiceInfo() {
        // The time sent is whatever the time label shows at submit time, not a separately stored
        // value.
        String spliceTime = timeView.getText().toString();
        String serviceType;
        // statusMessage is set before the request goes out, whether or not the request later
        // succeeds.
        if(remindCheckBox.isChecked())
        {
            serviceType = "1";
            statusMessage = "您已开启周期服务功能";
        } else
        {
            serviceType = "0";
            statusMessage = "您已关闭周期服务功能";
        }
        HashMap actionInfo = new HashMap();
        HashMap action = new HashMap();
        HashMap params = new HashMap();
        actionInfo.put("customerId", UserInfoStore.getLoginInfo(this).customerId);
        actionInfo.put("imei", PhoneUtils.getDeviceId(this));
        actionInfo.put("servicePeriod", servicePeriod);
        actionInfo.put("spliceTime", spliceTime);
        actionInfo.put("serviceType", serviceType);
        action.put("action_name", "cyclicServiceInfo");
        action.put("action_info", new JSONObject(actionInfo).toString());
        params.put("param", new JSONObject(action).toString());
        // Unlike the initial load, this submit shows no loading dialog, and its reply is parsed
        // only as a BaseBeanRsp.
        HttpUtil.postRequest(this, "https://api.backend.example/u/v10/app", params, BaseBeanRsp.class, new CycleServiceSubmitCallback(this), new CycleServiceDialogErrorCallback(this));
    }

    @Override
    protected void initParams() {
        // initViews looks up views inside this layout, so it must run after this call.
        setContentView(R.layout.activity_cycle_service);
    }

    @Override
    protected void setListeners() {
        headerLeftButton.setOnClickListener(this);
        dataView.setOnClickListener(this);
        timeView.setOnClickListener(this);
        sureView.setOnClickListener(this);
        // The checkbox gets its own change listener, while the labels and the button go through
        // onClick.
        remindCheckBox.setOnCheckedChangeListener(new CycleServiceSwitchListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.data:
                // Both pickers use the same DialogHelper picker; they differ only in the option
                // list and the callback that receives the pick.
                DialogHelper.showCityPicker(this, dateValues, new CyclePeriodSelectCallback(this));
                break;
            case R.id.time:
                DialogHelper.showCityPicker(this, timeList, new CycleTimeSelectCallback(this));
                break;
            case R.id.tv_sure:
                submitServiceInfo();
                break;
            case R.id.header_left_button:
                finish();
                // Calling overridePendingTransition right after finish applies the back animation
                // to this exit.
                overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end is reported before the session pause, the reverse of onResume's order, so each
        // page span sits inside the session.
        MobclickAgent.onPageEnd("CycleServiceActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CycleServiceActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void initViews() {
        dataView = (TextView)findViewById(R.id.data);
        timeView = (TextView)findViewById(R.id.time);
        remindCheckBox = (CheckBox)findViewById(R.id.cb_remind);
        sureView = (TextView)findViewById(R.id.tv_sure);
    }

    @Override
    protected void setupUi() {
        titleView.setText("周期服务");
        // Loading starts only after the views are found, so bindServiceInfo has non-null views to
        // write to.
        loadServiceInfo();
    }
}
