/*
 * Watches the order list's scroll state. When scrolling comes to rest, it checks whether the last
 * row or the first row is visible, and it logs a message when the bottom is reached.
 */
package com.zl.taoqbao.customer.activity.order;

import android.widget.AbsListView;

import com.zl.taoqbao.customer.common.LogUtil;

class OrderListScrollListener implements android.widget.AbsListView.OnScrollListener {
    final MyOrderListActivity activity;

    OrderListScrollListener(MyOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the idle state is examined, so the checks run once each time a scroll ends rather
        // than on every movement.
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                // The bottom counts as reached when the last visible position equals count minus
                // one. For example, with 20 rows the count is 20 and the last index is 19.
                if(activity.lvOrderList.getLastVisiblePosition() == activity.lvOrderList.getCount() - 1)
                {
                    LogUtil.print(MyOrderListActivity.class, "// 判断滚动到底部// 判断滚动到底部// 判断滚动到底部// 判断滚动到底部");
                    if(!activity.loading && activity.totalPages > activity.pageNum) {}
                }
                if(activity.lvOrderList.getFirstVisiblePosition() == 0) {}
                break;
            default:
                break;
        }
    }
}
