/*
 * Caches one row's title view and the adapter that built it, so recycled rows skip findViewById.
 */
package com.zl.taoqbao.customer.adapter;

import android.widget.TextView;

class HouseholdApplianceViewHolder {

    TextView nameView;

    final HouseholdApplianceAdapter outerAdapter;

    HouseholdApplianceViewHolder(HouseholdApplianceAdapter outerAdapter){
        this.outerAdapter = outerAdapter;
    }
}
