/*
 * Holds a user id, phone, sms id and verify code, all as strings.
 */
package com.zl.taoqbao.customer.bean;

import com.zl.taoqbao.customer.base.BaseBeanRsp;

/**
 * 验证码
 */
public class VerifycodeInfo extends BaseBeanRsp {

    public String userId;
    public String phone;
    public String smsId;
    public String verifyCode;

}
