/*
 * Holds a page of the user's account: pageNo as an int, a more flag, an account summary, history
 * records, and delivery and collection balances as strings.
 */
package com.zl.taoqbao.customer.bean;

import com.zl.taoqbao.customer.base.BaseBeanRsp;

import java.util.List;

/**
 * 我的账户
 */
public class MyAccountInfo extends BaseBeanRsp {

    public int pageNo;
    public AccountInfo accountInfo;
    public List<AccoutHistory> accoutHistorys;
    public String more;
    public String deliveryAccountBalance;
    public String collectionAccountBalance;


    public MyAccountInfo() {
        super();
    }

    /**
     * This is a non-static inner class, so creating an instance directly needs an enclosing
     * MyAccountInfo. Both its fields are strings.
     */
    public class AccountInfo {
        public String accountBalance;
        public String accountMoney;
    }

    /**
     * One history entry holds an id, title, amount and time as strings. Its exchange type and
     * business exchange type are each paired with a matching Str string.
     */
    public class AccoutHistory {
        public String tid;
        public String recordTitle;
        public String exchangeMoney;
        public String exchangeTime;
        public String exchangeType;
        public String exchangeTypeStr;
        public String bizExchangeType;
        public String bizExchangeTypeStr;
    }
}
