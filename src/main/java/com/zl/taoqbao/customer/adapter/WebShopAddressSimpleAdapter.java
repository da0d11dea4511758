/*
 * Shows saved addresses in the web-shop address layout with the divider and edit area hidden. It
 * ticks the row whose addressId equals selectedId and shows a badge on the default address.
 * getView caches views in a SimpleAddressHolder tag and writes each bean's isChecked to match
 * selectedId. setAddresses swaps the list and redraws, while setSelectedId only stores the id.
 */
package com.zl.taoqbao.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.bean.innerbean.AddressBean;
import com.zl.taoqbao.customer.common.LogUtil;

import java.util.List;

/**
 * Same rows and layout as RecycleAddressAdapter, but with the edit controls hidden and no click
 * listeners.
 */
public class WebShopAddressSimpleAdapter extends BaseAdapter {

    private Context context;

    private List<AddressBean> addresses;

    /**
     * Matched against each row's addressId; if set to null, no row is ticked.
     */
    private String selectedId = "";

    public WebShopAddressSimpleAdapter(Context context, List<AddressBean> addresses){

        this.context = context;
        this.addresses = addresses;

    }

    public AddressBean getAddress(int position){

        return addresses.get(position);

    }

    public void setSelectedId(String selectedId){

        // No redraw happens here, so visible rows keep their old tick until their next getView.
        this.selectedId = selectedId;

    }

    public void setAddresses(List<AddressBean> addresses){

        LogUtil.log(WebShopGoodsAdapter.class, "datass:--->" + addresses);
        this.addresses = addresses;
        notifyDataSetChanged();
        LogUtil.log(WebShopGoodsAdapter.class, "this.datas:--->" + this.addresses);

    }

    @Override
    public int getCount() {

        // Never null-checked, so a null list throws here.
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
    public View getView(int position, View convertView, ViewGroup parent) {

        SimpleAddressHolder holder = null;
        AddressBean bean = getAddress(position);
        if (convertView == null){

            // Inflated with a null root, so the row root's layout_ attributes are not applied by a
            // parent.
            convertView = View.inflate(context, R.layout.layout_list_item_web_shop_address, null);
            holder = new SimpleAddressHolder(this);

            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_select_address);
            holder.container = (LinearLayout) convertView.findViewById(R.id.ll_select_address);
            holder.defaultText = (TextView) convertView.findViewById(R.id.tv_address_default);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_customer_name);
            holder.phoneText = (TextView) convertView.findViewById(R.id.tv_customer_tel);
            holder.addressText = (TextView) convertView.findViewById(R.id.tv_customer_address);
            holder.divider = convertView.findViewById(R.id.view_vertical_line);
            holder.editContainer = (LinearLayout) convertView.findViewById(R.id.rl_bianji);

            // Hidden once per inflated row; no row of this adapter shows them, so recycled rows
            // need no reset.
            holder.divider.setVisibility(View.GONE);
            holder.editContainer.setVisibility(View.GONE);

            convertView.setTag(holder);
        }
        else{
            holder = (SimpleAddressHolder) convertView.getTag();
        }

        if (addresses.size() > 0) {

            // For example, with selectedId "17" only the bean whose addressId is "17" gets
            // isChecked true. A null addressId throws NullPointerException.
            if(bean.addressId.equals(selectedId)){
                bean.isChecked = true;
            }
            else{
                bean.isChecked = false;
            }
            // Only defaultStatus "1" shows the default badge; any other value hides it.
            if ("1".equals(bean.defaultStatus)){
                holder.defaultText.setVisibility(View.VISIBLE);
            }else{
                holder.defaultText.setVisibility(View.GONE);
            }
            holder.nameText.setText(bean.linkmanName);
            holder.phoneText.setText(bean.linkmanPhone);
            holder.addressText.setText(bean.address);
            // Rebound from the flag just computed on every call, so a recycled row never keeps
            // another address's tick.
            holder.checkBox.setChecked(bean.isChecked);

        }

        return convertView;

    }

}
