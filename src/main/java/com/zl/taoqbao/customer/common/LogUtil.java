/*
 * Two thin wrappers over android.util.Log: log writes at debug level and print at info level, both
 * tagged with the class's simple name.
 */
package com.zl.taoqbao.customer.common;

import android.util.Log;

/**
 * Debug logging tagged with the caller's simple class name.
 */
public class LogUtil {
    public static void log(Class<?> tag, String msg) {
        Log.d(tag.getSimpleName(), msg);
    }

    public static void print(Class<?> tag, String msg) {
        Log.i(tag.getSimpleName(), msg);
    }
}
