/*
 * Holds one address as parsed from JSON, from city and area down to building, house and room, with
 * contact, default-status, honeycomb and waste big type fields. As a BaseBeanRsp subclass it can
 * be the response class handed to HttpUtil, and CreateAddressBean nests it under
 * customerAddressInfo.
 */
package com.zl.taoqbao.customer.bean.innerbean;

import com.zl.taoqbao.customer.base.BaseBeanRsp;

import java.io.Serializable;

/**
 * Extends BaseBeanRsp so ResponseHandler can set result and msg on it; Serializable lets it go
 * through Java serialization.
 */
public class AddressBean extends BaseBeanRsp implements Serializable {
    /** 地址ID */
    public String addressId;
    /** 房号 */
    public String roomNum;
    /** 楼号 */
    public String houseNumber;
    /** 楼栋名称 */
    public String buildingName;
    /** 楼栋ID */
    public String buildingId;
    /** 片区名字 */
    public String areaName;
    /** 片区ID */
    public String areaId;
    /** 城市名字 */
    public String cityName;
    /** 城市ID */
    public String cityId;
    /** 地址 */
    public String address;
    public String customerName;
    public String recordTitle;
    /** 地址 */
    public String addressName;
    /** 创建人类型 */
    public String createrType;
    /** 最近一次活动时间 */
    public String usedTimeLast;
    /** 流水号 */
    public String tid;
    public String userPhone;
    /** 是否默认 */
    public String defaultStatus;
    /**
     * A plain boolean, unlike the string flags around it; Gson sets it only when the JSON has a
     * matching key, otherwise it stays false.
     */
    public boolean isChecked;
    /** 时间 */
    public String createTime;
    /** 收货人姓名 */
    public String linkmanName;
    /** 联系电话 */
    public String linkmanPhone;
    /** 蜂巢 */
    public String honeycombName;
    public String honeycombId;
    /** 大类ID */
    public String wastBigTypeId;
    /** 大类名称 */
    public String wastBigTypeName;
    public String house;
}
