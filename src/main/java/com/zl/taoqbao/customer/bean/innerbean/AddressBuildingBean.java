/*
 * Plain holder of a building record: its title, id and display name.
 */
package com.zl.taoqbao.customer.bean.innerbean;

public class AddressBuildingBean {
    public String recordTitle;
    public String addressId;
    public String addressName;
}
