/*
 * Backs a list view with waste items using the cans item layout, writing each row's name and price
 * per unit and giving every row the same fixed label text and background. Rows are recycled
 * through a CansFavoriteViewHolder kept in each view's tag, so the three text views are found once
 * per inflated row. setBeans replaces the list and triggers a redraw, after which getCount and
 * getView read the new list.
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

public class CansFavoriteAdapter extends BaseAdapter {

    private Context context;
    private List<WasteInfosBean> beans;

    public CansFavoriteAdapter(Context context,List<WasteInfosBean> beans){
        this.context = context;
        this.beans = beans;
    }

    public WasteInfosBean getBean(int position) {
        return beans.get(position);
    }

    /**
     * Only the reference is replaced, with no copy, so later changes the caller makes to that list
     * show after the next notify.
     */
    public void setBeans(List<WasteInfosBean> datas) {
        LogUtil.log(PlaceholderHolder.class,"datass:--->"+datas);
        this.beans = datas;
        notifyDataSetChanged();
        LogUtil.log(PlaceholderHolder.class,"this.datas:--->"+ beans);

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

        CansFavoriteViewHolder mHolder;

        if (convertView == null) {

            convertView = View.inflate(context, R.layout.layout_list_item_cans,null);

            mHolder = new CansFavoriteViewHolder(this);

            mHolder.typeView = (TextView) convertView.findViewById(R.id.tv_cans_type);
            mHolder.unitView = (TextView) convertView.findViewById(R.id.tv_cans_unit);
            mHolder.labelView = (TextView) convertView.findViewById(R.id.tv_label);

            convertView.setTag(mHolder);

        }else {

            mHolder = (CansFavoriteViewHolder) convertView.getTag();
        }


        if (beans.size()>0) {
            mHolder.typeView.setText(waste.wasteName);
            mHolder.unitView.setText(waste.wastePrice+"元"+"/"+waste.wasteUnit);
            // Label text and background are set on every bind, not only at inflation, so a
            // recycled row always carries them.
            mHolder.labelView.setText("爱心");
            mHolder.labelView.setBackgroundResource(R.drawable.recycle_icon_note);
        }


        return convertView;
    }
}
