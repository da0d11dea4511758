package com.zl.taoqbao.customer.bean.innerbean;

/**
 * 钱包历史记录
 */

public class AccountHistoryBean {
    /** 流水记录号 */
    public String tid;
    /** 记录标题 */
    public String recordTitle;
    /** 变动时间 */
    public String exchangeTime;
    /** 交易方向 */
    public String exchangeType;
    /** 交易方向说明 */
    public String exchangeTypeStr;
    /** 业务分类 */
    public String bizExchangeType;
    /** 业务分类说明 */
    public String bizExchangeTypeStr;
    /** 交易金额 */
    public String exchangeMoney;
}
