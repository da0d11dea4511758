package com.zl.taoqbao.customer.bean.innerbean;

/**
 * 用户钱包
 */

public class AccountBean {
    /** 钱包余额 */
    public String accountBalance;
    /** 累计收入 */
    public String totalIncome;
    /** 累计支出 */
    public String totalExpenses;
}
