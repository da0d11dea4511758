/*
 * Shows the account balance screen, with a summary of balance, income and expenses above a
 * sticky-header list of account history. The BaseActivity hooks set the layout, find the views and
 * attach listeners; setupUi then binds an empty adapter and sends one request. HttpUtil posts that
 * request and hands the parsed AccountListBean to AccountListCallback, which writes the
 * package-private fields and calls displayAccountInfo. AccountListErrorCallback toasts failures.
 * setListeners and setupUi rely on historyListView having already been found in initViews.
 */
package com.zl.taoqbao.customer.activity.account;

import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.adapter.AccountHistoryAdapter;
import com.zl.taoqbao.customer.base.BaseActivity;
import com.zl.taoqbao.customer.bean.AccountListBean;
import com.zl.taoqbao.customer.bean.innerbean.AccountBean;
import com.zl.taoqbao.customer.bean.innerbean.AccountHistoryBean;
import com.zl.taoqbao.customer.common.HttpUtil;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.PhoneUtils;
import com.zl.taoqbao.customer.common.UserInfoStore;
import com.zl.taoqbao.customer.views.sticklist.StickyListHeadersListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyAccountYuEActivity extends BaseActivity {

    private TextView balanceText;   // 账户余额
    private TextView incomeText;    // 收益
    private TextView expensesText;  // 支出
    private StickyListHeadersListView historyListView;

    /**
     * Package-private so the callbacks in this package can replace these when a response arrives.
     */
    AccountBean accountInfo;
    List<AccountHistoryBean> accountHistoryList;
    AccountHistoryAdapter historyAdapter;

    /**
     * Only read in requestAccountHistory, so every request asks for page 1.
     */
    private int pageNo = 1;

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_my_account_yue);
    }

    @Override
    protected void initViews() {
        balanceText = (TextView) findViewById(R.id.tv_account_yu_e);
        incomeText = (TextView) findViewById(R.id.tv_pro_environment);
        expensesText = (TextView) findViewById(R.id.tv_pay_money);
        historyListView = (StickyListHeadersListView) findViewById(R.id.lv_account_list);
    }

    @Override
    protected void setListeners() {
        headerLeftButton.setOnClickListener(this);
        historyListView.setOnItemClickListener(new AccountItemClickListener(this));
    }

    @Override
    protected void setupUi() {
        titleView.setText("账户余额");

        // The adapter starts on an empty list, so the view has a valid adapter before the response
        // comes back.
        accountHistoryList = new ArrayList<AccountHistoryBean>();
        historyAdapter = new AccountHistoryAdapter(this, accountHistoryList);
        historyListView.setAdapter(historyAdapter);
        requestAccountHistory();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.header_left_button:
                this.finish();
                // Follows finish so the back animation is used when leaving. Clicks on any other
                // view id fall through without effect.
                MyAccountYuEActivity.this.overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
                break;
        }
    }

    /**
     * 初始化所有数据
     */
    private void requestAccountHistory() {
        Map<String, Object> actionInfo = new HashMap<String, Object>();
        Map<String, Object> action = new HashMap<String, Object>();
        Map<String, Object> params = new HashMap<String, Object>();
        actionInfo.put("imei", PhoneUtils.getDeviceId(this));
        actionInfo.put("pageNo", this.pageNo);
        actionInfo.put("customerId", UserInfoStore.getLoginInfo(this).customerId);
        // The payload is nested twice. action_info carries the device id, page and customer id as
        // a JSON string. That string sits inside the action object, which is itself serialized
        // into the single form field param, e.g.
        // param={"action_name":"getAccountExchageHistorys","action_info":"{\"pageNo\":1,...}"}.
        action.put("action_name", "getAccountExchageHistorys");
        action.put("action_info", new JSONObject(actionInfo).toString());
        params.put("param", new JSONObject(action).toString());
        LoadingDialog.show(this);
        HttpUtil.postRequest(this, "https://service.shopapp.example/u/v10/app", params, AccountListBean.class, new AccountListCallback(this), new AccountListErrorCallback(this));
    }

    /**
     * 显示Account Info
     * @param accountInfo
     */
    private void showAccountInfo(AccountBean accountInfo) {
        // A null summary leaves the three views with whatever text they held. The values are shown
        // as the server sent them, with no formatting.
        if(accountInfo != null){
            String blance = accountInfo.accountBalance;
            String income = accountInfo.totalIncome;
            String expense = accountInfo.totalExpenses;
            balanceText.setText(blance);
            incomeText.setText(income);
            expensesText.setText(expense);
        }

    }

    // Lets the list callback show the account summary
    static void displayAccountInfo(MyAccountYuEActivity activity, AccountBean accountInfo) {
        activity.showAccountInfo(accountInfo);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page end is logged before the session pause, and onResume uses the mirror order, so
        // each page start has a matching end.
        MobclickAgent.onPageEnd("MyAccountYuEActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyAccountYuEActivity");
        MobclickAgent.onResume(this);
    }
}
