/*
 * Backs a list view with waste items, showing each one's name and its price per unit in a row
 * inflated from the cans item layout. The list given to the constructor or to setBeans supplies
 * getCount, getItem and getView. getView reuses recycled rows through a CansViewHolder stored as
 * the row's tag, so each row's text views are looked up only once.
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

public class CansAdapter extends BaseAdapter {

    private Context context;
    /**
     * Must be non-null before the list asks for rows, since getCount calls size() on it directly.
     */
    private List<WasteInfosBean> beans;

    public CansAdapter(Context context, List<WasteInfosBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    public WasteInfosBean getBean(int position) {
        return beans.get(position);
    }

    /**
     * Swaps in the caller's list reference and notifies the view, so it asks again for count and
     * rows.
     */
    public void setBeans(List<WasteInfosBean> datas) {
        LogUtil.log(PlaceholderHolder.class, "datass:--->" + datas);
        this.beans = datas;
        notifyDataSetChanged();
        LogUtil.log(PlaceholderHolder.class, "this.datas:--->" + beans);
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        WasteInfosBean waste = getBean(position);

        CansViewHolder mHolder;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_list_item_cans, null);
            mHolder = new CansViewHolder(this);

            mHolder.typeView = (TextView) convertView.findViewById(R.id.tv_cans_type);
            mHolder.unitView = (TextView) convertView.findViewById(R.id.tv_cans_unit);

            convertView.setTag(mHolder);
        } else {
            mHolder = (CansViewHolder) convertView.getTag();
        }

        if (beans.size() > 0) {
            mHolder.typeView.setText(waste.wasteName);
            // Price and unit are joined as price, then 元/, then unit, so price 0.5 and unit kg
            // read 0.5元/kg.
            mHolder.unitView.setText(waste.wastePrice + "元/" + waste.wasteUnit);
        }


        return convertView;
    }
}
