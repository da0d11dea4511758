/*
 * Hosts the app's three bottom tabs (recycle, shop and personal center) as fragments that a
 * TabSwitcher swaps inside R.id.main_content. The tab tags are registered once in setupUi, and
 * MainTabListener switches tabs using the same strings, so the two places must stay in step. The
 * screen also starts an update check and reports pause and resume to analytics. Pressing Back
 * twice in quick succession closes every activity through ActivityCollector.
 */
package com.zl.taoqbao.customer.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.base.BaseActivity;
import com.zl.taoqbao.customer.common.ActivityCollector;
import com.zl.taoqbao.customer.common.TabSwitcher;
import com.zl.taoqbao.customer.common.ToastUtil;
import com.zl.taoqbao.customer.common.UserInfoStore;
import com.zl.taoqbao.customer.fragment.PersonalCenterFragment;
import com.zl.taoqbao.customer.fragment.RecycleFragment;
import com.zl.taoqbao.customer.fragment.WebShopFragment;

public class MainActivity extends BaseActivity {

	/**
	 * 回收
	 */
	RadioButton recoveryRadio;
	/**
	 * 商城
	 */
	private RadioButton webShopRadio;
	/**
	 * 个人中心
	 */
	private RadioButton personalCenterRadio;
	/**
	 * 导航栏
	 */
	private RadioGroup tabGroup;

	/**
	 * Fragment切换器
	 */
	public TabSwitcher fragmentSwitcher;

	/** 当前选中页 */
	public String selectedTab = "0";
	/** 当前选中页 */
	public int tabIndex = 0;

	public void setSelectedTab(String selectedTab) {
		this.selectedTab = selectedTab;
	}
	
	@Override
	protected void initParams() {
		setContentView(R.layout.activity_main);
	}

	@Override
	protected void initViews() {
		tabGroup = (RadioGroup) findViewById(R.id.tab_menu); 
		recoveryRadio = (RadioButton) findViewById(R.id.rb_recovery); 
		webShopRadio = (RadioButton) findViewById(R.id.rb_web_shop); 
		personalCenterRadio = (RadioButton) findViewById(R.id.rb_personal_center); 
		
	}

	@Override
	protected void setListeners() {
		UserInfoStore.getLoginInfo(this);
		
		
		//监听
		tabGroup.setOnCheckedChangeListener(new MainTabListener(this));
	}
	
	@Override
	protected void setupUi() {
		// MainTabListener reads this public field whenever the checked tab changes, so the field
		// must exist by then.
		fragmentSwitcher = new TabSwitcher(this, R.id.main_content);

        fragmentSwitcher.addTab("recycleFragment", RecycleFragment.class, null);
        fragmentSwitcher.addTab("webShopFragment", WebShopFragment.class, null);
        fragmentSwitcher.addTab("personalCenterFragment", PersonalCenterFragment.class, null);
		// The screen starts on the recycle tab, which is also the button MainTabListener falls
		// back to when another tab is refused.
		fragmentSwitcher.showTab("recycleFragment");
		
		//友盟自动更新
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(this);
	}
	
	//上次点击返回键的时间，用于双击退出
	private long lastBackPressTime = 0;
	
	@Override
	public void onBackPressed() {
		//退出app
		long now = System.currentTimeMillis();
        // lastBackPressTime starts at 0, so the first press always takes the else branch. Example:
        // presses at 5000 ms and 5600 ms differ by 600, which is under 1000, so the app exits. If
        // the second press comes at 6200 ms instead, the gap is 1200, so the timer is reset and
        // the toast shows again.
        if (now - lastBackPressTime < 1000) {
			super.onBackPressed();
			// 退出全部Activity
			ActivityCollector.exitApp();
        } else {
        	lastBackPressTime = now;
    		ToastUtil.show(this, "再按一次退出", Toast.LENGTH_SHORT);
        }
	}


	@Override
	public void onClick(View view){
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Analytics is told the process is ending before this activity is removed from the
		// collector.
		MobclickAgent.onKillProcess(this);
		// 将当前Activity从ActivityCollector中删除
		ActivityCollector.removeActivity(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
}
