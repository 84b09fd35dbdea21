/*
 * Lists parent categories in a ListView, showing each category name and highlighting one row. The
 * selected index is not kept by this adapter. It is read from the static BrandDtbAty.position each
 * time a row is bound. A change to that value therefore shows only once the list view binds its
 * rows again. clear and addAll change the constructor's list in place.
 */
package com.dranonex.ejl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.bean.PSoftBean;
import com.dranonex.ejl.ui.BrandDtbAty;

import java.util.List;

public class ParentCategoryAdp extends BaseAdapter {

    private int mPosition;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<PSoftBean> items;

    public ParentCategoryAdp(Context context, List<PSoftBean> items) {
        this.items=items;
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

        ParentCategoryViewHolder holder;
        if (convertView == null) {
            // Inflates a new row only when there is no recycled view. The holder then lives in the
            // row's tag for later reuse.
            convertView=mInflater.inflate(R.layout.item_sort_parent_layout,null);
            holder = new ParentCategoryViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ParentCategoryViewHolder) convertView.getTag();
        }
        mPosition=position;
        PSoftBean info=items.get(position);
        holder.nameView.setText(info.getCategoryName());
        // Both branches set a background because a recycled row may still carry the highlight from
        // another position. For example, with BrandDtbAty.position at 2, only the row at index 2
        // gets bg_sort_item_click and every other row gets bg_sort_item_normal.
        if(position== BrandDtbAty.position){
            convertView.setBackgroundResource(R.drawable.bg_sort_item_click);
        }else{
            convertView.setBackgroundResource(R.drawable.bg_sort_item_normal);
        }
        return convertView;
    }

    /**
     * Appends to the shared list without notifying the list view.
     */
    public void addAll(List<PSoftBean> list) {
        items.addAll(list);
    }

    /**
     * Empties the caller's list as well, because the adapter holds that same list.
     */
    public void clear() {
        items.clear();
    }

    static class ParentCategoryViewHolder {
        private TextView nameView;

        ParentCategoryViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.tv_item_sort_parent_name);
        }
    }

}
