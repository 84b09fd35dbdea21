/*
 * Shows contribution entries in a ListView. Each row has a circular avatar, the role and name in
 * one text view, the phone, and sales and contribution values formatted by
 * NumberFormatUtils.formatFen. Rows are inflated once and then recycled, with their child views
 * cached in a holder stored in the row's tag. clear and addAll change the list handed to the
 * constructor in place. The owning list view picks up the change only after it is notified.
 */
package com.dranonex.ejl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.bean.Contribute;
import com.dranonex.ejl.utils.GlideUtils;
import com.dranonex.ejl.utils.NumberFormatUtils;

import java.util.List;

public class ContributeAdp extends BaseAdapter {
    private LayoutInflater mInflater = null;
    private Context mContext;
    private List<Contribute> items;

    public ContributeAdp(Context context, List<Contribute> items) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.items = items;
    }

    /**
     * Empties the list given to the constructor, so the caller's reference also sees it empty.
     * Call notifyDataSetChanged afterwards so that getCount is read again.
     */
    public void clear() {
        items.clear();
    }

    /**
     * Appends after the existing entries, so the old positions are unchanged. Entries are not
     * checked for duplicates.
     */
    public void addAll(List<Contribute> contributes) {
        items.addAll(contributes);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ContributeViewHolder holder;
        // A new row and holder are made only when nothing can be recycled. Otherwise the holder
        // comes back from the tag without any findViewById calls.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_list_contribute_layout, null);
            holder = new ContributeViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ContributeViewHolder) convertView.getTag();
        }
        Contribute contribute = items.get(position);
        // A tab character joins role and name in one text view. For example, role "A" and name "B"
        // display as "A", a tab, then "B".
        holder.nameView.setText(contribute.getRole() + "\t" + contribute.getName());
        holder.phoneView.setText(contribute.getPhone());
        holder.salesView.setText(NumberFormatUtils.formatFen(contribute.getSales()));
        holder.contributionView.setText(NumberFormatUtils.formatFen(contribute.getContribute()));
        // The avatar is loaded on every bind, recycled rows included, so the image view is pointed
        // at the current entry's avatar rather than the last one drawn there.
        GlideUtils.loadCircleImage(mContext, holder.avatar, contribute.getUserAvatar());
        return convertView;
    }

    /**
     * Static nested holder, so it keeps no reference to the adapter. The constructor looks up
     * every child view once per inflated row.
     */
    static class ContributeViewHolder {
        private ImageView avatar;
        private TextView nameView;
        private TextView phoneView;
        private TextView salesHintView;
        private TextView salesView;
        private TextView contributionView;

        ContributeViewHolder(View view) {
            avatar = (ImageView) view.findViewById(R.id.iv_contribute_list_img);
            nameView = (TextView) view.findViewById(R.id.tv_contribute_list_name);
            phoneView = (TextView) view.findViewById(R.id.tv_contribute_list_phone);
            salesHintView = (TextView) view.findViewById(R.id.tv_contribute_list_yye_hint);
            salesView = (TextView) view.findViewById(R.id.tv_contribute_list_yye);
            contributionView = (TextView) view.findViewById(R.id.tv_contribute_list_gxfr);
        }

    }
}
