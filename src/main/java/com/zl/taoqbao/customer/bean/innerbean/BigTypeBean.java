/*
 * One waste big type; UserInfoStore saves its name as key, id as value.
 */
package com.zl.taoqbao.customer.bean.innerbean;

public class BigTypeBean {
    /** 大类id */
    public String wasteBigId;
    /** 大类名字 */
    public String wasteBigName;
}
