/*
 * Shows saved addresses with contact name, phone, address text and a default marker, plus edit and
 * delete buttons on each row. Each inflated row gets one holder and one edit and one delete
 * listener. Those listeners read the row's current position from the button tags, which getView
 * resets on every bind, so a recycled row acts on the address it now shows. setAddresses swaps the
 * list and redraws.
 */
package com.zl.taoqbao.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.bean.innerbean.AddressBean;
import com.zl.taoqbao.customer.common.LogUtil;

import java.util.List;

public class AddressListAdapter extends BaseAdapter {
	Context context;
	List<AddressBean> addresses;

	public AddressListAdapter(Context context, List<AddressBean> addresses) {
		this.context = context;
		this.addresses = addresses;
	}

	public AddressBean getAddress(int position) {
		return addresses.get(position);
	}

	/**
	 * Keeps the caller's list by reference and redraws the rows.
	 */
	public void setAddresses(List<AddressBean> addresses) {
		LogUtil.log(WebShopGoodsAdapter.class, "datass:--->" + addresses);
		this.addresses = addresses;
		notifyDataSetChanged();
		LogUtil.log(WebShopGoodsAdapter.class, "this.datas:--->"
				+ this.addresses);
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return getAddress(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		AddressViewHolder holder;
		final AddressBean item = getAddress(position);
		if (view == null) {
			view = View.inflate(context,
					R.layout.layout_list_item_personal_address, null);
			holder = new AddressViewHolder(this);
			holder.selectLayout = (LinearLayout) view
					.findViewById(R.id.ll_select_address);
			holder.nameView = (TextView) view
					.findViewById(R.id.tv_customer_name);
			holder.telView = (TextView) view.findViewById(R.id.tv_customer_tel);
			holder.addressView = (TextView) view
					.findViewById(R.id.tv_customer_address);
			holder.editButton = (TextView) view.findViewById(R.id.iv_bianji);
			holder.deleteButton = (TextView) view.findViewById(R.id.iv_delete);
			holder.defaultTag = (TextView) view.findViewById(R.id.tv_address_default);
			// The listeners are made once per inflated view and stay with it when it is reused, so
			// they must read the position at click time.
			holder.editButton.setOnClickListener(new EditClickListener(this, holder));
			holder.deleteButton.setOnClickListener(new DeleteClickListener(this, holder));
			view.setTag(holder);
		} else {
			holder = (AddressViewHolder) view.getTag();
		}
		// Refreshed on every bind, so a recycled row's listeners see this position rather than the
		// one the row was inflated for.
		holder.editButton.setTag(position);
		holder.deleteButton.setTag(position);
		if (addresses.size() > 0) {
			// Only the string "1" shows the default tag; calling equals on the literal also treats
			// a null status as not default.
			if("1".equals(item.defaultStatus)){
				holder.defaultTag.setVisibility(View.VISIBLE);
			}else{
				holder.defaultTag.setVisibility(View.GONE);
			}
			holder.nameView.setText(item.linkmanName);
			holder.telView.setText(item.linkmanPhone);
			holder.addressView.setText(item.address);
		}
		return view;
	}

}
