/*
 * One city record with its id and name, plus its areas in siteInfos.
 */
package com.zl.taoqbao.customer.bean.innerbean;

import java.util.List;

public class AddressCityBean {
    public String recordTitle;
    public String addressId;
    public String addressName;
    public List<AddressAreaBean> siteInfos;
}
