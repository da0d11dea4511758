/*
 * Binds a list of AddressBean to address rows for a ListView. getView inflates a row once, keeps
 * its views in a RecycleAddressHolder stored as the row tag and wires the edit and delete
 * listeners to that holder. On every bind it then writes the row position into those buttons' tags
 * and fills the texts. The chosen address is tracked only by selectedId, and each bind recomputes
 * the bean's isChecked from it, so the beans and check boxes follow the id that was set last.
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
 * Address rows with edit and delete actions. The check box marks the row whose addressId equals
 * selectedId.
 */
public class RecycleAddressAdapter extends BaseAdapter {

    /**
     * Package-private so the click listeners and the delete callback can read the context and the
     * list.
     */
    Context context;

    List<AddressBean> addresses;

    /**
     * Only read in getView, where it is compared with each bean's addressId.
     */
    private String selectedId = "";

    public RecycleAddressAdapter(Context context, List<AddressBean> addresses){

        this.context = context;
        this.addresses = addresses;

    }

    /**
     * Positions outside the list throw from List.get.
     */
    public AddressBean getAddress(int position){

        return addresses.get(position);

    }

    /**
     * Does not refresh the list. The new selection shows on the next getView, for example after
     * setAddresses or notifyDataSetChanged.
     */
    public void setSelectedId(String selectedId){

        this.selectedId = selectedId;

    }

    /**
     * Keeps the given list itself rather than a copy, then redraws all rows at once.
     */
    public void setAddresses(List<AddressBean> addresses){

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

        // The position doubles as the id, so ids change when rows move.
        return position;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RecycleAddressHolder holder = null;
        AddressBean bean = getAddress(position);
        if (convertView == null){

            convertView = View.inflate(context, R.layout.layout_list_item_web_shop_address, null);
            holder = new RecycleAddressHolder(this);

            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_select_address);
            holder.container = (LinearLayout) convertView.findViewById(R.id.ll_select_address);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_customer_name);
            holder.defaultText = (TextView) convertView.findViewById(R.id.tv_address_default);
            holder.phoneText = (TextView) convertView.findViewById(R.id.tv_customer_tel);
            holder.addressText = (TextView) convertView.findViewById(R.id.tv_customer_address);
            holder.editView = (TextView) convertView.findViewById(R.id.iv_bianji);
            holder.deleteView = (TextView) convertView.findViewById(R.id.iv_delete);

            // Listeners are attached once per inflated row and keep that row's holder. A recycled
            // row reuses them instead of getting new ones.
            holder.editView.setOnClickListener(new AddressEditClickListener(this, holder));
            holder.deleteView.setOnClickListener(new AddressDeleteClickListener(this, holder));

            convertView.setTag(holder);
        }
        else{
            // A recycled row gets back the holder that was stored in its tag when it was inflated.
            holder = (RecycleAddressHolder) convertView.getTag();
        }

        // the click listeners read the row position from these tags
        holder.editView.setTag(position);
        // The tags are rewritten on every bind because a recycled row may now show another
        // position.
        holder.deleteView.setTag(position);

        if (addresses.size() > 0) {

            // addressId must be non-null, while a null selectedId just leaves every row unchecked.
            // isChecked is written back into the bean, so after binding it matches selectedId.
            if(bean.addressId.equals(selectedId)){
                bean.isChecked = true;
            }
            else{
                bean.isChecked = false;
            }
            // defaultStatus "1" shows the default marker. Any other value hides it, which also
            // clears the marker on a recycled row.
            if ("1".equals(bean.defaultStatus)){
                holder.defaultText.setVisibility(View.VISIBLE);
            }else{
                holder.defaultText.setVisibility(View.GONE);
            }
            // All three texts are set on every bind so a recycled row drops the previous address's
            // values.
            holder.nameText.setText(bean.linkmanName);
            holder.phoneText.setText(bean.linkmanPhone);
            holder.addressText.setText(bean.address);
            // The check box takes the freshly computed flag: with selectedId equal to the second
            // row's addressId, only that row's box ends up checked.
            holder.checkBox.setChecked(bean.isChecked);
        }

        return convertView;

    }

}
