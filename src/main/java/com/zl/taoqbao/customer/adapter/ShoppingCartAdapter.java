/*
 * Backs the cart list by binding each GoodsBean to a row: tick, name, spec, price, thumbnail,
 * struck-through market price and quantity. Each row is wired to the add, reduce and check
 * listeners, which write to the DAO and the activity total. The listeners read and write
 * goodsList, checkedGoodsIds, totalPrice, context and cartDao directly, so this adapter holds
 * their shared state. The context must be a ShoppingCartActivity, both for the DAO taken in the
 * constructor and for the total and select-all calls the listeners make.
 */
package com.zl.taoqbao.customer.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.activity.webshop.ShoppingCartActivity;
import com.zl.taoqbao.customer.bean.innerbean.GoodsBean;
import com.zl.taoqbao.customer.db.GoodsDao;
import com.zl.taoqbao.customer.common.EmptyUtil;
import com.zl.taoqbao.customer.common.LogUtil;
import com.zl.taoqbao.customer.common.PhoneUtils;
import com.zl.taoqbao.customer.common.UserInfoStore;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartAdapter extends BaseAdapter {
	/**
	 * The rows in display order; the listeners index it by the position held in view tags.
	 */
	List<GoodsBean> goodsList;  
	Context context;
	/**
	 * Working copy of the total as a decimal string; each listener reloads it from the activity
	 * before a change and writes the result back.
	 */
	String totalPrice = "";
	/**
	 * Goods ids counted as ticked; select-all compares its size with the size of goodsList.
	 */
	List<String> checkedGoodsIds = new ArrayList<String>();
	GoodsDao cartDao;	
	private Integer focusPosition = -1;
	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;
	
	public ShoppingCartAdapter(Context context, List<GoodsBean> goodsList) {
		super();
		this.context = context;
		this.goodsList = goodsList;
		// The DAO is taken from the activity rather than opened here.
		cartDao = ((ShoppingCartActivity)context).getCartDao();
		imageOptions = PhoneUtils.createDisplayOptions(R.mipmap.user_info_head_icon_default);
		imageLoader = ImageLoader.getInstance();
		// Because every id is listed at the start, the whole cart counts as selected at first.
		refreshCheckedIds();
	}	
	
	public GoodsBean getGoods(int position) {
		return this.goodsList.get(position);
	}
	
	/**
	 * Lists every goods id, whatever each bean's isChecked holds.
	 */
	public void refreshCheckedIds() {
		checkedGoodsIds.clear();
		for (GoodsBean goods : goodsList) {
			checkedGoodsIds.add(goods.goods_id);
		}	
	}
	
	/**
	 * The old list is emptied before the reference moves to datas, so passing the adapter's own
	 * list leaves it empty.
	 */
	public void setGoodsList(List<GoodsBean> datas) {
		LogUtil.log(WebShopGoodsAdapter.class, "datass:--->" + datas);
		this.goodsList.clear();
		this.goodsList = datas;
		notifyDataSetChanged();
		LogUtil.log(WebShopGoodsAdapter.class, "this.datas:--->" + goodsList);
	}

	public void clearCheckedIds() {
		checkedGoodsIds.clear();
	}
	
	/**
	 * Same steps as setGoodsList; the reduce listener calls this after deleting a record.
	 */
	public void refreshGoodsList(List<GoodsBean> datas) {
		LogUtil.log(WebShopGoodsAdapter.class, "datass:--->" + datas);
		this.goodsList.clear();
		this.goodsList = datas;
		notifyDataSetChanged();
		LogUtil.log(WebShopGoodsAdapter.class, "this.datas:--->" + goodsList);
	}

	public List<String> getCheckedGoodsIds() {
		return checkedGoodsIds;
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
		final CartViewHolder holder;
		// A new row gets its holder and its add and reduce listeners once; those listeners read
		// the position from numberText's tag, which is reset on every bind.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.layout_list_item_web_shop_cart, null);
			holder = new CartViewHolder();
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_select_goods);
			holder.icon = (ImageView) convertView.findViewById(R.id.tv_goods_icon);
			holder.name = (TextView) convertView.findViewById(R.id.tv_goods_name);
			holder.unit = (TextView) convertView.findViewById(R.id.tv_web_shop_good_unit);
			holder.price = (TextView) convertView.findViewById(R.id.tv_web_shop_good_price);
			holder.couponPrice = (TextView) convertView.findViewById(R.id.rb_web_shop_good_coupon_price);
			holder.reduceButton = (ImageView) convertView.findViewById(R.id.iv_reduce_number);
			holder.addButton = (ImageView) convertView.findViewById(R.id.iv_add_number);
			holder.numberText = (TextView) convertView.findViewById(R.id.et_items_number);
			holder.numberText.setTag(position);
			holder.checkBox.setTag(position);
			holder.reduceButton.setOnClickListener(new CartReduceClickListener(this, holder));
			holder.addButton.setOnClickListener(new CartAddClickListener(this, holder));
			holder.checkBox.setOnClickListener(new CartCheckClickListener(this, position));
			convertView.setTag(holder);
		} else {
			holder = (CartViewHolder) convertView.getTag();
			holder.numberText.setTag(position);
			holder.checkBox.setTag(position);
			holder.checkBox.setOnClickListener(new CartCheckClickListener(this, position));
		}

		// Each view's text and visibility is set in both branches below, because a recycled row
		// still shows its previous row's state.
		if (goodsList.size() > 0) {
			holder.checkBox.setChecked(goodsList.get(position).isChecked);
			holder.name.setText(goodsList.get(position).goods_name);
			holder.unit.setText(goodsList.get(position).spec_name);
			holder.price.setText("￥" + goodsList.get(position).shop_price);
			imageLoader.displayImage(UserInfoStore.getPicServer(context) + goodsList.get(position).goods_thumb, holder.icon, imageOptions);
			
			// The market price is shown struck through, with the coupon icon beside the name,
			// unless it is empty or exactly "0.00".
			if (!EmptyUtil.isEmpty(goodsList.get(position).market_price)&& !"0.00".equals(goodsList.get(position).market_price)) {
				holder.couponPrice.setText("￥" + goodsList.get(position).market_price);
				holder.couponPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG); 
				Drawable drawable = context.getResources().getDrawable(R.mipmap.web_shop_coupon);
				// 这一步必须要做,否则不会显示.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
				holder.name.setCompoundDrawables(drawable, null, null, null);
			} else {
				holder.couponPrice.setText("");
				holder.name.setCompoundDrawables(null, null, null, null);
			}

			Integer number = goodsList.get(position).goodsnumber;
			if (number != null && !"".equals(number)) {
				int num = 0;
				try {
					num = goodsList.get(position).goodsnumber;
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// A quantity above 0 shows the minus button and count; otherwise both are hidden
				// and the text is reset to "0".
				if (num > 0) {
					holder.reduceButton.setVisibility(View.VISIBLE);
					holder.numberText.setVisibility(View.VISIBLE);
					holder.numberText.setText(number.toString());
				} else {
					holder.reduceButton.setVisibility(View.GONE);
					holder.numberText.setVisibility(View.GONE);
					holder.numberText.setText("0");
				}
			} else {
				holder.reduceButton.setVisibility(View.GONE);
				holder.numberText.setVisibility(View.GONE);
				holder.numberText.setText("0");
			}
		}
		
		holder.numberText.clearFocus();
		if ((focusPosition != -1) && (focusPosition == position)) {
			holder.numberText.requestFocus();
		}
		holder.checkBox.clearFocus();
		if ((focusPosition != -1) && (focusPosition == position)) {
			holder.checkBox.requestFocus();
		}

		return convertView;
	}
}
