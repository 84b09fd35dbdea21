/*
 * Shows sub-categories in a ListView, each row holding a name and an image loaded through
 * GlideUtils. Each row's child views are cached in a holder stored in the row's tag and reused
 * when the row is recycled. addAll and clear edit the list handed to the constructor in place, so
 * the caller's list and the adapter's list are one object. The list view reflects changes only
 * once it is notified.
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
import com.dranonex.ejl.bean.CSoftBean;
import com.dranonex.ejl.utils.GlideUtils;

import java.util.List;

public class SubCategoryAdp extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<CSoftBean> items;

    public SubCategoryAdp(Context context, List<CSoftBean> items) {
        this.items = items;
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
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
        SubCategoryViewHolder holder;
        // Inflates and tags a new row only when no view can be recycled. Otherwise the cached
        // holder is read back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_sort_child_layout, null);
            holder = new SubCategoryViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SubCategoryViewHolder) convertView.getTag();
        }
        CSoftBean info = items.get(position);
        holder.nameView.setText(info.getSubcategoryName());
        // The image is loaded on every bind, so a recycled row's image view is set to the current
        // entry's avatar.
        GlideUtils.loadImage(mContext, holder.image, info.getAvatar());
        return convertView;
    }

    /**
     * Appends without notifying the list view. A refresh takes clear, then addAll, then
     * notifyDataSetChanged on this adapter.
     */
    public void addAll(List<CSoftBean> list) {
        items.addAll(list);
    }

    /**
     * Also empties the caller's list, since both hold the same list.
     */
    public void clear() {
        items.clear();
    }

    static class SubCategoryViewHolder {
        private ImageView image;
        private TextView nameView;

        SubCategoryViewHolder(View view) {
            image = (ImageView) view.findViewById(R.id.iv_item_sort_child_img);
            nameView = (TextView) view.findViewById(R.id.tv_item_sort_child_name);
        }

    }

}
