/*
 * Holds one recycle order: its money, code, id and dates as strings, waste details, a deliveryman
 * and the customer's AddressBean.
 */
package com.zl.taoqbao.customer.bean;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.innerbean.AddressBean;
import com.zl.taoqbao.customer.bean.innerbean.DeliveryPersonBean;
import com.zl.taoqbao.customer.bean.innerbean.WasteInfosBean;

import java.util.List;

/**
 * 回收订单详情
 */
public class RecycleOrderDetailBean extends BaseBeanRsp {

    public String orderMoney;
    /**
     * This is the only numeric field in the class. All other values, including orderMoney, are
     * strings.
     */
    public int orderStatur;
    public String orderCode;
    public String orderId;
    public String executeDate;//回收日期
    public String orderMemo;//回收备注
    public String serviceDate;//服务时间
    public String completeTime;//完成时间
    public List<WasteInfosBean> wasteDetails;
    public DeliveryPersonBean deliveryman;
    public AddressBean customerDetails;
}
