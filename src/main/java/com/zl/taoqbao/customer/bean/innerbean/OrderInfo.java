/*
 * Order response bean with two sets of fields: snake_case ones and camelCase ones, each filled by
 * Gson only from the keys the reply carries. As a BaseBeanRsp subclass it can be HttpUtil's
 * response class.
 */
package com.zl.taoqbao.customer.bean.innerbean;

import com.zl.taoqbao.customer.base.BaseBeanRsp;

import java.util.List;

public class OrderInfo extends BaseBeanRsp {
    public String order_id;
    public String order_sn;
    public String add_time; //下单时间
    public String confirm_time;
    /**
     * order_status and orderStatus are separate ints, and each stays 0 when its key is absent.
     */
    public int order_status; //订单状态
    public String consignee;
    public String address;
    public String mobile;
    public String pay_name; //支付方式
    public int orderStatus;
    public String goods_amount;
    public String discount;
    public String date_info;
    public String time_info;
    public String shipping_fee; //运费
    public List<GoodsBean> goods_info; //商品信息
    public String user_id;

    public String orderGoodsNumber; //数量
    public String orderPayStatus; //订单支付状态
    public String orderMoney; //订单金额
    public String orderCreateTime; //订单创建时间
    public String orderNo; //订单号
    public String orderId; //订单id
    public String orderGoodsIcon; //订单商品图标
}
