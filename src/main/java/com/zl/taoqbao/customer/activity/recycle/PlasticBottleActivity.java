/*
 * Shows a bottle price page with two bottle-kind labels and links to the other recycle screens.
 * Tapping either label colours it as selected and greys the other. The other links each start a
 * sibling activity, and the order link opens ChangeRecycleInfoActivity. Back closes the screen
 * with the reverse animation.
 */
package com.zl.taoqbao.customer.activity.recycle;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.base.BaseActivity;

import java.util.ArrayList;

public class PlasticBottleActivity extends BaseActivity {

    private ListView cansListView;
    private TextView immediateRecycleView;
    private TextView cansView;
    private TextView pagesView;
    private TextView oldClothesView;
    private TextView householdView;
    private TextView telView;
    private TextView bottleFoodView;
    private TextView bottleView;
	
	@Override
	protected void initParams() {
		setContentView(R.layout.activity_recycle_plastic_bottle);
	}

	@Override
	protected void setupUi() {
	}

	@Override
	protected void initViews() {
		cansListView = (ListView)findViewById(R.id.lv_cans_list);
		immediateRecycleView = (TextView)findViewById(R.id.tv_immediately_recycle);
		cansView = (TextView)findViewById(R.id.tv_cans);
		pagesView = (TextView)findViewById(R.id.tv_pages);
		oldClothesView = (TextView)findViewById(R.id.tv_old_clothes);
		householdView = (TextView)findViewById(R.id.tv_household_appliances);
		telView = (TextView)findViewById(R.id.tv_tel);
		bottleFoodView = (TextView)findViewById(R.id.tv_bottle_food);
		bottleView = (TextView)findViewById(R.id.tv_bottle);
		headerLeftButton.setOnClickListener(this);
		immediateRecycleView.setOnClickListener(this);
		cansView.setOnClickListener(this);
		pagesView.setOnClickListener(this);
		oldClothesView.setOnClickListener(this);
		householdView.setOnClickListener(this);
		telView.setOnClickListener(this);
		bottleFoodView.setOnClickListener(this);
		bottleView.setOnClickListener(this);
	}
	
	@Override
	protected void setListeners() {
		titleView.setText("回收价格");
		// Makes the header row of category links visible on this screen.
		findViewById(R.id.ll_header_links).setVisibility(View.VISIBLE);
		// The two label texts are set in code here, not taken from the layout.
		bottleFoodView.setText("食品瓶");
		bottleView.setText("饮料瓶");
		new ArrayList<Object>();
		
	}

    /**
     * Navigation cases only build an Intent. The shared block after the switch starts it with the
     * forward animation. The back and label cases leave it null, so nothing is started.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()){
            case R.id.tv_bottle_food:
            	// Exactly one label keeps the selected colour, because each case recolours both
            	// labels.
            	bottleFoodView.setTextColor(Color.parseColor("#608752"));
            	bottleView.setTextColor(Color.parseColor("#999999"));
            	break;
            case R.id.header_left_button:
                finish();
                overridePendingTransition(R.anim.activity_back_enter,R.anim.activity_back_exit);
                break;
            case R.id.tv_immediately_recycle:
                // No "bigTypeid" extra is passed, so ChangeRecycleInfoActivity preselects the life
                // type.
                intent = new Intent(this, ChangeRecycleInfoActivity.class);
                break;
            case R.id.tv_cans:
                intent = new Intent(this, RecycleCansActivity.class);
                break;
            case R.id.tv_pages:
                intent = new Intent(this, RecyclePagesActivity.class);
                break;
            case R.id.tv_old_clothes:
                intent = new Intent(this, RecycleOldClothesActivity.class);
                break;
            case R.id.tv_household_appliances:
                intent = new Intent(this, RecycleHouserholdAppActivity.class);
                break;
            case R.id.tv_bottle:
            	bottleView.setTextColor(Color.parseColor("#608752"));
            	bottleFoodView.setTextColor(Color.parseColor("#999999"));
                break;
        }
        if(null != intent){
            startActivity(intent);
            overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
        }
        
    }
}
