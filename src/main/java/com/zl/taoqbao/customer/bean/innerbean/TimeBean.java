/*
 * One day choice with its id, name and the hour strings offered for it.
 */
package com.zl.taoqbao.customer.bean.innerbean;

import java.util.List;

public class TimeBean {
    public String dayId;
    public String dayName;
    public List<String> hourList;
}
