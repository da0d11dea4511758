/*
 * Shows a list of waste entries, each with its name and its price per unit. Inflated rows are
 * reused through a WasteViewHolder. setWastes swaps the list by reference and redraws.
 */
package com.zl.taoqbao.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.bean.innerbean.WasteInfosBean;
import com.zl.taoqbao.customer.common.LogUtil;

import java.util.List;

public class WasteAdapter extends BaseAdapter {
	private Context context;
	private List<WasteInfosBean> wastes;
	
	public WasteAdapter(Context context, List<WasteInfosBean> wastes) {
		this.context = context;
		this.wastes = wastes;
	}

	public WasteInfosBean getWaste(int position) {
		return wastes.get(position);
	}
	
	/**
	 * The new list is used directly, and getCount reads its size on the next layout.
	 */
	public void setWastes(List<WasteInfosBean> wastes){
		LogUtil.log(WebShopGoodsAdapter.class, "datass:--->"+wastes);
		this.wastes = wastes;
		notifyDataSetChanged();
		LogUtil.log(WebShopGoodsAdapter.class, "this.datas:--->"+this.wastes);
	}

	@Override
	public int getCount() {
		return wastes.size();
	}

	@Override
	public Object getItem(int position) {
		return getWaste(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		WasteViewHolder holder;
		final WasteInfosBean item = getWaste(position);
		if (view == null) {
			// Inflated with no parent, so the layout parameters of the XML root are not applied.
			view = View.inflate(context, R.layout.layout_list_item_cans, null);
			holder = new WasteViewHolder(this);
			holder.nameView = (TextView) view.findViewById(R.id.tv_cans_type);
			holder.unitView = (TextView) view.findViewById(R.id.tv_cans_unit);
			view.setTag(holder);
		} else {
			holder = (WasteViewHolder) view.getTag();
		}
		if (wastes.size() > 0) {
			holder.nameView.setText(item.wasteName);
			// Joins the price, the yuan character and the unit, so price 0.8 and unit kg show as
			// 0.8元/kg.
			holder.unitView.setText(item.wastePrice+"元/"+item.wasteUnit);
		}
		return view;
	}

}
