/*
 * Hosts five recycle price fragments in one container and switches between them from a row of tab
 * labels. setListeners registers the fragments in a TabSwitcher under string tags, then shows the
 * tab chosen by the "recycleId" extra, numbered 1 to 5. currentTabId blocks clicks on the tab
 * already shown. lastTabId names the highlighted layout, which is reset to white before the new
 * one is highlighted.
 */
package com.zl.taoqbao.customer.activity.recycle;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.base.BaseActivity;
import com.zl.taoqbao.customer.common.TabSwitcher;
import com.zl.taoqbao.customer.fragment.RecycleCansFragment;
import com.zl.taoqbao.customer.fragment.RecycleHouserholdAppFragment;
import com.zl.taoqbao.customer.fragment.RecycleOldClothesFragment;
import com.zl.taoqbao.customer.fragment.RecyclePagesFragment;
import com.zl.taoqbao.customer.fragment.RecyclePlasticBottleFragment;

public class ReCycleDetailActivity extends BaseActivity {
    private TextView cansView;
    private TextView plasticBottleView;
    private TextView pagesView;
    private TextView oldClothesView;
    private TextView householdView;
    private TextView telView;
    private RelativeLayout cansLayout;
    private RelativeLayout plasticBottleLayout;
    private RelativeLayout pagesLayout; 
    private RelativeLayout oldClothesLayout;
    private RelativeLayout householdLayout;
    private RelativeLayout telLayout;
    
    /**
     * Set up in setListeners with R.id.fragment_content as the container, and public.
     */
    public TabSwitcher fragmentSwitcher;
    private int unusedIndex = 0;
    
    /**
     * currentTabId is the tab now shown and lastTabId the tab whose layout carries the highlight.
     * Both start at 1, matching the cans tab.
     */
    private int currentTabId = 1;
    private int lastTabId = 1;
	
	@Override
	protected void initParams() {
		setContentView(R.layout.activity_recycle_detail);
	}

	@Override
	protected void setupUi() {
	}

	@Override
	protected void initViews() {
		cansLayout = (RelativeLayout)findViewById(R.id.rl_cans);
		cansView = (TextView)findViewById(R.id.tv_cans);
		plasticBottleLayout = (RelativeLayout)findViewById(R.id.rl_plastic_bottle);
		plasticBottleView = (TextView)findViewById(R.id.tv_plastic_bottle);
		pagesLayout = (RelativeLayout)findViewById(R.id.rl_pages);
		pagesView = (TextView)findViewById(R.id.tv_pages);
		oldClothesLayout = (RelativeLayout)findViewById(R.id.rl_old_clothes);
		oldClothesView = (TextView)findViewById(R.id.tv_old_clothes);
		householdLayout = (RelativeLayout)findViewById(R.id.rl_household_appliances);
		householdView = (TextView)findViewById(R.id.tv_household_appliances);
		telLayout = (RelativeLayout) findViewById(R.id.rl_tel);
		telView = (TextView)findViewById(R.id.tv_tel);
		headerLeftButton.setOnClickListener(this);
		cansView.setOnClickListener(this);
		plasticBottleView.setOnClickListener(this);
		pagesView.setOnClickListener(this);
		oldClothesView.setOnClickListener(this);
		householdView.setOnClickListener(this);
		telView.setOnClickListener(this);
	}
	
	@Override
	protected void setListeners() {
		// 增加子fragment
		fragmentSwitcher = new TabSwitcher(this, R.id.fragment_content);
		// These tag strings must match the ones passed to showTab exactly, in both switchTab and
		// onClick.
		fragmentSwitcher.addTab("recycleCanFragment", RecycleCansFragment.class, null);
		fragmentSwitcher.addTab("recyclePlasticBottleFragment", RecyclePlasticBottleFragment.class, null);
		fragmentSwitcher.addTab("recyclePagesFragment", RecyclePagesFragment.class, null);
		fragmentSwitcher.addTab("recycleOldClothesFragment", RecycleOldClothesFragment.class, null);
		fragmentSwitcher.addTab("recycleHouserholdAppFragment", RecycleHouserholdAppFragment.class, null);
		
		//默认加载第一项
		titleView.setText("回收价格");
		Intent intent = getIntent();
		if(intent != null){
			// A missing extra gives 0, which takes the default branch. That branch shows the cans
			// fragment but does not set the cans highlight background.
			int id = intent.getIntExtra("recycleId", 0);
			switchTab(id);
		}
	}
	
	// 界面选择切换
 	private void switchTab(int id) {
 		switch(id){
 			case 1:
 				currentTabId = 1;
				lastTabId = 1;
 				cansLayout.setBackgroundResource(R.mipmap.recycle_cans_background);
 				fragmentSwitcher.showTab("recycleCanFragment");
 				break;
 			case 2:
 				currentTabId = 2;
				lastTabId = 2;
				plasticBottleLayout.setBackgroundResource(R.mipmap.recycle_bottle_background);
 				fragmentSwitcher.showTab("recyclePlasticBottleFragment");
 				break;
 			case 3:
 				currentTabId = 3;
				lastTabId = 3;
				pagesLayout.setBackgroundResource(R.mipmap.recycle_pages_background);
 				fragmentSwitcher.showTab("recyclePagesFragment");
 				break;
 			case 4:
 				currentTabId = 4;
				lastTabId = 4;
				// Tab 4 reuses the cans background and tab 5 reuses the bottle background.
				oldClothesLayout.setBackgroundResource(R.mipmap.recycle_cans_background);
 				fragmentSwitcher.showTab("recycleOldClothesFragment");
 				break;
 			case 5:
 				currentTabId = 5;
				lastTabId = 5;
				householdLayout.setBackgroundResource(R.mipmap.recycle_bottle_background);
 				fragmentSwitcher.showTab("recycleHouserholdAppFragment");
 				break;
 			// Tab 6 shows no fragment and leaves both ids at their start value of 1.
 			case 6:
 				break;
 			default:
 				currentTabId = 1;
				lastTabId = 1;
				fragmentSwitcher.showTab("recycleCanFragment");
				break;
 		}
 	}
 	
 	// 切换后  取消选中效果背景图
 	private void resetTabBackground(int id){
 		switch(id){
	 		case 1:
	 			cansLayout.setBackgroundResource(R.color.white);
				break;
			case 2:
				plasticBottleLayout.setBackgroundResource(R.color.white);
				break;
			case 3:
				pagesLayout.setBackgroundResource(R.color.white);
				break;
			case 4:
				oldClothesLayout.setBackgroundResource(R.color.white);
				break;
			case 5:
				householdLayout.setBackgroundResource(R.color.white);
				break;
			case 6:
				telLayout.setBackgroundResource(R.color.white);
				break;
	 		}
 	}

    @Override
    public void onClick(View v) {
        // In each tab case, the old layout is reset using lastTabId before lastTabId is
        // overwritten. Swapping those two steps would clear the new highlight instead of the old
        // one.
        switch (v.getId()){
        	case R.id.header_left_button:
                finish();
                overridePendingTransition(R.anim.activity_back_enter,R.anim.activity_back_exit);
                break;
            case R.id.tv_cans:
	            // For example, with tab 2 shown, tapping cans sets currentTabId to 1, whitens the
	            // bottle layout, sets lastTabId to 1, highlights cans and shows its fragment.
	            // Tapping cans again does nothing.
	            if(currentTabId != 1){
	            	currentTabId = 1;
					resetTabBackground(lastTabId);
					lastTabId = 1;
	 				cansLayout.setBackgroundResource(R.mipmap.recycle_cans_background);
	 				fragmentSwitcher.showTab("recycleCanFragment");
	            	MobclickAgent.onEvent(ReCycleDetailActivity.this, "recycle_detail_cans");
	            }
                break;
            case R.id.tv_plastic_bottle:
            	if(currentTabId != 2){
            		currentTabId = 2;
					resetTabBackground(lastTabId);
					lastTabId = 2;
	 				plasticBottleLayout.setBackgroundResource(R.mipmap.recycle_bottle_background);
	 				fragmentSwitcher.showTab("recyclePlasticBottleFragment");
                    MobclickAgent.onEvent(ReCycleDetailActivity.this, "recycle_detai_plasticBotle");
            	}
                break;
            case R.id.tv_pages:
            	if(currentTabId != 3){
            		currentTabId = 3;
					resetTabBackground(lastTabId);
					lastTabId = 3;
	 				pagesLayout.setBackgroundResource(R.mipmap.recycle_pages_background);
	 				fragmentSwitcher.showTab("recyclePagesFragment");
                    MobclickAgent.onEvent(ReCycleDetailActivity.this, "recycle_detai_pages");
            	}
                break;
            case R.id.tv_old_clothes:
            	if(currentTabId != 4){
            		currentTabId = 4;
					resetTabBackground(lastTabId);
					lastTabId = 4;
	 				oldClothesLayout.setBackgroundResource(R.mipmap.recycle_cans_background);
	 				fragmentSwitcher.showTab("recycleOldClothesFragment");
                    MobclickAgent.onEvent(ReCycleDetailActivity.this, "recycle_detai_oldClothes");
            	}
                break;
            case R.id.tv_household_appliances:
            	if(currentTabId != 5){
            		currentTabId = 5;
					resetTabBackground(lastTabId);
					lastTabId = 5;
	 				householdLayout.setBackgroundResource(R.mipmap.recycle_bottle_background);
	 				fragmentSwitcher.showTab("recycleHouserholdAppFragment");
                    MobclickAgent.onEvent(ReCycleDetailActivity.this, "recycle_detai_Houserhold");
            	}
                break;
        }
    }

    @Override
	public void onPause() {
		super.onPause();
	    // Only session pause and resume are reported here, with no page start or end.
	    MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
	    MobclickAgent.onResume(this);
	}
}
