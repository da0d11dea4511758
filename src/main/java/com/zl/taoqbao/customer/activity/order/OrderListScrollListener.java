package com.zl.taoqbao.customer.activity.order;

import android.widget.AbsListView;

import com.zl.taoqbao.customer.common.LogUtil;

class OrderListScrollListener implements android.widget.AbsListView.OnScrollListener {
    final MyOrderListActivity activity;

    OrderListScrollListener(MyOrderListActivity myorderlistactivity) {
        activity = myorderlistactivity;
    }

    @Override
    public void onScroll(AbsListView abslistview, int i, int j, int k) {
    }

    @Override
    public void onScrollStateChanged(AbsListView abslistview, int i) {
        switch (i) {
            case 0:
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
