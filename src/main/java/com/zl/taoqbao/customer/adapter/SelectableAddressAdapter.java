/*
 * Lists saved addresses so the user can pick one. The row whose addressId equals selectedId is
 * ticked, and rows in the current areaId get a white background while the others get gray. Rows
 * use the web-shop address layout with the divider and edit area hidden, and their views are
 * cached through SelectableAddressHolder. getView also writes each bean's isChecked flag, so the
 * beans' check state follows the last bind. setSelectedId and setAreaId only store values without
 * redrawing, so a later notifyDataSetChanged or setAddresses is needed before visible rows change.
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

public class SelectableAddressAdapter extends BaseAdapter {

    private Context context;

    private List<AddressBean> addresses;

    /**
     * Compared with each row's addressId; if set to null, no row is ticked, since equals(null) is
     * false.
     */
    private String selectedId = "";

    /**
     * The receiver of equals in getView, so setAreaId(null) makes binding throw
     * NullPointerException.
     */
    private String areaId = "";

    public SelectableAddressAdapter(Context context, List<AddressBean> addresses){

        this.context = context;
        this.addresses = addresses;

    }

    public AddressBean getAddress(int position){

        return addresses.get(position);

    }

    public void setSelectedId(String selectedId){

        this.selectedId = selectedId;

    }

    public void setAddresses(List<AddressBean> addresses){

        LogUtil.log(WebShopGoodsAdapter.class, "datass:--->" + addresses);
        this.addresses = addresses;
        notifyDataSetChanged();
        LogUtil.log(WebShopGoodsAdapter.class, "this.datas:--->" + this.addresses);

    }

    public void setAreaId(String target){

        this.areaId = target;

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
    public View getView(int position, View convertView, ViewGroup parent) {

        SelectableAddressHolder holder = null;
        AddressBean bean = getAddress(position);
        if (convertView == null){
            convertView = View.inflate(context, R.layout.layout_list_item_web_shop_address, null);
            holder = new SelectableAddressHolder(this);

            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_select_address);
            holder.container = (LinearLayout) convertView.findViewById(R.id.ll_select_address);
            holder.addressItem = (LinearLayout) convertView.findViewById(R.id._address_item);
            holder.defaultText = (TextView) convertView.findViewById(R.id.tv_address_default);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_customer_name);
            holder.phoneText = (TextView) convertView.findViewById(R.id.tv_customer_tel);
            holder.addressText = (TextView) convertView.findViewById(R.id.tv_customer_address);
            holder.divider = convertView.findViewById(R.id.view_vertical_line);
            holder.editContainer = (LinearLayout) convertView.findViewById(R.id.rl_bianji);

            // Hidden once at inflation; every row of this adapter keeps them hidden, so recycled
            // rows need no reset.
            holder.divider.setVisibility(View.GONE);
            holder.editContainer.setVisibility(View.GONE);

            convertView.setTag(holder);
        }
        else{
            holder = (SelectableAddressHolder) convertView.getTag();
        }

        if (addresses.size() > 0) {

            // Writes the flag into the bean itself. For example, with selectedId "17" only the row
            // whose addressId is "17" ends up checked, and all others are cleared. A null
            // addressId throws here.
            if(addresses.get(position).addressId.equals(selectedId)){
                bean.isChecked = true;
            }
            else{
                bean.isChecked = false;
            }
            // With areaId as the receiver, a null areaId on a bean just counts as a mismatch and
            // gets the gray background.
            if (areaId.equals(addresses.get(position).areaId)){
                holder.addressItem.setBackgroundResource(R.color.white);
            }else{
                holder.addressItem.setBackgroundResource(R.color.gray_background);
            }
            // Only defaultStatus "1" shows the default badge; anything else hides it, so recycled
            // rows never keep a stale badge.
            if ("1".equals(bean.defaultStatus)){
                holder.defaultText.setVisibility(View.VISIBLE);
            }else{
                holder.defaultText.setVisibility(View.GONE);
            }
            holder.nameText.setText(bean.linkmanName);
            holder.phoneText.setText(bean.linkmanPhone);
            holder.addressText.setText(bean.address);
            // The box is set from the flag computed above, so its state comes only from selectedId
            // and not from earlier taps on a recycled view.
            holder.checkBox.setChecked(bean.isChecked);
        }

        return convertView;

    }

}
