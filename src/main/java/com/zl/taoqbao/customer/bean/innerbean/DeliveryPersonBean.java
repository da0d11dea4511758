/*
 * Holds one delivery person's id, name and phone, all as strings.
 */
package com.zl.taoqbao.customer.bean.innerbean;

public class DeliveryPersonBean {
    /** 送货人ID */
    public String deliverymanId;
    /** 送货人名字 */
    public String deliverymanName;
    /** 送货人电话 */
    public String deliverymanPhone;
}
