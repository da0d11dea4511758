/*
 * Lets the logged-in customer top up a mobile number from their account balance. On setup it posts
 * a cellphone-init request. The number is either typed or picked from contacts; onActivityResult
 * normalises the contact's numbers and then fills the field or offers a bottom menu. Pressing pay
 * takes the first checked amount, checks the number length and the balance, and posts a
 * createRechargeOrder request. Several fields are left package-visible, and the callback and
 * watcher objects are each constructed with this activity.
 */
package com.zl.taoqbao.customer.activity.webshop;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.base.BaseActivity;
import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.CellphoneInitBean;
import com.zl.taoqbao.customer.common.DialogHelper;
import com.zl.taoqbao.customer.common.EmptyUtil;
import com.zl.taoqbao.customer.common.HttpUtil;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.PhoneUtils;
import com.zl.taoqbao.customer.common.ToastUtil;
import com.zl.taoqbao.customer.common.UserInfoStore;
import com.zl.taoqbao.customer.views.MultiLineRadioGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PhonePrepaidActivity extends BaseActivity {

    TextView accountBalanceView;
	TextView operatorView;
	private ImageView contactsButton;

	EditText phoneEditText;
	private MultiLineRadioGroup amountGroup;
	private EditText memoEditText;
	/**
	 * Compared against the chosen amount in createRechargeOrder; while it stays 0 every positive
	 * amount is rejected.
	 */
	double balance = 0;
	Button payButton;
	/**
	 * Compared with a single picked contact number in onActivityResult to label that number as the
	 * bound account.
	 */
	String boundPhone = "";// 绑定账号的手机号
	/**
	 * Reused for each contact pick and cleared before refilling, so the chooser lists only the
	 * latest contact's numbers.
	 */
	private List<String> phoneNumbers;

	/**
	 * The body is doubly encoded: action_info is serialised to a JSON string and embedded in
	 * action, which is serialised again into the single "param" form field.
	 */
	private void requestCellphoneInit() {
		Map<String, Object> actionInfo = new HashMap<String, Object>();
		Map<String, Object> action = new HashMap<String, Object>();
		Map<String, Object> params = new HashMap<String, Object>();

		actionInfo.put("customerId", UserInfoStore.getLoginInfo(PhonePrepaidActivity.this).customerId);
		actionInfo.put("imei", PhoneUtils.getDeviceId(PhonePrepaidActivity.this));

		action.put("action_name", "setcellphoneInit");
		action.put("action_info", new JSONObject(actionInfo).toString());

		params.put("param", new JSONObject(action).toString());

		LoadingDialog.show(this);
		HttpUtil.postRequest(this, "https://service.shop.example/u/v10/app", params, CellphoneInitBean.class,
		        new CellphoneInitCallback(this),
		        new ToastErrorCallback(this));
	}

	/**
	 * Request code 0 is never checked later; onActivityResult acts on any OK result.
	 */
	private void pickContact() {
		Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		startActivityForResult(intent, 0);
	}

    private void createRechargeOrder(String amountString) {
        // The radio value carries one trailing character after the number, which is dropped, so
        // "30Y" becomes "30"; an empty value makes substring throw.
        amountString = amountString.substring(0, amountString.length() - 1);
        String phone = phoneEditText.getText().toString();
        String memo = memoEditText.getText().toString();
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.show(PhonePrepaidActivity.this, "请选择需要充值的手机号", Toast.LENGTH_LONG);
        } else if (phone.length() != 11) {
            ToastUtil.show(PhonePrepaidActivity.this, "请选择正确的手机号", Toast.LENGTH_LONG);
        } else {
            int amount = 0;
            try {
                amount = Integer.parseInt(amountString);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The int amount is widened to double for the comparison with balance.
            if (amount > balance) {
                ToastUtil.show(PhonePrepaidActivity.this, "当前余额不足,请重新选择充值金额", Toast.LENGTH_LONG);
            } else {
                Map<String, Object> actionInfo = new HashMap<String, Object>();
                Map<String, Object> action = new HashMap<String, Object>();
                Map<String, Object> params = new HashMap<String, Object>();

                actionInfo.put("customerId", UserInfoStore.getLoginInfo(PhonePrepaidActivity.this).customerId);
                actionInfo.put("imei", PhoneUtils.getDeviceId(PhonePrepaidActivity.this));
                actionInfo.put("phoneMoney", amount);
                actionInfo.put("rechargePhone", phone);
                actionInfo.put("phoneMemo", memo);

                action.put("action_name", "createRechargeOrder");
                action.put("action_info", new JSONObject(actionInfo).toString());

                params.put("param", new JSONObject(action).toString());

                LoadingDialog.show(this);
                // Disabled before sending so a second order cannot be submitted while this one is
                // in flight.
                payButton.setEnabled(false);
                // The same error handler fills both error slots; the slot between them is null.
                HttpUtil.postRequestWithCallbacks(this, "https://service.shop.example/u/v10/app", params, BaseBeanRsp.class,
                        new PaySuccessCallback(this),
                        new PrepaidToastErrorCallback(this), null, new PrepaidToastErrorCallback(this));
            }
        }
    }

	@Override
	protected void initParams() {
		setContentView(R.layout.activity_phone_prepaid);
	}

	@Override
	protected void initViews() {

		phoneEditText = (EditText) findViewById(R.id.et_tel_number);
		memoEditText = (EditText) findViewById(R.id.et_memo);
		operatorView = (TextView) findViewById(R.id.tv_operator);
		contactsButton = (ImageView) findViewById(R.id.contacts);

		amountGroup = (MultiLineRadioGroup) findViewById(R.id.multi_radio_group);
		accountBalanceView = (TextView) findViewById(R.id.tv_account_yue);

		payButton = (Button) findViewById(R.id.bt_sure_pay);
	}

	@Override
	protected void setListeners() {
		headerLeftButton.setOnClickListener(this);
		contactsButton.setOnClickListener(this);
		payButton.setOnClickListener(this);

		phoneEditText.addTextChangedListener(new PhoneNumberWatcher(this));
	}

	@Override
	protected void setupUi() {

		titleView.setText("手机充值");
		
		phoneNumbers = new ArrayList<String>();
		requestCellphoneInit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled pick leaves the field and the operator label unchanged.
		if (resultCode == RESULT_OK) {
			ContentResolver contentResolver = getContentResolver();
			Uri contactData = data.getData();
			@SuppressWarnings("deprecation")
			Cursor cursor = managedQuery(contactData, null, null, null, null);
			// The contact URI names one row, so the first row holds the _ID used below.
			cursor.moveToFirst();

			cursor.getString(cursor.getColumnIndex("display_name"));
			String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
			// Numbers are kept in a separate table keyed by CONTACT_ID, so a second query gathers
			// every number of that contact.
			Cursor phone = contentResolver.query(
					ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
					null,
					ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
					new String[] { String.valueOf(contactId) }, null);
			phoneNumbers.clear();
			// Each number is cleaned in three steps: "+86 123-4567-8901" loses its dashes, then
			// the "+86" prefix, then the space, leaving "12345678901".
			while (phone.moveToNext()) {
				// 对电话进行处理
				String strPhoneNumber = phone.getString(phone.getColumnIndex(
						ContactsContract.CommonDataKinds.Phone.NUMBER)).trim();

				// 如果号码里有“-”，去掉
				if (strPhoneNumber.contains("-")) {
					strPhoneNumber = strPhoneNumber.replace("-", "");
				}
				if(strPhoneNumber.contains("+86")){
                    strPhoneNumber = strPhoneNumber.replace("+86","");
                }
				if(strPhoneNumber.contains(" ")){
                    // The pattern also matches empty runs, which are replaced with nothing, so
                    // only whitespace is removed.
                    strPhoneNumber = strPhoneNumber.replaceAll("\\s*","");
                }
				phoneNumbers.add(strPhoneNumber);
			}
			// This cursor came from the resolver and is closed here; the managed cursor above is
			// left to the activity.
			phone.close();

			operatorView.setVisibility(View.VISIBLE);
			// One number fills the field directly, several open a chooser whose listener receives
			// this activity, and none hides the operator label again.
			if (phoneNumbers.size() == 1) {
				phoneEditText.setText(phoneNumbers.get(0));
				String operator = PhoneUtils.getCarrierName(phoneNumbers.get(0));
				// The bound-account tag is added only when the normalised number equals boundPhone
				// exactly.
				if (boundPhone.equals(phoneNumbers.get(0))) {
					operatorView.setText(operator + " (账号已绑定)");
				} else {
					operatorView.setText(operator);
				}
			} else if (phoneNumbers.size() > 1) {
				DialogHelper.showBottomMenu(PhonePrepaidActivity.this, "选择联系人号码",
						phoneNumbers.toArray(new String[phoneNumbers.size()]), new ContactSelectListener(this));
			} else {
                operatorView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left_button:
			finish();
			overridePendingTransition(R.anim.activity_back_enter,R.anim.activity_back_exit);
			break;
		case R.id.bt_sure_pay:
			// Only the first checked value is used, even if the group returns several.
			List<String> selectedValues = amountGroup.getCheckedValues();
			if (selectedValues.size() > 0) {
				createRechargeOrder(selectedValues.get(0));
                // The event is logged whenever an amount is selected, including when
                // createRechargeOrder rejects the number or the balance.
                MobclickAgent.onEvent(this, "webShop_index_shouJiChongZhi_submit_order");
			} else {
				ToastUtil.show(PhonePrepaidActivity.this, "请选择充值金额", Toast.LENGTH_LONG);
			}
			break;
		case R.id.contacts:
			pickContact();
			break;
		default:
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("PhonePrepaidActivity"); 
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PhonePrepaidActivity"); 
		MobclickAgent.onResume(this);
	}
}
