/*
 * Holds GoodsTypeBean entries under goods_list, along with site, supplier, area, building, address
 * and user ids and a building name, all as snake_case string fields.
 */
package com.zl.taoqbao.customer.bean;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.innerbean.GoodsTypeBean;

import java.util.List;

/**
 * 商品列表
 */
public class GoodsListBean extends BaseBeanRsp {

    public String site_id;
    public String supplier_id;
    public String area_id;
    public String building_id;
    public String address_id;
    public String user_id;
    public String building_name;

    public List<GoodsTypeBean> goods_list;

}
