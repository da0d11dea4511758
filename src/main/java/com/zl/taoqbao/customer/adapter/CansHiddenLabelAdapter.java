/*
 * Backs a list view with waste items using the cans item layout but hides that layout's label
 * view, showing only name and price per unit. Each row's text views are found once at inflation
 * and kept in a CansHiddenLabelViewHolder set as the view's tag, then reused when the list hands
 * back a recycled row. setBeans swaps the list and notifies the view to redraw.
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

public class CansHiddenLabelAdapter extends BaseAdapter {

    private Context context;
    private List<WasteInfosBean> beans;

    public CansHiddenLabelAdapter(Context context,List<WasteInfosBean> beans){
        this.context = context;
        this.beans = beans;
    }

    public WasteInfosBean getBean(int position) {
        return beans.get(position);
    }

    /**
     * Replaces the list reference; the two log calls print the list before and after the swap.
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

        CansHiddenLabelViewHolder mHolder;

        if (convertView == null) {

            convertView = View.inflate(context,R.layout.layout_list_item_cans,null);
            mHolder = new CansHiddenLabelViewHolder(this);

            mHolder.typeView = (TextView) convertView.findViewById(R.id.tv_cans_type);
            mHolder.unitView = (TextView) convertView.findViewById(R.id.tv_cans_unit);
            mHolder.labelView = (TextView) convertView.findViewById(R.id.tv_label);

            // Hiding happens only at inflation; recycled rows stay hidden because nothing in this
            // adapter makes the label visible again.
            mHolder.labelView.setVisibility(View.GONE);

            convertView.setTag(mHolder);

        }else {
            mHolder = (CansHiddenLabelViewHolder) convertView.getTag();

        }

        if (beans.size()>0) {
            mHolder.typeView.setText(waste.wasteName);
            // Same text as the other cans adapters: price 2 and unit piece give 2元/piece.
            mHolder.unitView.setText(waste.wastePrice+"元"+"/"+waste.wasteUnit);
        }

        return convertView;
    }

}
