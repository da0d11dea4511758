/*
 * Describes a periodic service with string fields for period, service and address types, several
 * times and a period text. It also keeps three string lists, two for date keys and values and one
 * for times.
 */
package com.zl.taoqbao.customer.bean;

import com.zl.taoqbao.customer.base.BaseBeanRsp;

import java.util.ArrayList;

/**
 * 周期服务
 */
public class CycleSerViceBean extends BaseBeanRsp{

    public String servicePeriod;//周期类型
    public String serviceType;//服务类型
    public String addressType;//服务地址类型
    public String createTime;//服务创建时间
    public String thisServiceTime;//系统时间
    public String sevicePeriodText;
    public String settingTime;//服务最后一次设置时间

    public String spliceTime;
    public ArrayList<String> dateKeyList;
    public ArrayList<String> dateValueList;
    public ArrayList<String> timeList;
}
