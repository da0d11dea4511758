/*
 * Shows a list of orders with the date, paid amount, total item count, a colored status label and
 * up to three goods thumbnails on each row. A badge appears when an order has more goods than the
 * three thumbnail slots. Rows are inflated once and reused through an OrderViewHolder. For that
 * reason getView sets or clears every field on each bind, which keeps values from the previous
 * order out of a recycled row. setOrders swaps the list and redraws.
 */
package com.zl.taoqbao.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.bean.innerbean.GoodsBean;
import com.zl.taoqbao.customer.bean.innerbean.OrderInfo;
import com.zl.taoqbao.customer.common.PhoneUtils;
import com.zl.taoqbao.customer.common.EmptyUtil;
import com.zl.taoqbao.customer.common.LogUtil;
import com.zl.taoqbao.customer.common.UserInfoStore;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
	private Context context;
	private List<OrderInfo> orders;
	/**
	 * Built once from the default head icon drawable and shared by every thumbnail load.
	 */
	private DisplayImageOptions displayOptions;

	public OrderAdapter(Context context, List<OrderInfo> orders) {
		this.context = context;
		this.orders = orders;
		displayOptions = PhoneUtils.createDisplayOptions(R.mipmap.user_info_head_icon_default);
	}

	public OrderInfo getOrder(int position) {
		return orders.get(position);
	}
	
	/**
	 * Keeps the given list by reference; getCount and getView read it directly after the redraw.
	 */
	public void setOrders(List<OrderInfo> orders){
		LogUtil.log(WebShopGoodsAdapter.class, "datass:--->"+orders);
		this.orders = orders;
		notifyDataSetChanged();
		LogUtil.log(WebShopGoodsAdapter.class, "this.datas:--->"+this.orders);
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return getOrder(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderViewHolder holder;
		final OrderInfo order = getOrder(position);
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.layout_list_item_my_order, null);

			holder = new OrderViewHolder(this);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_create_time);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.tv_order_status);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_good_small_icon1);
			holder.thumbView = (ImageView) convertView.findViewById(R.id.iv_good_small_icon2);
			holder.photoView = (ImageView) convertView.findViewById(R.id.iv_good_small_icon3);
			holder.badgeView = (ImageView) convertView.findViewById(R.id.iv_more_icon);
			holder.goodsCountView = (TextView) convertView.findViewById(R.id.tv_goods_number);
			holder.amountView = (TextView) convertView.findViewById(R.id.tv_order_money);
			holder.statusLabelView = (TextView) convertView.findViewById(R.id.tv_order_status_des);
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}
		if (orders.size() > 0) {
			// An empty date or amount clears the view's text.
			if(!EmptyUtil.isEmpty(order.date_info))
				holder.timeView.setText(order.date_info);
			else
				holder.timeView.setText("");
			// The amount follows a fixed paid-amount label and a yuan sign, so an amount of 30
			// shows as 实付款 : ￥30.
			if(!EmptyUtil.isEmpty(order.goods_amount))
				holder.amountView.setText("实付款 : ￥"+order.goods_amount);
			else
				holder.amountView.setText("");
			if(order.goods_info != null&&order.goods_info.size() > 0){
				// Sums goods_number over the order's goods, so items with 2 and 3 give 共5个; an
				// order with no goods clears the text.
				int number = 0;
				for(GoodsBean item :order.goods_info){
					number += item.goods_number;
				}
				holder.goodsCountView.setText("共"+number+"个");
			}else
				holder.goodsCountView.setText("");
			// Codes 0 to 2 are shown in green and code 3 in gray. Any other value clears the text.
			switch (order.order_status) {
			case 0:
				holder.subtitleView.setText("未确认");
				holder.subtitleView.setTextColor(Color.parseColor("#5eb634"));
				break;
			case 1:
				holder.subtitleView.setText("待发货");
				holder.subtitleView.setTextColor(Color.parseColor("#5eb634"));
				break;
			case 2:
				holder.subtitleView.setText("配送中");
				holder.subtitleView.setTextColor(Color.parseColor("#5eb634"));
				break;
			case 3:
				holder.subtitleView.setText("已完成");
				holder.subtitleView.setTextColor(Color.parseColor("#777777"));
				break;
			default:
				holder.subtitleView.setText("");
				break;
			}
			// The thumbnail block reads goods_info again through this local, which may be null.
			List<GoodsBean> list = order.goods_info;
			// A reused row first drops the thumbnails of the order it showed before.
			for (ImageView view : new ImageView[]{holder.iconView, holder.thumbView, holder.photoView}) {
				// Cancelling first stops a load started for an earlier order from landing in this
				// view after the new images are requested.
				ImageLoader.getInstance().cancelDisplayTask(view);
				view.setImageDrawable(null);
			}
			// One to three goods fill that many slots from left to right and hide the badge. Four
			// or more fill all three slots and show the badge, so five goods give three images
			// plus the badge.
			if(list != null && list.size() > 0){
				if(list.size() == 1){
					holder.badgeView.setVisibility(View.GONE);
					// Each URL is the picture server prefix joined directly to goods_thumb.
					ImageLoader.getInstance().displayImage(UserInfoStore.getPicServer(context)+list.get(0).goods_thumb, holder.iconView, displayOptions);
				}else if(list.size() == 2){
					holder.badgeView.setVisibility(View.GONE);
					ImageLoader.getInstance().displayImage(UserInfoStore.getPicServer(context)+list.get(0).goods_thumb, holder.iconView, displayOptions);
					ImageLoader.getInstance().displayImage(UserInfoStore.getPicServer(context)+list.get(1).goods_thumb, holder.thumbView, displayOptions);
				}else if(list.size() == 3){
					holder.badgeView.setVisibility(View.GONE);
					ImageLoader.getInstance().displayImage(UserInfoStore.getPicServer(context)+list.get(0).goods_thumb, holder.iconView, displayOptions);
					ImageLoader.getInstance().displayImage(UserInfoStore.getPicServer(context)+list.get(1).goods_thumb, holder.thumbView, displayOptions);
					ImageLoader.getInstance().displayImage(UserInfoStore.getPicServer(context)+list.get(2).goods_thumb, holder.photoView, displayOptions);
				}else{
					ImageLoader.getInstance().displayImage(UserInfoStore.getPicServer(context)+list.get(0).goods_thumb, holder.iconView, displayOptions);
					ImageLoader.getInstance().displayImage(UserInfoStore.getPicServer(context)+list.get(1).goods_thumb, holder.thumbView, displayOptions);
					ImageLoader.getInstance().displayImage(UserInfoStore.getPicServer(context)+list.get(2).goods_thumb, holder.photoView, displayOptions);
					holder.badgeView.setVisibility(View.VISIBLE);
				}
			}else
				holder.badgeView.setVisibility(View.GONE);
		}
		return convertView;
	}
}
