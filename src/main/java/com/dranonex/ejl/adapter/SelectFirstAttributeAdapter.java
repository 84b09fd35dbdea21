/*
 * Each cell shows one AttributeVal's value name, and the view's selected state marks the chosen
 * value. Nothing here changes the index, so whatever code sets it must also refresh the grid. The
 * holder is a field, not a local, and is overwritten on every call, so it only refers to the row
 * bound last.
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

/**
 * Same as SelectAttributeAdapter except the highlighted cell follows the static
 * ChoseProductDetailAty.attr1Index. The index is read on each getView, so a change shows only
 * after the grid redraws.
 */
public class SelectFirstAttributeAdapter extends BaseAdapter {
    private LayoutInflater mInflater = null;
    private ViewHolder holder = null;
    private Context mContext;
    private List<AttributeVal> attributes;

    public SelectFirstAttributeAdapter(Context context, List<AttributeVal> beans) {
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
        return position;
    }

    @Override

    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_chose_attribute_gridview, null);
            holder = new ViewHolder();
            // No cast is written here; this relies on the generic findViewById, which infers
            // TextView from the field's type.
            holder.textView =  convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The text is set from the element at this position on every call, so a recycled cell
        // never keeps the previous value's name.
        holder.textView.setText(attributes.get(position).getAttrValueName());
        // Selection is set in both branches since a recycled view carries the last row's selected
        // state.
        if (position == ChoseProductDetailAty.attr1Index) {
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
