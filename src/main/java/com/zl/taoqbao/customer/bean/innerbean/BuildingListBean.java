/*
 * Response bean whose buildingInfos list holds AddressBuildingBean records.
 */
package com.zl.taoqbao.customer.bean.innerbean;

import com.zl.taoqbao.customer.base.BaseBeanRsp;

import java.util.List;

public class BuildingListBean extends BaseBeanRsp {
    public List<AddressBuildingBean> buildingInfos;
}
