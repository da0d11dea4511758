package com.zl.taoqbao.customer.bean.innerbean;

/**
 * All fields are strings, cansUnit included. Parse them before doing arithmetic.
 */
public class CansBean {
    /** 垃圾桶类型 */
    public String cansType;
    /** 桶显示内容 */
    public String contextStr;
    /** 桶数量 */
    public String cansUnit;

    /** The row text of the price lists that show CansBean through an ArrayAdapter. */
    @Override
    public String toString() {
        return cansType + "  " + cansUnit + (contextStr == null ? "" : "  " + contextStr);
    }
}
