/*
 * Holds order data: service times as a string list, a real-time flag, a last order creation time,
 * and address, order, day and customer values as strings.
 */
package com.zl.taoqbao.customer.bean;

import com.zl.taoqbao.customer.base.BaseBeanRsp;

import java.util.List;

/**
 * 预约回收生成订单
 * <p>
 * 预约配送付款生成的信息
 */
public class RecycleOrderSuccessBean extends BaseBeanRsp {

    public List<String> serviceTime;
    public String createRealTimeFlag;
    public String lastOrderCreateTime;
    public String addressId;
    public String orderNo;
    public String serviceDay;
    public String orderId;
    public String customerId;


}
