/*
 * Edits one saved delivery address. The address in the "address" extra fills the form and sets the
 * ids that get sent. A city list is requested from the server at start. The honeycomb and building
 * pickers run as child activities, and their picks come back through onActivityResult. City,
 * honeycomb and building are each held twice: as an id field and as a visible label. Validation in
 * onClick checks the labels, while submitAddress sends the ids. submitAddress runs only after
 * every check passes, and it posts the whole address, addressId included, under the
 * updateCustomerAddressInfo action.
 */
package com.zl.taoqbao.customer.activity.address;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.base.BaseActivity;
import com.zl.taoqbao.customer.bean.AddressInitBean;
import com.zl.taoqbao.customer.bean.innerbean.AddressAreaBean;
import com.zl.taoqbao.customer.bean.innerbean.AddressBean;
import com.zl.taoqbao.customer.bean.innerbean.AddressBuildingBean;
import com.zl.taoqbao.customer.bean.innerbean.AddressCityBean;
import com.zl.taoqbao.customer.bean.innerbean.CreateAddressBean;
import com.zl.taoqbao.customer.common.AppCache;
import com.zl.taoqbao.customer.common.DialogHelper;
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

public class AddressUpdateActivity extends BaseActivity
{

    private LinearLayout cityLayout;
    TextView cityText;
    /**
     * cityList, areaList and buildingList hold lookup data. areaList is taken from the matching
     * city in cacheAreaInfos, and buildingList is reloaded from AppCache key "buildingInfos"
     * whenever a new honeycomb is picked.
     */
    public List<AddressCityBean> cityList;
    public List<AddressAreaBean> areaList;
    public List<AddressBuildingBean> buildingList;
    private LinearLayout houseLayout;
    TextView houseText;
    private LinearLayout houseNumberLayout;
    TextView houseNumberText;
    private EditText roomNumberEdit;
    private LinearLayout defaultAddressLayout;
    private CheckBox defaultAddressCheck;
    private TextView createAddressButton;
    private EditText userNameEdit;
    private EditText userTelEdit;
    /**
     * cityNames is the list handed to the city picker dialog. It starts empty, and nothing in this
     * class adds to it.
     */
    ArrayList<String> cityNames = new ArrayList<String>();
    /**
     * The selected ids start as empty strings rather than null. An address that never had them
     * filled still sends "" for each key in the request JSON.
     */
    String cityId = "";
    String honeycombId = "";
    String buildingId = "";
    /**
     * Kept as the string "0" or "1". submitAddress recomputes it from the check box, so the value
     * read in fillAddress only decides how the default row is shown at first.
     */
    private String defaultStatus = "0";
    /**
     * Identifies the record being updated. It stays "" when no address extra was passed.
     */
    private String addressId = "";

    @Override
    protected void initParams()
    {
        // Only the layout is set here; initViews looks up views inside it and relies on this
        // having run first.
        setContentView(R.layout.activity_address_update);
    }

    @Override
    protected void initViews()
    {
        userNameEdit = (EditText) findViewById(R.id.et_user_name);
        userTelEdit = (EditText) findViewById(R.id.et_user_tel);
        cityLayout = (LinearLayout) findViewById(R.id.ll_address_city);
        cityText = (TextView) findViewById(R.id.tv_user_city);
        houseLayout = (LinearLayout) findViewById(R.id.ll_address_house);
        houseText = (TextView) findViewById(R.id.tv_user_house);
        houseNumberLayout = (LinearLayout) findViewById(R.id.ll_address_house_number);
        houseNumberText = (TextView) findViewById(R.id.tv_user_house_number);
        roomNumberEdit = (EditText) findViewById(R.id.et_address_detail);
        defaultAddressLayout = (LinearLayout) findViewById(R.id.ll_default_address);
        defaultAddressCheck = (CheckBox) findViewById(R.id.default_address);
        createAddressButton = (TextView) findViewById(R.id.tv_create_address);
    }

    @Override
    protected void setListeners()
    {
        // The activity itself is the click listener, and onClick dispatches on the view id. The
        // default check box gets no listener; its state is read only when submitting.
        headerLeftButton.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        houseLayout.setOnClickListener(this);
        houseNumberLayout.setOnClickListener(this);
        createAddressButton.setOnClickListener(this);
    }

    @Override
    protected void setupUi()
    {
        titleView.setText("修改地址");
        // A missing extra leaves the form blank, but the city list is still loaded.
        AddressBean address = (AddressBean) getIntent().getSerializableExtra("address");
        if (address != null)
        {
            fillAddress(address);
        }

        loadCities();
    }

    private void fillAddress(AddressBean address)
    {
        // The four ids are copied unconditionally, even when null. The text fields below are
        // overwritten only when their value is non-empty, so an empty name keeps whatever text the
        // layout defines.
        addressId = address.addressId;
        cityId = address.cityId;
        honeycombId = address.honeycombId;
        buildingId = address.buildingId;
        if (!EmptyUtil.isEmpty(address.linkmanName))
        {
            userNameEdit.setText(address.linkmanName);
        }
        if (!EmptyUtil.isEmpty(address.linkmanPhone))
        {
            userTelEdit.setText(address.linkmanPhone);
        }
        if (!EmptyUtil.isEmpty(address.cityName))
        {
            cityText.setText(address.cityName);
        }
        if (!EmptyUtil.isEmpty(address.honeycombName))
        {
            houseText.setText(address.honeycombName);
        }
        if (!EmptyUtil.isEmpty(address.buildingName))
        {
            houseNumberText.setText(address.buildingName);
        }
        if (!EmptyUtil.isEmpty(address.roomNum))
        {
            roomNumberEdit.setText(address.roomNum);
        }
        if (!EmptyUtil.isEmpty(address.defaultStatus))
        {
            defaultStatus = address.defaultStatus;
            // A default address ("1") hides the check row and pre-checks it, so the user cannot
            // clear the flag here and submit sends "1". A non-default address ("0") shows the row
            // unchecked. Any other value leaves the row as the layout defines it.
            if ("0".equals(defaultStatus))
            {
                defaultAddressLayout.setVisibility(View.VISIBLE);
                defaultAddressCheck.setChecked(false);
            }
            else if ("1".equals(defaultStatus))
            {
                defaultAddressLayout.setVisibility(View.GONE);
                defaultAddressCheck.setChecked(true);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results are told apart by resultCode, not requestCode, because both pickers are started
        // with request code 1. A result with no data intent changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null)
        {
            String addressName;
            String pickedId;
            switch (resultCode)
            {
                // A building pick changes only the building label and buildingId.
                case 1003: // 返回楼宇号
                    addressName = data.getStringExtra("addressName");
                    pickedId = data.getStringExtra("addressId");
                    houseNumberText.setText(addressName);
                    buildingId = pickedId;
                    break;
                // A new honeycomb invalidates the old building. buildingId and its label are
                // cleared, and buildingList is replaced from AppCache "buildingInfos". The
                // houseNumberText check at submit then forces a fresh building pick.
                case 1004: // 返回小区
                    addressName = data.getStringExtra("addressName");
                    pickedId = data.getStringExtra("addressId");
                    houseText.setText(addressName);
                    honeycombId = pickedId;
                    buildingList = (List) AppCache.getInstance().get("buildingInfos");
                    buildingId = "";
                    houseNumberText.setText("");
                    break;
            }
        }
    }

    /**
     * Finds the city whose addressId equals cityId and publishes its siteInfos as areaList, also
     * under AppCache key "areaInfos". For example, with cityId "12" and cities "11" and "12",
     * areaList becomes the second city's siteInfos. With no match, both stay unchanged; with
     * several matches, the last one wins. A city with a null addressId makes equals throw.
     */
    void cacheAreaInfos(List<AddressCityBean> cityList)
    {
        for (AddressCityBean c : cityList)
        {
            if (c.addressId.equals(cityId))
            {
                areaList = c.siteInfos;
                AppCache.getInstance().put("areaInfos", areaList);
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        Intent intent;
        switch (v.getId())
        {
            case R.id.header_left_button:
                finish();
                overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
                break;
            case R.id.ll_address_city:
                // The callback is given this activity so it can act on the city the user picks.
                AddressUpdateAreaPickCallback callback = new AddressUpdateAreaPickCallback(this);
                DialogHelper.showCityPicker(this, cityNames, callback);
                break;
            case R.id.ll_address_house:
                // This guard tests the visible city label, not cityId.
                if (EmptyUtil.isEmpty(cityText.getText().toString()))
                {
                    // 请选择城市
                    ToastUtil.show(this, "请先选择城市", Toast.LENGTH_LONG);
                }
                else
                {
                    // 进入小区选择界面
                    intent = new Intent(this, AddressSearchActivity.class);
                    // AddressSearchActivity gets no extras. onActivityResult treats result code
                    // 1004 as its honeycomb pick.
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.ll_address_house_number:
                if (EmptyUtil.isEmpty(cityText.getText().toString()))
                {
                    // 请选择城市
                    ToastUtil.show(this, "请先选择城市", Toast.LENGTH_LONG);
                }
                else if (EmptyUtil.isEmpty(houseText.getText().toString()))
                {
                    // 请选择小区
                    ToastUtil.show(this, "请先选择小区", Toast.LENGTH_LONG);
                }
                else
                {
                    // Buildings are scoped by the current honeycombId, passed as an extra.
                    // onActivityResult treats result code 1003 as the building pick.
                    intent = new Intent(this, AddressSearchBuildNumberActivity.class);
                    intent.putExtra("honeycombId", honeycombId);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.tv_create_address:
                // Checks run in form order and stop at the first empty field, showing one toast.
                // Only emptiness is tested, and only when all six pass does submitAddress run.
                if (EmptyUtil.isEmpty(userNameEdit.getText().toString()))
                {
                    ToastUtil.show(this, "请填写收货人姓名", Toast.LENGTH_LONG);
                }
                else if (EmptyUtil.isEmpty(userTelEdit.getText().toString()))
                {
                    ToastUtil.show(this, "请输入联系电话", Toast.LENGTH_LONG);
                }
                else if (EmptyUtil.isEmpty(cityText.getText().toString()))
                {
                    ToastUtil.show(this, "请选择城市", Toast.LENGTH_LONG);
                }
                else if (EmptyUtil.isEmpty(houseText.getText().toString()))
                {
                    ToastUtil.show(this, "请选择小区", Toast.LENGTH_LONG);
                }
                else if (EmptyUtil.isEmpty(houseNumberText.getText().toString()))
                {
                    ToastUtil.show(this, "请选择楼宇", Toast.LENGTH_LONG);
                }
                else if (EmptyUtil.isEmpty(roomNumberEdit.getText().toString()))
                {
                    ToastUtil.show(this, "请填写门牌号", Toast.LENGTH_LONG);
                }
                else
                {
                    submitAddress();
                }
                break;
        }
    }

    private void loadCities()
    {
        Map<String, Object> param = new HashMap<String, Object>();
        Map<String, Object> paramRequest = new HashMap<String, Object>();
        Map<String, Object> resultParam = new HashMap<String, Object>();
        // The request sends only the device id. The reply is parsed as AddressInitBean and goes to
        // AddressUpdateInitCallback, and failures go to AddressUpdateErrorCallback.
        paramRequest.put("imei", PhoneUtils.getDeviceId(this));
        String str = new JSONObject(paramRequest).toString();
        param.put("action_name", "getAddressDataInit");
        param.put("action_info", str);
        // action_info is a JSON string nested in the param JSON, which is itself a string under
        // "param". For example, the posted value is
        // {"action_name":"getAddressDataInit","action_info":"{\"imei\":\"…\"}"}, so the inner
        // object is encoded twice.
        resultParam.put("param", new JSONObject(param).toString());
        HttpUtil.postRequest(this, "https://service.app.example/u/v10/app", resultParam, AddressInitBean.class, new AddressUpdateInitCallback(this), new AddressUpdateErrorCallback(this));
    }

    private void submitAddress()
    {
        String userName = userNameEdit.getText().toString();
        String mobile = userTelEdit.getText().toString();

        // The flag comes from the check box at submit time, not from the value loaded in
        // fillAddress.
        if (defaultAddressCheck.isChecked())
        {
            defaultStatus = "1";
        }
        else
        {
            defaultStatus = "0";
        }

        // --进行联网操作
        Map<String, Object> param = new HashMap<String, Object>();
        Map<String, Object> paramRequest = new HashMap<String, Object>();
        Map<String, Object> resultParam = new HashMap<String, Object>();
        paramRequest.put("imei", PhoneUtils.getDeviceId(this));
        paramRequest.put("addressId", addressId);
        // getLoginInfo must return a login record here; a null result throws on the customerId
        // access.
        paramRequest.put("customerId", UserInfoStore.getLoginInfo(this).customerId);
        paramRequest.put("linkmanName", userName);
        paramRequest.put("linkmanPhone", mobile);
        // The ids come from the fields, not from the visible labels, so a label and its id only
        // match if every pick updated both.
        paramRequest.put("cityId", cityId);
        paramRequest.put("honeycombId", honeycombId);
        paramRequest.put("buildingId", buildingId);
        paramRequest.put("roomNum", roomNumberEdit.getText().toString());
        paramRequest.put("defaultStatus", defaultStatus);

        String str = new JSONObject(paramRequest).toString();
        param.put("action_name", "updateCustomerAddressInfo");
        param.put("action_info", str);
        resultParam.put("param", new JSONObject(param).toString());
        // The reply is parsed as CreateAddressBean. Both callbacks receive this activity.
        HttpUtil.postRequest(this, "https://service.app.example/u/v10/app", resultParam, CreateAddressBean.class, new AddressUpdateSuccessCallback(this), new AddressUpdateFailureCallback(this));
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
        // Page tracking runs in pairs under the fixed tag "AddressUpdateActivity": onPageEnd
        // before onPause here, and onPageStart before onResume below.
        MobclickAgent.onPageEnd("AddressUpdateActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("AddressUpdateActivity");
        MobclickAgent.onResume(this);
    }
}
