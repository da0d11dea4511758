/*
 * Holds a list of ShopTypeBean entries under shopTypeBeanList.
 */
package com.zl.taoqbao.customer.bean;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.innerbean.ShopTypeBean;

import java.util.List;

/**
 * 商城列表信息
 */
public class WebShopListBean extends BaseBeanRsp {

    public List<ShopTypeBean> shopTypeBeanList;
}
