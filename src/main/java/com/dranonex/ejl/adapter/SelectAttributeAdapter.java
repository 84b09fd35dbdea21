/*
 * Feeds a grid of attribute value names, one TextView per cell, and marks one cell as selected.
 * The selected cell is the one whose position equals the static ChoseProductDetailAty.attr2Index,
 * read on each getView call rather than stored in the adapter. Cells are recycled through a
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
import com.dranonex.ejl.bean.AttributeVal;
import com.dranonex.ejl.ui.ChoseProductDetailAty;

import java.util.List;

public class SelectAttributeAdapter extends BaseAdapter {
    private LayoutInflater mInflater = null;
    /**
     * Shared across getView calls and reassigned on every call, so it holds only the holder of the
     * view bound last.
     */
    private ViewHolder holder = null;
    private Context mContext;
    private List<AttributeVal> attributes;

    public SelectAttributeAdapter(Context context, List<AttributeVal> beans) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.attributes = beans;
    }

    @Override

    public int getCount() {
        return attributes.size();
    }

    @Override

    public Object getItem(int position) {
        return attributes.get(position);
    }

    @Override

    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever the list changes.
        return position;
    }

    @Override

    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflated with no parent, so the grid cell's layout params come from the grid and not
            // from the layout file's root.
            convertView = mInflater.inflate(R.layout.item_chose_attribute_gridview, null);
            holder = new ViewHolder();
            holder.textView = convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(attributes.get(position).getAttrValueName());
        // Selection is set or cleared on every call because a recycled view keeps the selected
        // state of the cell it showed before.
        if (position == ChoseProductDetailAty.attr2Index) {
            holder.textView.setSelected(true);
        } else {
            holder.textView.setSelected(false);
        }
        return convertView;
    }

    class ViewHolder {
        TextView textView;
    }

}
