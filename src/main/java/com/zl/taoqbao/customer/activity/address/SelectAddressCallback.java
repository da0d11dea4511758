/*
 * Applies the user's address choice once the server confirms it with a non-null result. It marks
 * only the address at position as checked and pushes the list back into the activity's adapter. It
 * then returns that address's fields to the calling screen with result code 1002 and closes the
 * activity with the backward animation.
 */
package com.zl.taoqbao.customer.activity.address;

import android.content.Intent;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.common.SuccessCallback;

class SelectAddressCallback implements SuccessCallback {

    final SelectWebShopAddress2Activity activity;
    final int position;

    SelectAddressCallback(SelectWebShopAddress2Activity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(BaseBeanRsp result) {

        // A null result leaves the list, the adapter and the screen untouched, and the activity
        // stays open.
        if (result != null) {

            // Exactly one entry ends up checked, the one at position, so any earlier checked
            // address loses its mark.
            for (int i = 0; i < activity.addressList.size(); i++) {

                if (i == position) {
                    activity.addressList.get(i).isChecked = true;
                } else {
                    activity.addressList.get(i).isChecked = false;
                }
            }
            activity.adapter.setAddresses(activity.addressList);

            // position must index addressList, or get throws IndexOutOfBoundsException.
            // buildingName travels under the key buildName and honeycombId under siteId, so the
            // receiver must read those keys.
            Intent intent = new Intent();
            intent.putExtra("linkmanName", activity.addressList.get(position).linkmanName);
            intent.putExtra("linkmanPhone", activity.addressList.get(position).linkmanPhone);
            intent.putExtra("address", activity.addressList.get(position).address);
            intent.putExtra("buildName", activity.addressList.get(position).buildingName);
            intent.putExtra("buildId", activity.addressList.get(position).buildingId);
            intent.putExtra("areaId", activity.addressList.get(position).areaId);
            intent.putExtra("siteId", activity.addressList.get(position).honeycombId);
            intent.putExtra("addressId", activity.addressList.get(position).addressId);
            activity.setResult(1002, intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
        }

    }

}
