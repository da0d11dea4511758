/*
 * Applies the init response to the recycle home fragment. It keeps the event pictures and notices,
 * saves the big waste types, and passes the events to bindEvents with the default listener and 0.
 * A non-empty isAddress goes to the main activity's tab selection and to the stored address flag;
 * a non-empty orderFlag replaces the order status. Finally it shows or hides the notice bar.
 */
package com.zl.taoqbao.customer.fragment;

import android.view.View;

import com.zl.taoqbao.customer.activity.MainActivity;
import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.RecycleInitListBean;
import com.zl.taoqbao.customer.common.EmptyUtil;
import com.zl.taoqbao.customer.common.SuccessCallback;
import com.zl.taoqbao.customer.common.UserInfoStore;

class InitListCallback implements SuccessCallback {
    final RecycleFragment fragment;

    InitListCallback(final RecycleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final BaseBeanRsp beanRsp) {
        RecycleInitListBean initList = (RecycleInitListBean) beanRsp;
        if (initList != null) {
            fragment.events = initList.listPicture;
            fragment.notices = initList.noticeList;

            // 保存可回收垃圾大类型
            UserInfoStore.saveWasteBigTypes(initList.wasteBigTypeInfo, fragment.context);
            fragment.bindEvents(fragment.events, fragment.defaultSelectListener, 0);

            //根据isAddress判断不同状况
            if (!EmptyUtil.isEmpty(initList.isAddress)) {
                ((MainActivity) fragment.getActivity()).setSelectedTab(initList.isAddress);
                // Only the exact string "1" stores true; any other non-empty value, such as "0" or
                // "2", stores false.
                if("1".equals(initList.isAddress)){
                    UserInfoStore.saveIsAddress(fragment.context, true);
                }else{
                    UserInfoStore.saveIsAddress(fragment.context, false);
                }
            }
            // An empty or missing orderFlag leaves the previous order status in place.
            if (!EmptyUtil.isEmpty(initList.orderFlag)) {
                fragment.orderStatus = initList.orderFlag;
            }

            // 滚动公告
            if (initList.noticeList == null || initList.noticeList.size() == 0) {
                fragment.noticeLayout.setVisibility(View.GONE);
                fragment.noticeView.setVisibility(View.GONE);
            } else {
                fragment.noticeLayout.setVisibility(View.VISIBLE);
                fragment.noticeView.setVisibility(View.VISIBLE);
                // Only the first notice's content is put in the text, even when the list holds
                // several notices.
                fragment.noticeText.setText(initList.noticeList.get(0).noticeContent);
            }
        }
    }
}
