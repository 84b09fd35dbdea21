package com.dranonex.ejl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.bean.BillInfo;

import java.util.List;

/**
 * 账单明细适配器
 */
public class BillingDetailsAdapterAlt extends BaseAdapter {
    private LayoutInflater mInflater = null;
    private Context mContext;
    /**
     * Points at the holder of the row being bound and is reassigned on every getView call, so it
     * is never read across rows.
     */
    private BillViewHolder viewHolder = null;
    private List<BillInfo> bills;

    /**
     * Stores the caller's list itself, not a copy, so later changes to it appear after the adapter
     * is notified.
     */
    public BillingDetailsAdapterAlt(Context context, List<BillInfo> data) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        bills = data;
    }

    @Override
    public int getCount() {
        // bills must be non-null, because it is used here without a check.
        return bills.size();
    }

    @Override
    public Object getItem(int position) {
        return bills.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a null root, the layout root's LayoutParams are not applied, and the ListView
            // uses default sizes.
            convertView = mInflater.inflate(R.layout.item_list_billingdetails_layout, null);
            viewHolder = new BillViewHolder();
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.item_tv_bilingdetails_name);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.item_tv_bilingdetails_time);
            viewHolder.statusView = (TextView) convertView.findViewById(R.id.item_tv_bilingdetails_status);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.item_tv_bilingdetails_price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BillViewHolder) convertView.getTag();
        }
        // Prefixing "" converts each value to text, so numbers and nulls display too, and a null
        // shows as "null".
        viewHolder.nameView.setText("" + bills.get(position).getBillTypeName());
        viewHolder.timeView.setText("" + bills.get(position).getCreatDate());
        viewHolder.statusView.setText("" + bills.get(position).getBillStatus());
        viewHolder.priceView.setText("" + bills.get(position).getChangeAmount());
        return convertView;
    }

    class BillViewHolder {
        TextView nameView;
        TextView timeView;
        TextView statusView;
        TextView priceView;
    }

}
