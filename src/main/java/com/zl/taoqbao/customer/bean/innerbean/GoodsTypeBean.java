/*
 * One goods category: id, name, checked flag and its GoodsBean list.
 */
package com.zl.taoqbao.customer.bean.innerbean;

import java.util.List;

public class GoodsTypeBean {
    public String cat_id;
    public String cat_name;
    public boolean checkedStatus;
    public List<GoodsBean> goods;
}
