/*
 * Applies a recycle-detail response to the plastic bottle fragment. With at least one small type,
 * it stores the order and address flags and the types. With two or more, it names both tabs from
 * the first two types and shows the first type's waste items in the bottle adapter.
 */
package com.zl.taoqbao.customer.fragment;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.RecycleDetialBean;
import com.zl.taoqbao.customer.common.SuccessCallback;

class PlasticBottleDetailCallback implements SuccessCallback {
    final RecyclePlasticBottleFragment fragment;

    PlasticBottleDetailCallback(final RecyclePlasticBottleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final BaseBeanRsp beanRsp) {
        RecycleDetialBean plasticBottles = (RecycleDetialBean)beanRsp;
        if (plasticBottles == null || plasticBottles.wasteSmallinfo == null
                || plasticBottles.wasteSmallinfo.size() <= 0) {
            return;
        }
        fragment.orderFlag = plasticBottles.orderFlag;
        fragment.isAddress = plasticBottles.isAddress;

        fragment.smallTypes = plasticBottles.wasteSmallinfo;

        // With exactly one small type, the flags and smallTypes are updated, but the tab labels
        // and the adapter items keep their old values.
        if (fragment.smallTypes == null || fragment.smallTypes.size() <= 1) {
            return;
        }

        fragment.foodTab.setText(fragment.smallTypes.get(0).wasteSmallTypeNamse);
        fragment.bottleTab.setText(fragment.smallTypes.get(1).wasteSmallTypeNamse);

        fragment.currentWasteInfos = fragment.smallTypes.get(0).wasteInfos;
        fragment.bottleAdapter.setBeans(fragment.currentWasteInfos);
    }
}
