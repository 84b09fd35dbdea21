/*
 * List adapter for shop earnings details: each row shows the name, time and amount of one entry.
 * The list is raw, and getView casts each element to ShopDetailBean, so the caller must put only
 * ShopDetailBean objects in it or binding throws ClassCastException. Rows are recycled through a
 * ViewHolder kept in the view's tag.
 */
package com.dranonex.ejl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.bean.ShopDetailBean;
import com.dranonex.ejl.utils.NumberFormatUtils;

import java.util.List;

/**
 * 店铺收益明细 (MShopDetailItemFrag); 列表里是 ShopDetailBean
 */
public class MicroshopBilingDetailAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List details;

    public MicroshopBilingDetailAdapter(Context context, List details) {
        this.mInflater = LayoutInflater.from(context);
        this.details = details;
    }

    @Override
    public int getCount() {
        return details.size();
    }

    @Override
    public Object getItem(int position) {
        return details.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_list_microshop_biling_detail, null);
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_item_microshop_biling_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_item_microshop_biling_time);
            holder.amountView = (TextView) convertView.findViewById(R.id.tv_item_microshop_biling_amount);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Unchecked cast from the raw list, so a wrong element type shows up only when its row is
        // bound, not when the list is built.
        ShopDetailBean detail = (ShopDetailBean) details.get(position);
        holder.nameView.setText(detail.getName());
        holder.timeView.setText(detail.getTime());
        // The amount goes through NumberFormatUtils.formatFen with no ￥ prefix, unlike the price
        // columns in the other adapters.
        holder.amountView.setText(NumberFormatUtils.formatFen(detail.getAmount()));
        return convertView;
    }

    class ViewHolder {
        TextView nameView;
        TextView timeView;
        TextView amountView;
    }
}
