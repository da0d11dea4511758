/*
 * Backs a list view with the waste items of a recycle order, showing each item's type, money
 * amount, and quantity with unit. Rows come from the order detail item layout; their three text
 * views are cached in a RecycleOrderDetailViewHolder stored as the view's tag and reused when a
 * row is recycled. Each field's source values are checked with EmptyUtil before any text is built
 * from them.
 */
package com.zl.taoqbao.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.bean.innerbean.WasteInfosBean;
import com.zl.taoqbao.customer.common.EmptyUtil;
import com.zl.taoqbao.customer.common.LogUtil;
import com.zl.taoqbao.customer.common.PhoneUtils;

import java.util.List;

public class RecycleOrderDetailAdapter extends BaseAdapter {

    private Context context;
    private List<WasteInfosBean> beans;
    private DisplayImageOptions imageOptions;

    public RecycleOrderDetailAdapter(Context context, List<WasteInfosBean> beans){
        this.context = context;
        this.beans = beans;

        imageOptions = PhoneUtils.createDisplayOptions(R.mipmap.user_info_head_icon_default);
    }

    public WasteInfosBean getBean(int position) {
        return beans.get(position);
    }

    /**
     * Replaces the list reference and notifies the view; the caller's list is used as is, not
     * copied.
     */
    public void setBeans(List<WasteInfosBean> datas) {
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

        RecycleOrderDetailViewHolder mHolder;

        if (convertView == null) {

            convertView = View.inflate(context, R.layout.activity_recycle_order_detail_list_item,null);
            mHolder = new RecycleOrderDetailViewHolder(this);

            mHolder.nameView = (TextView) convertView.findViewById(R.id.tv_goods_name);
            mHolder.priceView = (TextView) convertView.findViewById(R.id.tv_goods_price);
            mHolder.weightView = (TextView) convertView.findViewById(R.id.tv_goods_weight);

            convertView.setTag(mHolder);

        }else {

            mHolder = (RecycleOrderDetailViewHolder) convertView.getTag();

        }


        if (beans.size() > 0) {

            // Each field is written when EmptyUtil reports its source value as non-empty, else cleared.
            if (!EmptyUtil.isEmpty(waste.wasteType)) {

                mHolder.nameView.setText(waste.wasteType);
            } else {
                // Clearing matters because a recycled row would otherwise keep the previous item's
                // text in this field.
                mHolder.nameView.setText("");
            }

            if (!EmptyUtil.isEmpty(waste.wasteMoney)) {

                // The amount is prefixed with the currency sign, so 12.5 shows as ￥12.5.
                mHolder.priceView.setText("￥"+waste.wasteMoney);

            } else {
                mHolder.priceView.setText("");
            }

            // Quantity needs both parts: number 3 and unit kg give 3kg, while a missing unit
            // blanks the whole field.
            if (!EmptyUtil.isEmpty(waste.wasteNumber) && !EmptyUtil.isEmpty(waste.wasteUnit)) {

                mHolder.weightView.setText(waste.wasteNumber+waste.wasteUnit);

            } else {
                mHolder.weightView.setText("");
            }


        }


        return convertView;
    }
}
