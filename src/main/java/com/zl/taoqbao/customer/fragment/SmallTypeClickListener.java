/*
 * Handles a tap on a small type in the household fragment. The tapped type's waste items become
 * recycleType, only that type stays checked, and both adapters get the new items and check states.
 */
package com.zl.taoqbao.customer.fragment;

import android.view.View;
import android.widget.AdapterView;

class SmallTypeClickListener implements android.widget.AdapterView.OnItemClickListener {
    final RecycleHouserholdAppFragment fragment;

    SmallTypeClickListener(final RecycleHouserholdAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,
                            final int position, final long id) {
        fragment.recycleType = fragment.smallTypes.get(position).wasteInfos;

        // Clearing every flag first leaves exactly one type checked after the next line.
        for (int i = 0; i < fragment.smallTypes.size(); i ++) {
            fragment.smallTypes.get(i).isCheck = false;
        }
        fragment.smallTypes.get(position).isCheck = true;

        fragment.cansAdapter.setBeans(fragment.recycleType);
        fragment.titleAdapter.setSmallTypes(fragment.smallTypes);

    }
}
