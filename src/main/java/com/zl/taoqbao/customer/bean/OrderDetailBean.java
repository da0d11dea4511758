/*
 * Holds one order's details: its OrderInfo under order and its goods as GoodsBean entries under
 * order_list.
 */
package com.zl.taoqbao.customer.bean;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.innerbean.GoodsBean;
import com.zl.taoqbao.customer.bean.innerbean.OrderInfo;

import java.util.List;

public class OrderDetailBean extends BaseBeanRsp {

    public OrderInfo order;
    public List<GoodsBean> order_list;
}
