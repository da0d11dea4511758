/*
 * Caches one goods row's image, name, unit, price, coupon price and count texts, plus its minus
 * and plus buttons, for WebShopGoodsAdapter.
 */
package com.zl.taoqbao.customer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder for goods rows that keeps a reference to its owning WebShopGoodsAdapter.
 */
class WebShopGoodsHolder {
    final WebShopGoodsAdapter owner;
    ImageView icon;
    TextView nameView;
    TextView unitView;
    TextView priceView;
    TextView couponPrice;
    TextView numberText;
    ImageView reduceButton,addButton;
    WebShopGoodsHolder(WebShopGoodsAdapter adapter) {
        owner = adapter;
    }
}
