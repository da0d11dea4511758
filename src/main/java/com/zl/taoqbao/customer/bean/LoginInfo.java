/*
 * Holds a user's profile fields, all as strings: ids, two phone fields, nickname, picture url,
 * sex, age group, service and appointment details, balance and contribution figures, and flags.
 */
package com.zl.taoqbao.customer.bean;

import com.zl.taoqbao.customer.base.BaseBeanRsp;

/**
 * 个人账户信息
 */
public class LoginInfo extends BaseBeanRsp {

    public String userId;
    public String customerId;
    public String userPhone;
    public String nickName;
    public String headPicUrl;
    public String phone;
    public String sex;
    public String ageGroup;
    public String serviceDay;
    public String serviceStatus;
    public String contributionLevel;
    public String appointStartTime;
    public String appointEndTime;
    public String serviceType;
    /**
     * The balance is a String here, unlike the double balance in CellphoneInitBean, so it must be
     * parsed before any arithmetic.
     */
    public String accountBalance;
    public String contributionNumber;
    public String isNewFlag;

    public String travelStatus;

}
