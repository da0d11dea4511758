/*
 * Holds personal fields as strings: phone, name, customer type, an invite code with bindmes, and
 * an account with binddir.
 */
package com.zl.taoqbao.customer.bean;

import com.zl.taoqbao.customer.base.BaseBeanRsp;

/**
 * 个人信息
 */
public class PersonalBean extends BaseBeanRsp {

    public String userPhone;
    public String customerName;
    public String customerType;

    //邀请
    public String inviteCode;
    public String bindmes;

    //账户绑定
    public String userAccount;
    public String binddir;

}
