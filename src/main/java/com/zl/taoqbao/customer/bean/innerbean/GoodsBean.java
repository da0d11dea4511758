/*
 * One goods item with ids, names, image paths, prices kept as strings, spec and counts.
 */
package com.zl.taoqbao.customer.bean.innerbean;

public class GoodsBean {
    public String supplier_id;
    /**
     * Starts true; Gson keeps that when the JSON lacks the key, since the class has a no-argument
     * constructor.
     */
    public boolean isChecked = true;
    public String goods_id;
    public String goods_name;
    public String goods_thumb;
    public String goods_img;
    public String original_img;
    public String shop_price;
    public String cat_id;
    public String market_price;
    public String goods_sn;
    public String goods_price;
    public String goods_type;
    public String spec_name;
    /**
     * goods_number and goodsnumber are separate counts, each filled from its own key.
     */
    public int goods_number;
    public int goodsnumber;
    public boolean goodsCouponStatus;

}
