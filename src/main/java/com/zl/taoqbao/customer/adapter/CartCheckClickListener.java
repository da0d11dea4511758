/*
 * Toggles a cart row's tick and moves the whole line value, unit price times the stored quantity,
 * into or out of the activity's total. It then keeps checkedGoodsIds and the activity's select-all
 * state in step. The position is fixed when the listener is built, which is why the adapter gives
 * each bind a new listener.
 */
package com.zl.taoqbao.customer.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.zl.taoqbao.customer.activity.webshop.ShoppingCartActivity;

import java.math.BigDecimal;

class CartCheckClickListener implements OnClickListener {

	final ShoppingCartAdapter adapter;
	final int position;

	CartCheckClickListener(ShoppingCartAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.goodsList.get(position).isChecked = !adapter.goodsList
				.get(position).isChecked;
		// The quantity comes from the DAO, not the bean; e.g. price 8.00 with 3 stored turns a
		// total of 10.00 into 34.00 on ticking, and back to 10.00 on unticking.
		int goodNumber = adapter.cartDao
				.getGoodsNumber(adapter.goodsList.get(position).goods_id);

		adapter.totalPrice = ((ShoppingCartActivity) adapter.context).totalPrice;
		BigDecimal unitPrice = new BigDecimal(adapter.goodsList.get(position).shop_price);
		BigDecimal total = new BigDecimal(adapter.totalPrice);
		BigDecimal number = new BigDecimal(goodNumber);
		BigDecimal newTotal;
		if (adapter.goodsList.get(position).isChecked) {
			newTotal = total.add(unitPrice.multiply(number));
			// The contains check stops this listener from adding a second copy of the id.
			if (!adapter.checkedGoodsIds.contains(adapter.goodsList.get(position).goods_id)) {
				adapter.checkedGoodsIds.add(adapter.goodsList.get(position).goods_id);
			}
		} else {
			newTotal = total.subtract(unitPrice.multiply(number));
			if (adapter.checkedGoodsIds.contains(adapter.goodsList.get(position).goods_id)) {
				adapter.checkedGoodsIds.remove(adapter.goodsList.get(position).goods_id);
			}
		}

		adapter.totalPrice = String.valueOf(newTotal);
		((ShoppingCartActivity) adapter.context).setTotalPriceText(adapter.totalPrice);
		// Select-all is on only when the number of checked ids equals the number of rows.
		if (adapter.checkedGoodsIds.size() == adapter.goodsList.size()) {
			((ShoppingCartActivity) adapter.context).setSelectAll(true);
		} else {
			((ShoppingCartActivity) adapter.context).setSelectAll(false);
		}
	}
};
