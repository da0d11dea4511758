/*
 * Handles the plus button on a shopping-cart row. It reads the row position from the number view's
 * tag and writes the new quantity to the cart DAO. Only after a successful write does it update
 * the row's bean, its number view and, for a ticked row, the activity's running total. A goods id
 * not yet stored is inserted with quantity 1, and a stored one with a positive quantity is raised
 * by one. The adapter's list, checked ids, DAO and context are shared with the adapter and the
 * other cart listeners, and the context must be a ShoppingCartActivity.
 */
package com.zl.taoqbao.customer.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.zl.taoqbao.customer.activity.webshop.ShoppingCartActivity;
import com.zl.taoqbao.customer.bean.innerbean.GoodsBean;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.ToastUtil;

import java.math.BigDecimal;

class CartAddClickListener implements OnClickListener {

	final ShoppingCartAdapter adapter;
	final CartViewHolder holder;

	CartAddClickListener(final ShoppingCartAdapter pAdapter,
			final CartViewHolder hold) {
		adapter = pAdapter;
		holder = hold;
	}

	@Override
	public void onClick(View v) {
		// The tag is rewritten each time ShoppingCartAdapter.getView binds this holder, so it
		// names the row currently shown rather than the row the listener was built for.
		final int position = (Integer) holder.numberText.getTag();
		LoadingDialog.show(adapter.context);
		GoodsBean existGoods = adapter.cartDao
				.queryGoodsById(adapter.goodsList.get(position).goods_id);
		boolean success = false;

		// An id missing from the DAO is inserted with quantity 1; the bean is set to 1 first
		// because the bean itself is what insertGoods receives.
		if (existGoods == null) {
			adapter.goodsList.get(position).goodsnumber = 1;
			success = adapter.cartDao.insertGoods(adapter.goodsList
					.get(position));
			LoadingDialog.dismiss();
			if (success) {
				// A newly stored ticked row joins checkedGoodsIds so the select-all count includes
				// it.
				if (adapter.goodsList.get(position).isChecked) {
					adapter.checkedGoodsIds
							.add(adapter.goodsList.get(position).goods_id);
				}
				holder.numberText.setText("1");
				holder.reduceButton.setVisibility(View.VISIBLE);
				holder.numberText.setVisibility(View.VISIBLE);
			} else {
				ToastUtil.show(adapter.context, "修改不成功,请重试",
						Toast.LENGTH_LONG);
			}
		} else {
			int number = existGoods.goodsnumber;

			// A stored quantity of 0 or below takes no write, so success stays false and the total
			// below is left as it was.
			if (number > 0) {
				success = adapter.cartDao.updateGoodsNumber(number + 1,
						adapter.goodsList.get(position).goods_id);
				LoadingDialog.dismiss();

				if (success) {
					adapter.goodsList.get(position).goodsnumber = number + 1;
					holder.numberText.setText((number + 1) + "");
					holder.reduceButton.setVisibility(View.VISIBLE);
					holder.numberText.setVisibility(View.VISIBLE);
				} else {
					ToastUtil.show(adapter.context, "修改不成功,请重试",
							Toast.LENGTH_LONG);
				}
			} else {
				LoadingDialog.dismiss();
			}
		}

		// This runs only after a successful DAO write. It adds one unit price to the activity
		// total, e.g. "17.50" + "8.00" = "25.50".
		if (success && adapter.goodsList.get(position).isChecked) {
			adapter.totalPrice = ((ShoppingCartActivity) adapter.context).totalPrice;
			BigDecimal unitPrice = new BigDecimal(
					adapter.goodsList.get(position).shop_price);
			BigDecimal total = new BigDecimal(adapter.totalPrice);
			BigDecimal newTotal = total.add(unitPrice);
			adapter.totalPrice = String.valueOf(newTotal);
			((ShoppingCartActivity) adapter.context)
					.setTotalPriceText(adapter.totalPrice);
		}
	}

};
