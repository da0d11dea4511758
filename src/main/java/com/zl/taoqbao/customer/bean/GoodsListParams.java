/*
 * Wraps a goods_list of GoodsBean entries and extends no base class.
 */
package com.zl.taoqbao.customer.bean;

import com.zl.taoqbao.customer.bean.innerbean.GoodsBean;

import java.util.List;

/**
 * 商品列表参数
 */
public class GoodsListParams {

    public List<GoodsBean> goods_list;
}
