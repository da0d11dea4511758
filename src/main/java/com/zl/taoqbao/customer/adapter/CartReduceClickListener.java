/*
 * Handles the minus button on a cart row. It looks the goods id up in the cart DAO, deletes the
 * record when the stored quantity is 1, and writes quantity minus one when it is above 1. After a
 * successful write, a ticked row's unit price is taken off the activity's total. A delete also
 * reloads the whole list from the DAO, carries ticks over by id and asks the activity to show its
 * empty state when nothing is left. A failed write leaves the bean, views and total untouched and
 * shows a toast.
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
import java.util.List;

class CartReduceClickListener implements OnClickListener {

	final ShoppingCartAdapter adapter;
	final CartViewHolder holder;

	CartReduceClickListener(final ShoppingCartAdapter pAdapter,
			final CartViewHolder pHolder) {
		adapter = pAdapter;
		holder = pHolder;
	}

	@Override
	public void onClick(View v) {
		// The position comes from the tag that getView resets on every bind, as in the add
		// listener.
		final int position = (Integer) holder.numberText.getTag();

		GoodsBean existGoods = adapter.cartDao
				.queryGoodsById(adapter.goodsList.get(position).goods_id);
		if (existGoods == null) {
			ToastUtil.show(adapter.context, "未查询到商品", Toast.LENGTH_LONG);
		} else {
			int number = existGoods.goodsnumber;
			// Quantity 1 is the last unit, so the record is removed rather than set to 0.
			if (number == 1) {
				String goods_id = adapter.goodsList.get(position).goods_id;
				boolean success = adapter.cartDao.deleteGoods(goods_id);
				if (success) {
					LoadingDialog.dismiss();
					if (adapter.goodsList.get(position).isChecked) {
						// Dropping the id keeps checkedGoodsIds in step with the rows, since
						// select-all compares the two by count.
						if (adapter.checkedGoodsIds.contains(goods_id)) {
							adapter.checkedGoodsIds.remove(goods_id);
						}

						adapter.totalPrice = ((ShoppingCartActivity) adapter.context).totalPrice;
						BigDecimal unitPrice = new BigDecimal(
								adapter.goodsList.get(position).shop_price);
						BigDecimal total = new BigDecimal(adapter.totalPrice);
						BigDecimal newTotal = total.subtract(unitPrice);
						adapter.totalPrice = String.valueOf(newTotal);
						((ShoppingCartActivity) adapter.context)
								.setTotalPriceText(adapter.totalPrice);
					}

					// The list is reloaded from the DAO instead of removing the bean by position,
					// so the rows match what is now stored.
					List<GoodsBean> datas = adapter.cartDao.queryAllGoods();
					for (GoodsBean goods : datas) {
						goods.isChecked = adapter.checkedGoodsIds.contains(goods.goods_id); // reloaded rows keep their ticks
					}
					adapter.refreshGoodsList(datas);
					adapter.notifyDataSetChanged();

					// An empty reload switches the activity to its empty-cart view.
					if (datas == null || datas.size() == 0) {
						((ShoppingCartActivity) adapter.context).showEmptyCart();
					}

				} else {
					ToastUtil.show(adapter.context, "修改不成功,请重试",
							Toast.LENGTH_LONG);
					LoadingDialog.dismiss();
				}
			} else if (number > 1) {
				boolean success = adapter.cartDao.updateGoodsNumber(
						(number - 1), adapter.goodsList.get(position).goods_id);
				if (success) {
					LoadingDialog.dismiss();
					if (adapter.goodsList.get(position).isChecked) {
						adapter.totalPrice = ((ShoppingCartActivity) adapter.context).totalPrice;
						BigDecimal unitPrice = new BigDecimal(adapter.goodsList.get(position).shop_price);
						BigDecimal total = new BigDecimal(adapter.totalPrice);
						BigDecimal newTotal = total.subtract(unitPrice);
						adapter.totalPrice = String.valueOf(newTotal);
						((ShoppingCartActivity) adapter.context).setTotalPriceText(adapter.totalPrice);
					}
					// The bean and text follow the DAO only after the write succeeds, so a failure
					// leaves the row showing the stored value.
					adapter.goodsList.get(position).goodsnumber = number - 1;
					holder.numberText.setText((number - 1) + "");
				} else {
					LoadingDialog.dismiss();
					ToastUtil.show(adapter.context, "修改不成功,请重试",Toast.LENGTH_LONG);
				}
			}
		}
	}
};
