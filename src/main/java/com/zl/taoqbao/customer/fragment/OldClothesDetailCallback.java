/*
 * Applies a recycle-detail response to the old-clothes fragment. It stores the order flag and the
 * address flag. When small types exist, it shows the first type's name and gives that type's waste
 * items to the clothes adapter.
 */
package com.zl.taoqbao.customer.fragment;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.RecycleDetialBean;
import com.zl.taoqbao.customer.common.SuccessCallback;

class OldClothesDetailCallback implements SuccessCallback {
    final RecycleOldClothesFragment fragment;

    OldClothesDetailCallback(final RecycleOldClothesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final BaseBeanRsp beanRsp) {
        RecycleDetialBean detail = (RecycleDetialBean)beanRsp;
        if (detail != null) {

            fragment.orderStatus = detail.orderFlag;
            // addressFlag receives the response's isAddress value.
            fragment.addressFlag = detail.isAddress;

            // Only the first small type is used; a null or empty list leaves the label and the
            // adapter items unchanged.
            if (detail.wasteSmallinfo != null
                    && detail.wasteSmallinfo.size() > 0) {
                String label = detail.wasteSmallinfo.get(0).wasteSmallTypeNamse;
                fragment.bottleFoodText.setText(label);
                fragment.wasteInfos = detail.wasteSmallinfo.get(0).wasteInfos;
                fragment.clothesAdapter.setBeans(fragment.wasteInfos);
            }
        }
    }
}
