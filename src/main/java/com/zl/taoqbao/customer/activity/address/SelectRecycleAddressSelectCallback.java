package com.zl.taoqbao.customer.activity.address;

import android.content.Intent;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.SuccessCallback;

/**
 * 设为默认地址成功
 */
class SelectRecycleAddressSelectCallback implements SuccessCallback {

    final SelectRecycleAddressActivity activity;
    /**
     * Row index taken when the request was made; it must still point at the same entry of
     * addressList when the response arrives.
     */
    final int position;

    SelectRecycleAddressSelectCallback(SelectRecycleAddressActivity activity, int pos) {
        this.activity = activity;
        position = pos;
    }

    @Override
    public void onSuccess(BaseBeanRsp result) {
        if (result != null) {
            // Every row is visited so exactly one stays checked; with 3 addresses and position 1,
            // rows 0 and 2 become unchecked and row 1 checked.
            for (int i = 0; i < activity.addressList.size(); i++) {
                if (i == position) {
                    activity.addressList.get(i).isChecked = true;
                } else {
                    activity.addressList.get(i).isChecked = false;
                }
            }
            // The adapter is given the updated list before the screen finishes.
            activity.adapter.setAddresses(activity.addressList);

            Intent intent = new Intent();
            intent.putExtra("linkmanName", activity.addressList.get(position).linkmanName);
            intent.putExtra("linkmanPhone", activity.addressList.get(position).linkmanPhone);
            intent.putExtra("address", activity.addressList.get(position).address);
            intent.putExtra("buildName", activity.addressList.get(position).buildingName);
            intent.putExtra("buildId", activity.addressList.get(position).buildingId);
            intent.putExtra("areaId", activity.addressList.get(position).areaId);
            // honeycombId is sent under "siteId" and buildingName under "buildName", so the caller
            // has to read those keys.
            intent.putExtra("siteId", activity.addressList.get(position).honeycombId);
            intent.putExtra("addressId", activity.addressList.get(position).addressId);
            // The caller reads these extras in onActivityResult with code 1001; the back animation
            // is set right after finish.
            activity.setResult(1001, intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
        }
    }
}
