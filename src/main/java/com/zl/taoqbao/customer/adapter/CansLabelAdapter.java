/*
 * Backs a list view with waste items in the cans item layout, writing each row's name and price
 * per unit. The label view is looked up and cached in a CansLabelViewHolder along with the other
 * two, but only name and price are written, so the label keeps the layout's own content. Recycled
 * rows are rebound through the holder stored in the view's tag; setBeans replaces the list and
 * notifies the view.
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

public class CansLabelAdapter extends BaseAdapter {

    private Context context;
    private List<WasteInfosBean> beans;

    public CansLabelAdapter(Context context,List<WasteInfosBean> beans){
        this.context = context;
        this.beans = beans;
    }

    public WasteInfosBean getBean(int position) {
        return beans.get(position);
    }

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
        // Ids are positions, so an item's id changes whenever the list is replaced or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        WasteInfosBean waste = getBean(position);

        CansLabelViewHolder mHolder;

        if (convertView == null) {

            convertView = View.inflate(context,R.layout.layout_list_item_cans,null);

            mHolder = new CansLabelViewHolder(this);

            mHolder.typeView = (TextView) convertView.findViewById(R.id.tv_cans_type);
            mHolder.unitView = (TextView) convertView.findViewById(R.id.tv_cans_unit);
            mHolder.labelView = (TextView) convertView.findViewById(R.id.tv_label);

            convertView.setTag(mHolder);

        }else {
            // The tag holds the holder set when this row was inflated by this adapter, so the cast
            // matches.
            mHolder = (CansLabelViewHolder) convertView.getTag();
        }

        if (beans.size()>0) {

            mHolder.typeView.setText(waste.wasteName);
            mHolder.unitView.setText(waste.wastePrice + "元/" + waste.wasteUnit);

        }


        return convertView;
    }
}
