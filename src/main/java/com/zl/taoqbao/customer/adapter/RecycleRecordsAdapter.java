/*
 * Lists order records. Each row shows the amount with "元", the execute date, a type label, and a
 * status with its own icon and text color. getView reuses rows through a RecycleRecordsHolder tag.
 * setRecords replaces the list and redraws. getCount treats a null list as empty.
 */
package com.zl.taoqbao.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.bean.innerbean.RecordsOrderBean;
import com.zl.taoqbao.customer.common.LogUtil;

import java.util.List;

public class RecycleRecordsAdapter extends BaseAdapter {

    private Context context;
    private List<RecordsOrderBean> records;

    public RecycleRecordsAdapter(Context context, List<RecordsOrderBean> orderBeans) {

        this.context = context;
        this.records = orderBeans;

    }

    public RecordsOrderBean getRecord(int position){

        return records.get(position);

    }

    public void setRecords(List<RecordsOrderBean> records){

        LogUtil.log(WebShopGoodsAdapter.class, "datass:--->" + records);
        this.records = records;
        notifyDataSetChanged();
        LogUtil.log(WebShopGoodsAdapter.class, "this.datas:--->" + this.records);

    }

    @Override
    public int getCount() {

        // A null list gives a count of zero, so getView and getRecord are not reached for it.
        return records == null ? 0 : records.size();

    }

    @Override
    public Object getItem(int position) {

        return getRecord(position);

    }

    @Override
    public long getItemId(int position) {

        return position;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RecycleRecordsHolder holder = null;
        RecordsOrderBean bean = getRecord(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_list_item_recycle_records, null);
            holder = new RecycleRecordsHolder(this);

            holder.amountText = (TextView) convertView.findViewById(R.id.tv_recycle_momey);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.statusText = (TextView) convertView.findViewById(R.id.tv_order_status);
            holder.typeText = (TextView) convertView.findViewById(R.id.tv_order_type);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_record_icon);

            convertView.setTag(holder);
        } else {
            holder = (RecycleRecordsHolder) convertView.getTag();
        }

        if (records.size() > 0) {
            // For example, orderMoney 35 is shown as "35元".
            holder.amountText.setText(bean.orderMoney + "元");
            holder.timeText.setText(bean.executeDate);
            // Only orderType "1" gets the first label; every other value, null included, gets the
            // second.
            if ("1".equals(bean.orderType)){
                holder.typeText.setText("上门回收");
            }else{
                holder.typeText.setText("配送");
            }
            // Only statuses 2, 3 and 4 set the icon, text and color. Any other value leaves a
            // recycled row's previous status in place, or the layout defaults on a fresh row.
            switch (bean.orderStatur){
                case 2:
                    holder.iconView.setBackgroundResource(R.mipmap.icon_title_b);
                    holder.statusText.setText("执行中");
                    // Statuses 2 and 4 use the same dark text color, while 3 uses green.
                    holder.statusText.setTextColor(Color.parseColor("#222222"));
                    break;
                case 3:
                    holder.iconView.setBackgroundResource(R.mipmap.icon_title_a);
                    holder.statusText.setText("已完成");
                    holder.statusText.setTextColor(Color.parseColor("#5eb634"));
                    break;
                case 4:
                    holder.iconView.setBackgroundResource(R.mipmap.icon_title_c);
                    holder.statusText.setText("已取消");
                    holder.statusText.setTextColor(Color.parseColor("#222222"));
                    break;
            }
        }

        return convertView;

    }

}
