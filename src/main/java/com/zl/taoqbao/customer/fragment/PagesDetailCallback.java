/*
 * Applies a recycle-detail response to the pages fragment. It stores orderFlag and addressFlag,
 * and when small types exist it shows the first type's name in the label and gives that type's
 * waste items to the adapter.
 */
package com.zl.taoqbao.customer.fragment;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.RecycleDetialBean;
import com.zl.taoqbao.customer.common.SuccessCallback;

class PagesDetailCallback implements SuccessCallback {
    final RecyclePagesFragment fragment;

    PagesDetailCallback(final RecyclePagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final BaseBeanRsp beanRsp) {
        RecycleDetialBean recyclePages = (RecycleDetialBean)beanRsp;
        if (recyclePages != null) {

            fragment.orderFlag = recyclePages.orderFlag;
            fragment.addressFlag = recyclePages.isAddress;

            // Only the first small type is read; a null or empty list keeps the previous label and
            // prices.
            if (recyclePages.wasteSmallinfo != null
                    && recyclePages.wasteSmallinfo.size() > 0) {
                String label = recyclePages.wasteSmallinfo.get(0).wasteSmallTypeNamse;
                fragment.wasteTypeLabel.setText(label);
                fragment.wastePrices = recyclePages.wasteSmallinfo.get(0).wasteInfos;
                fragment.cansAdapter.setBeans(fragment.wastePrices);
            }
        }
    }
}
