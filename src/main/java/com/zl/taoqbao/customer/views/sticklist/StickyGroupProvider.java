/*
 * Adapter contract for StickyListHeadersListView. Besides the rows, it supplies one header view
 * per group, reusable through convertView, and a group id for each position.
 */
package com.zl.taoqbao.customer.views.sticklist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * An adapter whose rows fall into groups; rows with equal header ids share one header.
 */
public interface StickyGroupProvider extends ListAdapter {
    View getHeaderView(int position, View convertView, ViewGroup parent);

    long getHeaderId(int position);
}
