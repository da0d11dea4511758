/*
 * Displays a static page from its layout with a fixed title. initViews looks up no views, and the
 * only listener is the back header button, which finishes with the back animation. Analytics page
 * tracking runs in onPause and onResume.
 */
package com.zl.taoqbao.customer.activity.personal;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.base.BaseActivity;

public class YaoqmActivity extends BaseActivity {

	@Override
	protected void initParams() {
		setContentView(R.layout.activity_yaoqm);
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void setListeners() {
		headerLeftButton.setOnClickListener(this);
	}

	@Override
	protected void setupUi() {
		titleView.setText("自由兼职");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.header_left_button:
				this.finish();
				overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
				break;
			default:
				break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The page name matches the one in onResume so the analytics library can pair the start
		// and end of the page.
		MobclickAgent.onPageEnd("YaoqmActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("YaoqmActivity");
		MobclickAgent.onResume(this);
	}
}
