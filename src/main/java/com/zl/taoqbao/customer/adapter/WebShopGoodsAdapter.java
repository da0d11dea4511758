/*
 * Backs the shop's goods list. Each row shows a GoodsBean's name, spec, price, thumbnail and
 * struck-through market price, plus the quantity stored for it in this adapter's own cart DAO. Add
 * and reduce listeners, made once per inflated row, change that DAO and the row. The touch
 * listener records focusPosition so getView can give focus back to the touched number view. The
 * fragment is kept so the listeners can animate goods into the cart and lower its badge, and
 * closeCartDao closes the DAO opened in the constructor.
 */
package com.zl.taoqbao.customer.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.bean.innerbean.GoodsBean;
import com.zl.taoqbao.customer.db.GoodsDao;
import com.zl.taoqbao.customer.common.EmptyUtil;
import com.zl.taoqbao.customer.common.LogUtil;
import com.zl.taoqbao.customer.common.PhoneUtils;
import com.zl.taoqbao.customer.common.UserInfoStore;
import com.zl.taoqbao.customer.fragment.WebShopFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebShopGoodsAdapter extends BaseAdapter {
	
	public Map<String, String> goodsNumbers = new HashMap<String, String>();
	List<GoodsBean> goodsList;
	Context context;
	GoodsDao cartDao;
	/**
	 * The row whose number view was last touched, or -1 for none; GoodsNumberTouchListener sets
	 * it.
	 */
	Integer focusPosition = -1;
	public WebShopFragment fragment;
	
	DisplayImageOptions imageOptions;

	public WebShopGoodsAdapter(Context context, List<GoodsBean> goodsList, WebShopFragment fragment) {
		super();
		this.context = context;
		this.goodsList = goodsList;
		this.fragment = fragment;
		clearGoodsNumbers();
		// Unlike the cart adapter, this one opens its own DAO, which closeCartDao releases.
		cartDao = new GoodsDao(context);
		imageOptions = PhoneUtils.createDisplayOptions(R.mipmap.user_info_head_icon_default);
	}

	private void clearGoodsNumbers() {
		goodsNumbers.clear();
	}

	public GoodsBean getGoods(int position) {
		return goodsList.get(position);
	}
	
	/**
	 * Call this only once the list is finished with, since getView and the listeners query this
	 * DAO.
	 */
	public void closeCartDao(){
		cartDao.close();
	}

	/**
	 * Copies into the existing list instead of replacing the reference; null leaves it empty. If
	 * datas is that same list, clear empties it first and nothing is added back.
	 */
	public void setGoodsList(List<GoodsBean> datas) {
		LogUtil.log(WebShopGoodsAdapter.class, "datass:--->" + datas);
		this.goodsList.clear();
		if (datas != null)
			this.goodsList.addAll(datas);
		clearGoodsNumbers();
		notifyDataSetChanged();
		LogUtil.log(WebShopGoodsAdapter.class, "this.datas:--->" + goodsList);
	}

	public GoodsDao getCartDao() {
		return cartDao;
	}

	@Override
	public int getCount() {
		return goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		return getGoods(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final GoodsBean goods = getGoods(position);
		final WebShopGoodsHolder holder;

		// The add, reduce and touch listeners are built once per inflated row and find their row
		// through numberText's tag.
		if (convertView == null) {
			convertView = View.inflate(context,R.layout.layout_list_item_web_shop_goods, null);
			holder = new WebShopGoodsHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.tv_goods_icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_goods_name);
			holder.unitView = (TextView) convertView.findViewById(R.id.tv_web_shop_good_unit);
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_web_shop_good_price);
			holder.couponPrice = (TextView) convertView.findViewById(R.id.rb_web_shop_good_coupon_price);   
			holder.reduceButton = (ImageView) convertView.findViewById(R.id.iv_reduce_number);
			holder.addButton = (ImageView) convertView.findViewById(R.id.iv_add_number);
			holder.numberText = (TextView) convertView.findViewById(R.id.et_items_number);
			holder.numberText.setTag(position);
			holder.numberText.setOnTouchListener(new GoodsNumberTouchListener(this));
			holder.reduceButton.setOnClickListener(new GoodsReduceClickListener(this, holder));
			holder.addButton.setOnClickListener(new GoodsAddClickListener(this, holder));
			convertView.setTag(holder);
		} else {
			holder = (WebShopGoodsHolder) convertView.getTag();
			// On reuse only the tag changes, and the shared listeners read it.
			holder.numberText.setTag(position);
		}

		if (goodsList.size() > 0) {
			holder.nameView.setText(goods.goods_name);
			holder.unitView.setText(goods.spec_name);
			holder.priceView.setText("￥" + goods.shop_price);
			// The image is requested only when a thumbnail path is present; without one the row
			// shows the options' image for an empty path.
			if (!EmptyUtil.isEmpty(goods.goods_thumb)) {
				ImageLoader.getInstance().displayImage(UserInfoStore.getPicServer(context) + goods.goods_thumb, holder.icon, imageOptions);
			} else {
				ImageLoader.getInstance().displayImage(null, holder.icon, imageOptions);
			}

			if (!EmptyUtil.isEmpty(goods.market_price) && !"0.00".equals(goods.market_price)) {
				holder.couponPrice.setText("￥" + goods.market_price);
				holder.couponPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG); 
				Drawable drawable = this.context.getResources().getDrawable(R.mipmap.web_shop_coupon);
				// 这一步必须要做,否则不会显示.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
				holder.nameView.setCompoundDrawables(drawable, null, null, null);
			} else {
				holder.couponPrice.setText("");
				holder.nameView.setCompoundDrawables(null, null, null, null);
			}

			// The count is read from the DAO on every bind, not from the bean, so it reflects what
			// the add and reduce listeners have written.
			int number = cartDao.getGoodsNumber(goodsList.get(position).goods_id);
			// The hidden state still sets "0" because the add and reduce listeners parse this
			// text; e.g. a plus click on a hidden row shows 1.
			if (number > 0) {
				holder.reduceButton.setVisibility(View.VISIBLE);
				holder.numberText.setVisibility(View.VISIBLE);
				holder.numberText.setText("" + number);
			} else {
				holder.reduceButton.setVisibility(View.GONE);
				holder.numberText.setVisibility(View.GONE);
				holder.numberText.setText("0");
			}

		}

		holder.numberText.clearFocus();
		// Only the row matching focusPosition asks for focus; every other row has just cleared it,
		// so a recycled view does not keep focus.
		if ((focusPosition != -1) && (focusPosition == position)) {
			holder.numberText.requestFocus();
		}

		return convertView;
	}

}
