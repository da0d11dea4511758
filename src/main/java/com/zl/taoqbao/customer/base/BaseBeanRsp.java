/*
 * Serializable response holder with four public string fields; msg is what OrderSubmitFailListener
 * shows as a toast, and toString prints result, msg and data.
 */
package com.zl.taoqbao.customer.base;

import java.io.Serializable;

public class BaseBeanRsp implements Serializable {

    public String result;
    public String msg;
    public String data;
    public String url_prefix;

    @Override
    public String toString() {
        return "BaseBeanRsp{" +
                "result='" + result + '\'' +
                ", msg='" + msg + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
