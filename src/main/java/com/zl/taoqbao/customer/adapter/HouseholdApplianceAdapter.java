/*
 * Backs a list view with small waste types, one title per row, coloured by each item's isCheck
 * flag. getView inflates the household appliance item layout when no recycled view is given,
 * caches the title view in a HouseholdApplianceViewHolder tag, then writes the name and picks the
 * colour. Colour is read only while binding, so a change to an item's isCheck shows once the list
 * is redrawn, for example after setSmallTypes.
 */
package com.zl.taoqbao.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.bean.innerbean.SmallTypeBean;
import com.zl.taoqbao.customer.common.LogUtil;

import java.util.List;

public class HouseholdApplianceAdapter extends BaseAdapter {

    private Context context;
    /**
     * Must be non-null before the list queries it, since getCount and getView read it directly.
     */
    private List<SmallTypeBean> smallTypes;

    public HouseholdApplianceAdapter(Context context, List<SmallTypeBean> types){
        this.context = context;
        this.smallTypes = types;
    }

    public SmallTypeBean getSmallType(int position) {
        return smallTypes.get(position);
    }

    public void setSmallTypes(List<SmallTypeBean> datas) {

        LogUtil.log(PlaceholderHolder.class,"datass:--->"+datas);

        this.smallTypes = datas;

        notifyDataSetChanged();

        LogUtil.log(PlaceholderHolder.class,"this.datas:--->"+ smallTypes);

    }

    @Override
    public int getCount() {
        return smallTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return getSmallType(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SmallTypeBean smallType = getSmallType(position);

        HouseholdApplianceViewHolder mHolder;

        if (convertView == null) {

            convertView = View.inflate(context, R.layout.layout_list_item_house_elect, null);

            mHolder = new HouseholdApplianceViewHolder(this);

            mHolder.nameView = (TextView) convertView.findViewById(R.id.tv_household_appliances_title);

            convertView.setTag(mHolder);

        }else {
            mHolder = (HouseholdApplianceViewHolder) convertView.getTag();
        }

        if (smallTypes.size()>0) {

            mHolder.nameView.setText(smallType.wasteSmallTypeNamse);

            // Both branches set a colour so a recycled row never keeps the previous item's colour;
            // checked items get one fixed colour and unchecked items another.
            if (smallTypes.get(position).isCheck) {

                mHolder.nameView.setTextColor(Color.parseColor("#4ab98f"));

            }else {

                mHolder.nameView.setTextColor(Color.parseColor("#999999"));
            }

        }


        return convertView;
    }
}
