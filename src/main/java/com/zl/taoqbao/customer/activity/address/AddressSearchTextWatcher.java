/*
 * Re-filters the site list of AddressSearchActivity on each text change: an empty query hides the
 * clear icon and restores every site, while any other text shows the icon and passes the query to
 * activity.filterAreas.
 */
package com.zl.taoqbao.customer.activity.address;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zl.taoqbao.customer.bean.innerbean.AddressAreaBean;

/**
 * 搜索框文字输入类
 */
class AddressSearchTextWatcher implements TextWatcher {

    final AddressSearchActivity activity;

    AddressSearchTextWatcher(AddressSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The field's own text is read instead of s; in onTextChanged both already hold the new
        // text.
        if (activity.searchEdit.getText().toString().isEmpty()) {
            activity.clearImage.setVisibility(View.GONE);
            // filteredAreas is refilled in place with each entry of allAreas, so it stays a
            // separate list from allAreas and the adapter is handed filteredAreas.
            activity.filteredAreas.clear();
            for (AddressAreaBean areaInfo : activity.allAreas) {
                activity.filteredAreas.add(areaInfo);
            }
            activity.areaAdapter.setAreas(activity.filteredAreas);
        } else {
            // For example typing one letter into an empty box shows the clear icon and filters by
            // that letter; deleting it again takes the branch above.
            activity.clearImage.setVisibility(View.VISIBLE);
            activity.filterAreas(activity.searchEdit.getText().toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
