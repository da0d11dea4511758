/*
 * Holds order inputs as strings: an address with its area, building, city, honeycomb and address
 * ids, a waste big type id and name, a contact, and an execute order id and flag, plus TimeBean
 * slots.
 */
package com.zl.taoqbao.customer.bean;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.innerbean.TimeBean;

import java.util.List;

public class ReadyCreateOrderBean extends BaseBeanRsp {

    public String address;
    public String areaId;
    public String buildingId;
    public String cityId;
    public String honeycombId;
    public String wastBigTypeId;
    public String addressId;
    public String linkmanName;
    public String linkmanPhone;
    public String wastBigTypeName;
    public String executeOrderId;
    public String executeCollectionOrderFlag;
    public List<TimeBean> timelist;
}
