/*
 * Shows a cans price list and links to the other recycle screens. setListeners fills the list with
 * ten CansBean entries that all share the same type and unit text. onClick opens the chosen
 * sibling activity or the order screen, and back closes this screen with the reverse animation.
 */
package com.zl.taoqbao.customer.activity.recycle;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.base.BaseActivity;
import com.zl.taoqbao.customer.bean.innerbean.CansBean;

import java.util.ArrayList;
import java.util.List;

public class RecycleCansActivity extends BaseActivity {
    private ListView cansListView;
    private TextView immediateRecycleView;
    private TextView plasticBottleView;
    private TextView pagesView;
    private TextView oldClothesView;
    private TextView householdView;
    private TextView telView;
	
	@Override
	protected void initParams() {
		setContentView(R.layout.activity_recycle_cans);
	}

	@Override
	protected void setupUi() {
	}

	@Override
	protected void initViews() {
		cansListView = (ListView)findViewById(R.id.lv_cans_list);
		immediateRecycleView = (TextView)findViewById(R.id.tv_immediately_recycle);
		plasticBottleView = (TextView)findViewById(R.id.tv_plastic_bottle);
		pagesView = (TextView)findViewById(R.id.tv_pages);
		oldClothesView = (TextView)findViewById(R.id.tv_old_clothes);
		householdView = (TextView)findViewById(R.id.tv_household_appliances);
		telView = (TextView)findViewById(R.id.tv_tel);
		headerLeftButton.setOnClickListener(this);
		immediateRecycleView.setOnClickListener(this);
		plasticBottleView.setOnClickListener(this);
		pagesView.setOnClickListener(this);
		oldClothesView.setOnClickListener(this);
		householdView.setOnClickListener(this);
		telView.setOnClickListener(this);
	}
	
	@Override
	protected void setListeners() {
		titleView.setText("回收价格");
		// Makes the header row of category links visible.
		findViewById(R.id.ll_header_links).setVisibility(View.VISIBLE);
		List<CansBean> datalist = new ArrayList<CansBean>();
		CansBean cans = null;
		for(int i = 0; i < 10; i++){
			cans = new CansBean();
			cans.cansType = "0.33L≤易拉罐食品<0.5L";
			cans.cansUnit = "0.06元/个";
			datalist.add(cans);
		}
		// ArrayAdapter puts each item's toString() into tv_cans_type. The row text therefore
		// depends on CansBean.toString(), not directly on cansType or cansUnit.
		cansListView.setAdapter(new ArrayAdapter<CansBean>(this, R.layout.layout_list_item_cans, R.id.tv_cans_type, datalist));
	}

    @Override
    public void onClick(View v) {
        // Stays null for the back case, so only the navigation cases reach startActivity below.
        Intent intent = null;
        switch (v.getId()){
            case R.id.header_left_button:
                finish();
                overridePendingTransition(R.anim.activity_back_enter,R.anim.activity_back_exit);
                break;
            case R.id.tv_immediately_recycle:
                // No "bigTypeid" extra is passed, so the order screen preselects the life type.
                intent = new Intent(this, ChangeRecycleInfoActivity.class);
                break;
            case R.id.tv_plastic_bottle:
                intent = new Intent(this, PlasticBottleActivity.class);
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
        }
        if(null != intent){
            startActivity(intent);
            overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
        }
        
    }
}
