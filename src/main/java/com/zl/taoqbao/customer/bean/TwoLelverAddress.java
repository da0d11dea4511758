/*
 * Holds a list of AddressBean entries, the same type AddressListBean uses, along with a
 * recordTitle string.
 */
package com.zl.taoqbao.customer.bean;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.innerbean.AddressBean;

import java.util.List;

/**
 * 垃圾分类下小区信息列表
 */
public class TwoLelverAddress extends BaseBeanRsp {

    public List<AddressBean> addressList;
    public String recordTitle;
}
