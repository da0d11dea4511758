/*
 * Counts null, the empty string and the literal text null as empty.
 */
package com.zl.taoqbao.customer.common;

public class EmptyUtil {
    public static boolean isEmpty(Object o) {
        return o == null || "".equals(o) || "null".equals(o);
    }
}
