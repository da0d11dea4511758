/*
 * Turns a tap on a searched building row into this screen's result: it reads the name and id at
 * the tapped position in activity.buildings, returns them under result code 1003, and closes the
 * screen with the back animation.
 */
package com.zl.taoqbao.customer.activity.address;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zl.taoqbao.customer.R;

/**
 * 搜索出来的楼号条目点击事件
 */
class AddressBuildNumberItemClickListener implements AdapterView.OnItemClickListener{

    final AddressSearchBuildNumberActivity activity;

    AddressBuildNumberItemClickListener(AddressSearchBuildNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 传值到主activity
        String addressName = activity.buildings.get(position).addressName;
        // position indexes activity.buildings directly, which works because
        // AddressBuildNumberListCallback gives the adapter that same list.
        String addressId = activity.buildings.get(position).addressId;
        Intent intent = new Intent();
        intent.putExtra("addressName", addressName);
        intent.putExtra("addressId", addressId);
        // The caller gets code 1003 and both extras in onActivityResult; overridePendingTransition
        // has to follow finish so the animation applies to this close.
        activity.setResult(1003, intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
    }
}
