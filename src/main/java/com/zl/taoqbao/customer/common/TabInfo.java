/*
 * Registration record for one tab: the tag, fragment class and arguments are fixed, while fragment
 * is filled in lazily by TabSwitcher.
 */
package com.zl.taoqbao.customer.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;

final class TabInfo {
    final Class<?> clazz;
    Fragment fragment;
    final Bundle args;
    final String tag;

    TabInfo(String tag, Class<?> clazz, Bundle args) {
        this.tag = tag;
        this.clazz = clazz;
        this.args = args;
    }
}
