/*
 * Holds two string flags, isAddress and orderFlag, and a list of SmallTypeBean waste entries.
 */
package com.zl.taoqbao.customer.bean;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.innerbean.SmallTypeBean;

import java.util.List;

/**
 * 判断小区内是否能生成垃圾回收订单
 */
public class RecycleDetialBean extends BaseBeanRsp {

    public String isAddress;//是否开局
    public String orderFlag;//是否可以生成订单
    public List<SmallTypeBean> wasteSmallinfo;//垃圾小类信息
}
