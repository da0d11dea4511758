/*
 * Applies a recycle-detail response to the household fragment. It stores the order and address
 * flags, takes over new small types when there are any, marks the first type checked, and gives
 * the types to the title adapter and the current waste items to the item adapter.
 */
package com.zl.taoqbao.customer.fragment;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.RecycleDetialBean;
import com.zl.taoqbao.customer.common.SuccessCallback;

class HouseholdDetailCallback implements SuccessCallback {
    final RecycleHouserholdAppFragment fragment;

    HouseholdDetailCallback(final RecycleHouserholdAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final BaseBeanRsp beanRsp) {
        // The cast comes before the null check; a null response casts to null and is then skipped
        // entirely.
        RecycleDetialBean detail = (RecycleDetialBean)beanRsp;
        if (detail != null) {

            fragment.orderStatus = detail.orderFlag;
            fragment.addressFlag = detail.isAddress;

            // When wasteSmallinfo is null or empty, the previous smallTypes and recycleType stay. With
            // no small type at all, the lists are left as they are.
            if (detail.wasteSmallinfo != null && detail.wasteSmallinfo.size() > 0) {
                fragment.smallTypes = detail.wasteSmallinfo;
                fragment.recycleType = fragment.smallTypes.get(0).wasteInfos;
            }

            if (fragment.smallTypes.size() == 0) {
                return;
            }

            // Only index 0 is set checked here; the other entries keep whatever isCheck value they
            // already had.
            fragment.smallTypes.get(0).isCheck = true;
            fragment.titleAdapter.setSmallTypes(fragment.smallTypes);
            fragment.cansAdapter.setBeans(fragment.recycleType);
        }
    }
}
