/*
 * Shows a list of goods with a thumbnail, name, spec, price and quantity on each row. Each
 * thumbnail is loaded through Universal Image Loader from the picture server address joined to the
 * item's thumbnail path. Rows are inflated once and reused through a GoodsViewHolder. The display
 * options are built from the default head icon drawable.
 */
package com.zl.taoqbao.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.bean.innerbean.GoodsBean;
import com.zl.taoqbao.customer.common.PhoneUtils;
import com.zl.taoqbao.customer.common.UserInfoStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsAdapter extends BaseAdapter {
	private Context context;
	private Integer selectedPosition = -1;
	private List<GoodsBean> goods;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	public GoodsAdapter(Context context, List<GoodsBean> goods) {
		this.context = context;
		this.goods = goods;
		imageLoader = ImageLoader.getInstance();
		clearCache();
		displayOptions = PhoneUtils.createDisplayOptions(R.mipmap.user_info_head_icon_default);
	}
	
	/**
	 * Field initializers run before the constructor body even when declared after it, so
	 * clearCache in the constructor finds a map.
	 */
	public Map<String, String> cache = new HashMap<String, String>();

	private void clearCache() {
		cache.clear();
	}

	public GoodsBean getGoods(int position) {
		return goods.get(position);
	}

	@Override
	public int getCount() {
		return goods.size();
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
	public View getView(int position, View view, ViewGroup parent) {
		GoodsViewHolder holder;
		final GoodsBean item = getGoods(position);
		if (view == null) {
			view = View.inflate(context, R.layout.layout_list_item_web_goods,
					null);
			holder = new GoodsViewHolder(this);
			holder.icon = (ImageView) view.findViewById(R.id.tv_goods_icon);
			holder.nameView = (TextView) view.findViewById(R.id.tv_goods_name);
			holder.unitView = (TextView) view.findViewById(R.id.tv_web_shop_good_unit);
			holder.priceView = (TextView) view.findViewById(R.id.tv_web_shop_good_price);
			holder.numberView = (TextView) view.findViewById(R.id.tv_number);
			view.setTag(holder);
		} else {
			holder = (GoodsViewHolder) view.getTag();
		}
		// Requested on every bind, so a recycled row's icon is reloaded for its new item. The URL
		// is the server prefix followed directly by goods_thumb, with no separator added.
		imageLoader.displayImage(UserInfoStore.getPicServer(context)+item.goods_thumb, holder.icon, displayOptions);
		if (goods.size() > 0) {
			holder.nameView.setText(item.goods_name);
			holder.unitView.setText(item.spec_name);
			// Price gets a yuan sign in front and quantity an x, so price 12.5 and number 3 show
			// as ￥12.5 and x3.
			holder.priceView.setText("￥"+item.goods_price);
			holder.numberView.setText("x"+item.goods_number);
		}
		return view;
	}
}
