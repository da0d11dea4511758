/*
 * Shows a list of goods categories and highlights the one at selectedIndex, which starts at 0.
 * setSelectedIndex and updateTypes both end with notifyDataSetChanged, so every visible row is
 * bound again with its color. Any category whose name contains the mobile top-up label gets a
 * fixed two-line text instead of its own name.
 */
package com.zl.taoqbao.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.bean.innerbean.GoodsTypeBean;

import java.util.List;

public class GoodsTypeAdapter extends BaseAdapter {
	private Context context;
	private List<GoodsTypeBean> types;
	private ImageLoader imageLoader;
	private int selectedIndex = 0;// 选中的位置
	
	public GoodsTypeAdapter(Context context, List<GoodsTypeBean> types) {
		this.context = context;
		this.types = types;
		imageLoader = ImageLoader.getInstance();
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
		this.notifyDataSetChanged();
	}
	
	/**
	 * Changes the list that was handed to the constructor in place, so the caller sees the new
	 * contents. Passing that same list here would leave it empty, because clear runs before
	 * addAll.
	 */
	public void updateTypes(List<GoodsTypeBean> list){
		types.clear();
		types.addAll(list);
		this.notifyDataSetChanged();
	}

	public GoodsTypeBean getType(int position) {
		return types.get(position);
	}

	@Override
	public int getCount() {
		return types.size();
	}

	@Override
	public Object getItem(int position) {
		return getType(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		GoodsTypeViewHolder holder;
		final GoodsTypeBean item = getType(position);
		if (view == null) {
			view = View.inflate(context,
					R.layout.layout_list_item_web_shop_good_type, null);
			holder = new GoodsTypeViewHolder(this);
			holder.typeView = (TextView) view.findViewById(R.id.tv_goods_type);
			view.setTag(holder);
		} else {
			holder = (GoodsTypeViewHolder) view.getTag();
		}
		if (types.size() > 0) {
			if(types.get(position).cat_name.contains("手机充值")){
				String text = "手机充值\n(仅用余额支付)";
				SpannableString styled = new SpannableString(text);
				// The span runs from index 4, which is the line break, to the end at index 13. It
				// shrinks the bracketed note to 12 dip while the first line keeps the view's size.
				styled.setSpan(new AbsoluteSizeSpan(12, true), 4, "手机充值\n(仅用余额支付)".length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.typeView.setText(styled);
			}else{
				holder.typeView.setText(types.get(position).cat_name);
			}
			
			if(selectedIndex == position){
				// Both branches set size 13, so only the color marks the selected row.
				holder.typeView.setTextColor(Color.parseColor("#5eb634"));
				holder.typeView.setTextSize(13);
			}else{
				holder.typeView.setTextColor(Color.parseColor("#6b6f72"));
				holder.typeView.setTextSize(13);
			}
		}
		return view;
	}
	
}
