/*
 * Applies a goods-list response to the web shop fragment. After closing the loading dialog, a
 * non-empty category list selects the first category, refreshes the type and goods adapters,
 * scrolls to the top and shows the building name. The address and user id are saved only when the
 * response has them. The supplier is then compared with the stored one to decide whether the cart
 * must be emptied.
 */
package com.zl.taoqbao.customer.fragment;

import android.view.View;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.GoodsListBean;
import com.zl.taoqbao.customer.common.EmptyUtil;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.SuccessCallback;

class WebShopGoodsCallback implements SuccessCallback {
    final WebShopFragment fragment;

    WebShopGoodsCallback(final WebShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final BaseBeanRsp beanRsp) {
        // The dialog is dismissed before any check, so it closes even for a null or empty
        // response.
        LoadingDialog.dismiss();
        if (beanRsp == null) {
            return;
        }
        GoodsListBean goodsListBean = (GoodsListBean) beanRsp;

        // A null or empty list keeps the previous categories, in goodsTypes and in the adapters.
        if (goodsListBean.goods_list == null || goodsListBean.goods_list.size() == 0) {
            return;
        }
        fragment.goodsTypes = goodsListBean.goods_list;
        fragment.goodsList = fragment.goodsTypes.get(0).goods;
        // The index is reset to 0 so the selection matches the category now shown; an older index
        // could point past a shorter new list.
        fragment.selectedTypeIndex = 0;
        fragment.typeAdapter.setSelectedIndex(0);
        fragment.typeAdapter.updateTypes(fragment.goodsTypes);
        fragment.goodsAdapter.setGoodsList(fragment.goodsList);
        fragment.goodsListView.setSelection(0);
        fragment.addressText.setText(goodsListBean.building_name);

        // The address is saved only when address_id is non-empty, while building_name was already
        // shown above without any check.
        if (!EmptyUtil.isEmpty(goodsListBean.address_id)) {
            fragment.saveAddress(goodsListBean.area_id, goodsListBean.site_id, goodsListBean
                    .building_id, goodsListBean.building_name, goodsListBean.address_id);
        }

        if (!EmptyUtil.isEmpty(goodsListBean.user_id)) {
            fragment.saveUserId(goodsListBean.user_id);
        }

        // The supplier is read from the first category's first goods item, when it has one. When
        // its supplier_id differs from supplierId, the cart is cleared and the cart count and
        // badge are reset.
        if (fragment.goodsList != null && fragment.goodsList.size() > 0 && !EmptyUtil.isEmpty(fragment.goodsList.get(0).supplier_id)) {
            // The first supplier seen is stored without touching the cart. With "A" stored and "B"
            // arriving, the cart is cleared and the badge is hidden.
            if (EmptyUtil.isEmpty(fragment.supplierId)) {
                fragment.supplierId = fragment.goodsList.get(0).supplier_id;
            } else {
                if (!fragment.supplierId.equals(fragment.goodsList.get(0).supplier_id)) {
                    fragment.goodsDao.clearAll();
                    fragment.cartCount = 0;
                    fragment.cartCountText.setVisibility(View.GONE);
                    fragment.supplierId = fragment.goodsList.get(0).supplier_id;
                }
            }
        }
    }
}
