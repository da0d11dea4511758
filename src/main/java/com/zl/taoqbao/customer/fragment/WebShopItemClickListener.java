/*
 * Handles a tap on a web shop category. The phone recharge category opens its own activity with a
 * custom transition. Any other category logs an analytics event when its name is known, toggles
 * its checkedStatus, becomes the selected index, and loads its goods into the adapter with the
 * list scrolled to the top.
 */
package com.zl.taoqbao.customer.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.activity.MainActivity;
import com.zl.taoqbao.customer.activity.webshop.PhonePrepaidActivity;
import com.zl.taoqbao.customer.common.LogUtil;

class WebShopItemClickListener implements AdapterView.OnItemClickListener {
    final WebShopFragment fragment;

    WebShopItemClickListener(final WebShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The recharge category only logs its event and opens the activity; the selection and the
        // goods list stay as they were.
        if ("手机充值(仅用余额支付)".equals(fragment.goodsTypes.get(position).cat_name)) {
            MobclickAgent.onEvent(fragment.context, "webShop_index_shouJiChongZhi");
            Intent intent = new Intent(fragment.context, PhonePrepaidActivity.class);
            fragment.startActivity(intent);
            ((MainActivity) fragment.context).overridePendingTransition(R.anim.activity_enter,
                    R.anim.activity_exit);
        } else {
            // Each known category name logs its own event through MobclickAgent; other names log
            // nothing but are still selected below.
            if ("特惠新品".equals(fragment.goodsTypes.get(position).cat_name)) {
                MobclickAgent.onEvent(fragment.context, "webShop_index_teHuiXinPin");
            } else if ("酒水饮料".equals(fragment.goodsTypes.get(position).cat_name)) {
                MobclickAgent.onEvent(fragment.context, "webShop_index_jiuShuiYinLiao");
            } else if ("休闲零食".equals(fragment.goodsTypes.get(position).cat_name)) {
                MobclickAgent.onEvent(fragment.context, "webShop_index_xiuXianLingShi");
            } else if ("面包熟食".equals(fragment.goodsTypes.get(position).cat_name)) {
                MobclickAgent.onEvent(fragment.context, "webShop_index_mianBaoShuShi");
            } else if ("粮油调味".equals(fragment.goodsTypes.get(position).cat_name)) {
                MobclickAgent.onEvent(fragment.context, "webShop_index_liangYouTiaoWei");
            } else if ("日用清洁".equals(fragment.goodsTypes.get(position).cat_name)) {
                MobclickAgent.onEvent(fragment.context, "webShop_index_riYongQingJie");
            }

            // Toggling means a second tap on the same category flips checkedStatus back, while
            // selectedTypeIndex still ends at that position.
            if (fragment.goodsTypes.get(position).checkedStatus) {
                fragment.goodsTypes.get(position).checkedStatus = false;
            } else {
                fragment.goodsTypes.get(position).checkedStatus = true;
            }
            fragment.selectedTypeIndex = position;
            fragment.typeAdapter.setSelectedIndex(position);
            // These log lines only write the whole category list and the tapped category's goods
            // to the log.
            LogUtil.log(WebShopFragment.class, "hopTypeBeanList" + position + String.valueOf(fragment.goodsTypes));
            LogUtil.log(WebShopFragment.class, "hopTypeBeanList.get(i).goodsListBean:--->"+position+fragment.goodsTypes.get(position).goods);
            // The goods list now points at the tapped category's goods, and the list view returns
            // to its first row.
            fragment.goodsList = fragment.goodsTypes.get(position).goods;
            LogUtil.log(WebShopFragment.class, "goodsListBean:--->" + position + fragment.goodsTypes.get(position).goods);
            fragment.goodsAdapter.setGoodsList(fragment.goodsList);
            fragment.goodsListView.setSelection(0);

        }
    }
}
