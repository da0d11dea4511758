/*
 * Plain holder of an area record: its title, id and display name.
 */
package com.zl.taoqbao.customer.bean.innerbean;

public class AddressAreaBean {
    public String recordTitle;
    public String addressId;
    public String addressName;
}
