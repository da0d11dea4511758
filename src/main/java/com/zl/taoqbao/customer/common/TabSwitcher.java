/*
 * Switches one container view between fragments registered by tag, keeping each fragment alive but
 * detached while hidden. addTab records a tag with its fragment class and arguments, and detaches
 * any same-tag fragment the manager already holds. showTab then detaches the current fragment and
 * adds or reattaches the requested one. The tabs map and currentTab hold all switching state.
 */
package com.zl.taoqbao.customer.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import java.util.HashMap;

/**
 * Fragment切换管理类。可以轻松创建多个Fragment，并快速切换
 *
 */
public class TabSwitcher {

    private FragmentActivity activity;
    private final HashMap<String, TabInfo> tabs = new HashMap<String, TabInfo>();
    private int containerId;
    TabInfo currentTab;

    public TabSwitcher(FragmentActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    /**
     * 显示tab
     */
    public Fragment showTab(String tabTag) {
        TabInfo newTab = tabs.get(tabTag);
        // Nothing happens when the tag is already current, so repeated calls do not run extra
        // transactions.
        if (currentTab != newTab) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            if (currentTab != null && currentTab.fragment != null) {
                ft.detach(currentTab.fragment);
            }
            if (newTab != null) {
                // The fragment is created on its first show only; later shows reattach the same
                // instance, which keeps its state.
                if (newTab.fragment == null) {
                    newTab.fragment = Fragment.instantiate(activity,
                            newTab.clazz.getName(), newTab.args);
                    ft.add(containerId, newTab.fragment, newTab.tag);
                } else {
                    ft.attach(newTab.fragment);
                }
            }
            currentTab = newTab;
            ft.commit();
            // The commit is run immediately so the returned fragment is already added or attached.
            activity.getSupportFragmentManager().executePendingTransactions();
        }
        return newTab.fragment;
    }

    /**
     * 添加tab，然后就可以showTab(String tabTag）了
     */
    public void addTab(String tabTag, Class<?> clazz, Bundle args) {
        TabInfo info = new TabInfo(tabTag, clazz, args);
        info.fragment = activity.getSupportFragmentManager()
                .findFragmentByTag(tabTag);
        // A fragment found by tag, such as one the manager restored, is detached so that it
        // appears only through showTab.
        if (info.fragment != null && !info.fragment.isDetached()) {
            FragmentTransaction ft = activity
                    .getSupportFragmentManager().beginTransaction();
            ft.detach(info.fragment);
            ft.commit();
        }
        // A repeated tag replaces the earlier entry in the map.
        tabs.put(tabTag, info);
    }

}
