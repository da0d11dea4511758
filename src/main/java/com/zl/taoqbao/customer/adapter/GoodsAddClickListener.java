/*
 * Handles the plus button on a shop goods row. It stores one more unit in the cart DAO, inserting
 * a record with quantity 1 when none exists, and shows the new count on the row. It then starts
 * the fragment's fly-to-cart animation from the row icon's window position. The count shown is the
 * row's text plus one, while the DAO gets the stored quantity plus one.
 */
package com.zl.taoqbao.customer.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zl.taoqbao.customer.bean.innerbean.GoodsBean;
import com.zl.taoqbao.customer.common.LoadingDialog;
import com.zl.taoqbao.customer.common.ToastUtil;
import com.zl.taoqbao.customer.common.UserInfoStore;

class GoodsAddClickListener implements OnClickListener {

	final WebShopGoodsAdapter adapter;
	final WebShopGoodsHolder holder;

	GoodsAddClickListener(final WebShopGoodsAdapter pAdapter,
			final WebShopGoodsHolder pHolder) {
		adapter = pAdapter;
		holder = pHolder;
	}

	@Override
	public void onClick(View v) {
		final int position = (Integer) holder.numberText.getTag();
		// Worked out from the shown text before any DAO work; e.g. "2" gives 3, and a hidden row,
		// whose text is "0", gives 1.
		int number = Integer.parseInt(holder.numberText.getText().toString()) + 1;
		LoadingDialog.show(adapter.context);

		boolean success = true;

		GoodsBean existGoods = adapter.cartDao.queryGoodsById(adapter.goodsList
				.get(position).goods_id);
		if (existGoods == null) {
			adapter.goodsList.get(position).goodsnumber = 1;
			success = adapter.cartDao.insertGoods(adapter.goodsList
					.get(position));
			LoadingDialog.dismiss();
			if (success) {
				holder.numberText.setText(number + "");
				holder.reduceButton.setVisibility(View.VISIBLE);
				holder.numberText.setVisibility(View.VISIBLE);
			} else {
				ToastUtil.show(adapter.context, "修改不成功,请重试",
						Toast.LENGTH_LONG);
			}
		} else {
			int goodsnumber = existGoods.goodsnumber;
			// Any stored quantity of 0 or more is raised by one; a negative one only brings an
			// error toast.
			if (goodsnumber > -1) {
				success = adapter.cartDao.updateGoodsNumber((goodsnumber + 1),
						adapter.goodsList.get(position).goods_id);
				LoadingDialog.dismiss();
				if (success) {
					holder.numberText.setText(number + "");
					holder.reduceButton.setVisibility(View.VISIBLE);
					holder.numberText.setVisibility(View.VISIBLE);
				} else {
					ToastUtil.show(adapter.context, "修改不成功,请重试",
							Toast.LENGTH_LONG);
				}
			} else {
				LoadingDialog.dismiss();
				ToastUtil.show(adapter.context, "操作有误,请重试",
						Toast.LENGTH_LONG);
			}
		}

		// The icon's window coordinates are the starting point of the animation.
		int location[] = new int[2];
		holder.icon.getLocationInWindow(location);

		// A separate ImageView carries the thumbnail for the animation so the row's own icon stays
		// put; the animation runs after every click, whatever the DAO result.
		final ImageView iconView = new ImageView(adapter.context);
		ImageLoader.getInstance().displayImage(
				UserInfoStore.getPicServer(adapter.context)
						+ adapter.goodsList.get(position).goods_thumb,
				iconView, adapter.imageOptions);
		adapter.fragment.flyToCart(iconView, location);

	}
};
