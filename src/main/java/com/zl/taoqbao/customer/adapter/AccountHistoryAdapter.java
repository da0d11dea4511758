/*
 * Turns a list of account history records into rows for a list that also draws sticky group
 * headers. getView inflates or reuses an item row and fills in the signed amount, icon, type text,
 * time and business type. getHeaderView inflates or reuses a header row that shows the record's
 * recordTitle. getHeaderId hashes that same title, so records with equal titles get equal group
 * ids. setData swaps the backing list and asks the list to redraw. Both row kinds keep their
 * looked-up views in a holder stored as the view's tag.
 */
package com.zl.taoqbao.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zl.taoqbao.customer.R;
import com.zl.taoqbao.customer.bean.innerbean.AccountHistoryBean;
import com.zl.taoqbao.customer.common.LogUtil;
import com.zl.taoqbao.customer.views.sticklist.StickyGroupProvider;

import java.util.List;

/**
 * Backs a list that also draws group headers: getHeaderView supplies each row's header and
 * getHeaderId its group.
 */
public class AccountHistoryAdapter extends BaseAdapter implements StickyGroupProvider {

    private Context context;
    /**
     * Read by every method and never null-checked, so a null list makes getCount throw; setData
     * replaces the reference rather than copying.
     */
    private List<AccountHistoryBean> data;
    private LayoutInflater inflater;

    public AccountHistoryAdapter(Context context, List<AccountHistoryBean> data) {

        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);

    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent){
        SingleTextHolder holder;
        // A null convertView means no recycled header exists yet, so the layout is inflated once
        // and its label cached; later calls reuse the holder from the tag.
        if (convertView == null){
            holder = new SingleTextHolder(this);
            convertView = inflater.inflate(R.layout.view_expand_group, parent, false);
            holder.label = (TextView) convertView.findViewById(R.id.tv_list_title);
            convertView.setTag(holder);
        } else {
            holder = (SingleTextHolder) convertView.getTag();
        }
        if (data.size() > 0){
            holder.label.setText(data.get(position).recordTitle);
        }
        return convertView;
    }

    public AccountHistoryBean getBean(int position){

        return data.get(position);

    }

    public void setData(List<AccountHistoryBean> data){

        LogUtil.log(WebShopGoodsAdapter.class, "datass:--->" + data);
        this.data = data;
        notifyDataSetChanged();
        LogUtil.log(WebShopGoodsAdapter.class, "this.datas:--->" + this.data);

    }

    @Override
    public long getHeaderId(int position){

        // Equal titles always give equal ids. A null recordTitle throws NullPointerException here.
        return data.get(position).recordTitle.hashCode();

    }

    @Override
    public int getCount(){

        return data.size();

    }

    @Override
    public Object getItem(int position){

        return getBean(position);

    }

    @Override
    public long getItemId(int position){

        // The id is just the position, so ids shift whenever setData changes the list.
        return position;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){

        ItemHolder holder = null;
        AccountHistoryBean bean = getBean(position);
        // Views are looked up only when a new row is inflated; recycled rows get them back from
        // the ItemHolder tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_list_item_account_yu_e, parent, false);
            holder = new ItemHolder(this);

            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title_type);
            holder.amountView = (TextView) convertView.findViewById(R.id.tv_type_momey);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.bizTypeView = (TextView) convertView.findViewById(R.id.tv_balance);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_icon);

            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        if (data.size() > 0 ){
            // Only "1" and "0" are handled. For example, type "1" with exchangeMoney "12.50" shows
            // "+ ￥12.50" with one icon, and "0" shows "- ￥12.50" with the other. Any other value
            // leaves the amount and icon as the recycled row last had them.
            if ("1".equals(bean.exchangeType)){
                holder.amountView.setText("+ ￥" + bean.exchangeMoney);
                holder.imageView.setBackgroundResource(R.mipmap.icon_title_d);
            } else if ("0".equals(bean.exchangeType)){
                holder.imageView.setBackgroundResource(R.mipmap.icon_title_e);
                holder.amountView.setText("- ￥" + bean.exchangeMoney);
            }
            // These three texts are set on every bind, so they never carry over from a recycled
            // row.
            holder.titleView.setText(bean.exchangeTypeStr);
            holder.timeView.setText(bean.exchangeTime);
            holder.bizTypeView.setText(bean.bizExchangeTypeStr);
        }

        return convertView;

    }

}
