/*
 * Shows building search results as one text row each, holding the building's addressName. getView
 * inflates a row only when none is recycled and caches its TextView in an AddressSearchHolder tag.
 * setAddresses swaps the list and triggers a redraw.
 */
package com.zl.taoqbao.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.bean.innerbean.AddressBuildingBean;
import com.zl.taoqbao.customer.common.LogUtil;

import java.util.List;

public class AddressSearchAdapter extends BaseAdapter {

    private Context context;

    /**
     * Never null-checked; getCount calls size() on it directly.
     */
    private List<AddressBuildingBean> addresses;

    public AddressSearchAdapter(Context context, List<AddressBuildingBean> addresses){

        this.context = context;
        this.addresses = addresses;

    }

    public AddressBuildingBean getAddress(int position){

        return addresses.get(position);

    }

    public void setAddresses(List<AddressBuildingBean> addresses){

        LogUtil.log(WebShopGoodsAdapter.class, "datass:--->" + addresses);
        this.addresses = addresses;
        notifyDataSetChanged();
        LogUtil.log(WebShopGoodsAdapter.class, "this.datas:--->" + this.addresses);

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

        // The position doubles as the id, so ids are not stable across setAddresses.
        return position;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AddressSearchHolder holder = null;
        AddressBuildingBean bean = getAddress(position);
        if (convertView == null) {

            // With a null root, the root element's layout_ attributes in the row layout are not
            // applied by a parent.
            convertView = View.inflate(context, R.layout.layout_list_item_search_address, null);
            holder = new AddressSearchHolder(this);

            holder.nameText = (TextView) convertView.findViewById(R.id.tv_address_search);

            convertView.setTag(holder);
        } else {
            holder = (AddressSearchHolder) convertView.getTag();
        }

        // With a non-empty list the name is always rewritten, so a recycled row never shows the
        // previous building's text.
        if (addresses.size() > 0) {

            holder.nameText.setText(bean.addressName);

        }



        return convertView;

    }

}
