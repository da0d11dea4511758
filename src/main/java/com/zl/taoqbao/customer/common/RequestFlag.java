/*
 * Marker interface with no methods; HttpUtil accepts one as a parameter.
 */
package com.zl.taoqbao.customer.common;

public interface RequestFlag {
}
