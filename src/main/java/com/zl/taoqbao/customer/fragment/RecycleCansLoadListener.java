/*
 * Success callback that copies a RecycleDetialBean's order and address flags into
 * RecycleCansFragment, then shows the first small type's name and price list through the owner's
 * label and adapter.
 */
package com.zl.taoqbao.customer.fragment;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.RecycleDetialBean;
import com.zl.taoqbao.customer.common.SuccessCallback;

class RecycleCansLoadListener implements SuccessCallback {
    private final RecycleCansFragment owner;

    RecycleCansLoadListener(RecycleCansFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onSuccess(BaseBeanRsp rsp) {
        RecycleDetialBean bean = (RecycleDetialBean) rsp;
        if (bean != null) {
            // The flags are stored before the list checks, so they update even when wasteSmallinfo
            // is null or empty.
            owner.orderStatus = bean.orderFlag;
            owner.addressFlag = bean.isAddress;
            if (bean.wasteSmallinfo != null) {
                // Only entry 0 is used; with an empty list the label and adapter keep their
                // previous contents.
                if (bean.wasteSmallinfo.size() > 0) {
                    String cansTypeName = bean.wasteSmallinfo.get(0).wasteSmallTypeNamse;
                    owner.tvCansTypeName.setText(cansTypeName);
                    owner.wasteInfos = bean.wasteSmallinfo.get(0).wasteInfos;
                    owner.adapter.setBeans(owner.wasteInfos);
                }
            }
        }
    }
}
