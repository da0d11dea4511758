/*
 * One shop category with its id, name, checked flag and the GoodsBean items in it.
 */
package com.zl.taoqbao.customer.bean.innerbean;

import java.util.List;

public class ShopTypeBean {
    public String typeId;
    public String typeName;
    public boolean checkedStatus;
    public List<GoodsBean> goodsListBean;

    @Override
    public String
    toString() {
        // Debug text; the goods list prints through List.toString, which shows the default Object
        // text for each GoodsBean.
        return "ShopTypeBean{" +
                "typeId='" + typeId + '\'' +
                ", typeName='" + typeName + '\'' +
                ", checkedStatus=" + checkedStatus +
                ", goodsListBean=" + goodsListBean +
                '}';
    }
}
