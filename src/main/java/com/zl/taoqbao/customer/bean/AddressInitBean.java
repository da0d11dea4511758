/*
 * Carries AddressCityBean city entries together with the string fields updateFlag and dataVersion.
 */
package com.zl.taoqbao.customer.bean;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.innerbean.AddressCityBean;

import java.util.List;

public class AddressInitBean extends BaseBeanRsp {

    public String updateFlag;
    public String dataVersion;
    public List<AddressCityBean> cityInfos;


}
