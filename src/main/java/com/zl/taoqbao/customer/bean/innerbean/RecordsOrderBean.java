package com.zl.taoqbao.customer.bean.innerbean;

/**
 * 订单记录
 */

public class RecordsOrderBean {
    /** 订单号 */
    public String orderCode;
    /** 订单id */
    public String orderId;
    /** 订单类型 */
    public String orderType;
    /** 订单金额 */
    public String orderMoney;
    /** 执行日期 */
    public String executeDate;
    /** 订单状态 */
    public int orderStatur;
}
