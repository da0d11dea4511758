/*
 * One waste item entry: name, money, price, unit, count and type ids, all kept as strings as
 * parsed.
 */
package com.zl.taoqbao.customer.bean.innerbean;

public class WasteInfosBean  {
    public String wasteName;//商品名称
    public String wasteMoney;//商品价格
    public String wasteType;//废物小类别名称
    public String wasteNumber;
    public String wasteTypeId;//废物小类别id
    public String wasteId;
    public String wastePrice;
    public String wasteUnit;
    public String wasteInfoId;
    public String showGroup;
}
