/*
 * Wraps a list of CansBean entries and, unlike most beans here, extends no base class.
 */
package com.zl.taoqbao.customer.bean;

import com.zl.taoqbao.customer.bean.innerbean.CansBean;

import java.util.List;

/**
 * 问题桶信息
 */
public class CansBeanList {

    public List<CansBean> cansList;
}
