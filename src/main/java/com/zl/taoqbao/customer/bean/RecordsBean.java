/*
 * Holds one page of collection orders as RecordsOrderBean entries together with waste totals as
 * WasteInfosBean entries. Its pageNo and more fields are strings.
 */
package com.zl.taoqbao.customer.bean;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.innerbean.RecordsOrderBean;
import com.zl.taoqbao.customer.bean.innerbean.WasteInfosBean;

import java.util.List;

/**
 * 回收订单及垃圾统计
 */
public class RecordsBean extends BaseBeanRsp {

    public String pageNo;
    public String more;
    public List<WasteInfosBean> wasteTotal;
    public List<RecordsOrderBean> collectionOrders;
}
