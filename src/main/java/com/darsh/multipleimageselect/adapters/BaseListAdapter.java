/*
 * Shared base for list and grid adapters. It keeps the item list, context and inflater that
 * subclasses use in getView. Count and item lookups are answered straight from the list, and the
 * position doubles as the item id.
 */
package com.darsh.multipleimageselect.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * BaseAdapter for list/grid view
 */

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected ArrayList<T> items;
    protected Context context;
    protected LayoutInflater inflater;
    // width and height of the item images
    protected int size;

    public BaseListAdapter(Context context, ArrayList<T> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSize(int size) {
        this.size = size;
    }

    // clear used resources
    public void release() {
        // After release, items is null, so getCount and getItem throw NullPointerException. Call
        // it only once the adapter is no longer attached to a view.
        items = null;
        context = null;
    }
}
