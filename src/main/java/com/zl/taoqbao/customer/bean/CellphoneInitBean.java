/*
 * Carries a contact phone string and a money balance held as a double.
 */
package com.zl.taoqbao.customer.bean;

import com.zl.taoqbao.customer.base.BaseBeanRsp;

public class CellphoneInitBean extends BaseBeanRsp{

    public String contactPhone;
    public double moneyBalance;
}
