/*
 * Backs a ListView with a list of BillInfo items. Count, items and position-based ids all come
 * straight from that list. Row views are produced by inflating a layout or by reusing a recycled
 * view tagged with its holder.
 */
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

public class BillListAdp extends BaseAdapter {
    private LayoutInflater mInflater = null;
    /**
     * The holder is a field rather than a local, so all getView calls share it, and it refers to
     * whichever row was produced last.
     */
    private BillViewHolder holder = null;
    private Context mContext;
    /**
     * Stored by reference, so getCount and getItem always read the caller's current list contents.
     */
    private List<BillInfo> items;

    public BillListAdp(Context context, List<BillInfo> items) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {

        return items.get(i);
    }

    @Override
    public long getItemId(int i) {

        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A null convertView means no row can be recycled, so a fresh row and holder are created
        // and linked through the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_item_list_branch_shop_layout, null);
            holder = new BillViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (BillViewHolder) convertView.getTag();

        }
        return convertView;
    }

    class BillViewHolder {
        TextView firstText;
        TextView secondText;
        TextView thirdText;
        TextView fourthText;

    }
}
