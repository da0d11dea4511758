/*
 * Handles the minus button on a shop goods row. A stored quantity below 2 removes the record from
 * the cart DAO, and a larger one is written back one lower. After either successful write, the
 * fragment's cart badge drops by one and the row shows the new count. The count shown comes from
 * the row text minus one, not from the DAO.
 */
package com.zl.taoqbao.customer.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.zl.taoqbao.customer.bean.innerbean.GoodsBean;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.ToastUtil;

class GoodsReduceClickListener implements OnClickListener {

	final WebShopGoodsAdapter adapter;
	final WebShopGoodsHolder holder;

	GoodsReduceClickListener(final WebShopGoodsAdapter pAdapter,
			final WebShopGoodsHolder pHolder) {
		adapter = pAdapter;
		holder = pHolder;
	}

	@Override
	public void onClick(View v) {
		final int position = (Integer) holder.numberText.getTag();
		// E.g. text "1" gives 0, which hides the minus button and number below; text "3" gives 2,
		// which is shown as is.
		int number = Integer.parseInt(holder.numberText.getText().toString()) - 1;

		GoodsBean existGoods = adapter.cartDao.queryGoodsById(adapter.goodsList
				.get(position).goods_id);
		if (existGoods == null) {
			ToastUtil.show(adapter.context, "数据库没有该商品", Toast.LENGTH_LONG);
		} else {
			int goodsnumber = existGoods.goodsnumber;
			// The loading dialog is shown only once the record is found, and each branch below
			// dismisses it whether the write succeeds or fails.
			LoadingDialog.show(adapter.context);

			// Stored quantities of 1, 0 or below are all deleted rather than written back.
			if (goodsnumber < 2) {
				boolean success = adapter.cartDao
						.deleteGoods(adapter.goodsList.get(position).goods_id);

				if (success) {
					adapter.fragment.decrementCartBadge();
					LoadingDialog.dismiss();
					if (number == 0) {
						holder.reduceButton.setVisibility(View.GONE);
						holder.numberText.setVisibility(View.GONE);
						holder.numberText.setText("0");
					} else if (number > 0) {
						holder.numberText.setText(number + "");
					}
				} else {
					ToastUtil.show(adapter.context, "修改不成功,请重试",
							Toast.LENGTH_LONG);
					LoadingDialog.dismiss();
				}
			} else {
				boolean success = adapter.cartDao.updateGoodsNumber(
						(goodsnumber - 1),
						adapter.goodsList.get(position).goods_id);
				if (success) {
					LoadingDialog.dismiss();
					adapter.fragment.decrementCartBadge();
					if (number == 0) {
						holder.reduceButton.setVisibility(View.GONE);
						holder.numberText.setVisibility(View.GONE);
						holder.numberText.setText("0");
					} else if (number > 0) {
						holder.numberText.setText(number + "");
					}
				} else {
					ToastUtil.show(adapter.context, "修改不成功,请重试",
							Toast.LENGTH_LONG);
					LoadingDialog.dismiss();
				}
			}
		}
	}
};
