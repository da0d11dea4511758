/*
 * Holds one page of account history as strings pageNo and more, plus an AccountBean summary and a
 * list of AccountHistoryBean records.
 */
package com.zl.taoqbao.customer.bean;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.innerbean.AccountBean;
import com.zl.taoqbao.customer.bean.innerbean.AccountHistoryBean;

import java.util.List;

/**
 * 账户历史信息
 */
public class AccountListBean extends BaseBeanRsp {

    public String pageNo;
    public String more;
    public AccountBean accountInfo;
    public List<AccountHistoryBean> accoutHistorys;

}
