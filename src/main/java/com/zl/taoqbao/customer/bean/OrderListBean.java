/*
 * Lists orders as OrderInfo entries, the type OrderDetailBean uses for a single order.
 */
package com.zl.taoqbao.customer.bean;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.innerbean.OrderInfo;

import java.util.List;

/**
 * 订单列表
 */
public class OrderListBean extends BaseBeanRsp {

    public List<OrderInfo> order_list;
}
