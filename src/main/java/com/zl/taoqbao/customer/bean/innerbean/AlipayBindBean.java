/*
 * Response bean with the bound receiver account, its type, holder name and money balance.
 */
package com.zl.taoqbao.customer.bean.innerbean;

import com.zl.taoqbao.customer.base.BaseBeanRsp;

public class AlipayBindBean extends BaseBeanRsp {
    public String receiverAccount;
    public String accountType;
    public String receiverName;
    public String accountMoneyBalance;
}
