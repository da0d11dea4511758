/*
 * Holds a default address, a commodity price, a shopping fee and account money as doubles, plus
 * TimeBean slots under time.
 */
package com.zl.taoqbao.customer.bean;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.innerbean.AddressBean;
import com.zl.taoqbao.customer.bean.innerbean.TimeBean;

import java.util.List;

/**
 * 默认初始数据地址
 */
public class WebShopInitBean extends BaseBeanRsp {

    public AddressBean default_address;
    public double commodity_price;
    public double shopping_fee;
    public List<TimeBean> time;
    public double accountMoney;
}
