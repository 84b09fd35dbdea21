/*
 * Base list adapter for one group of favorites. Subclasses supply the row layout, the check box id
 * and how to fill a row, and getView adds the check box handling. In edit mode each box is shown
 * and writes its state into its item. Every change checks whether all items are checked and
 * reports that to the group adapter, under the index whose item is this adapter's list.
 * setEditMode only stores the flag, so the list must redraw before boxes show or hide.
 */
package com.dranonex.ejl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dranonex.ejl.bean.FavoritesBean;

import java.util.List;

/**
 * 收藏的一组 (FavoritesGroupAdapter 的一组): rows with a check box shown in edit mode; a change tells the
 * group whether every row of this group is checked.
 */
public abstract class FavoritesItemAdapter<T extends FavoritesBean.FavoriteItem> extends BaseAdapter {

    protected Context mContext;
    private LayoutInflater mInflater;
    private List<T> items;
    private boolean editMode;
    private FavoritesGroupAdapter groupAdapter;

    public FavoritesItemAdapter(Context context, List<T> items) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.items = items;
    }

    // The row layout and the id of its check box.
    protected abstract int layoutId();

    protected abstract int checkBoxId();

    // Fills the row's own views.
    protected abstract void bind(View row, T item);

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setGroupAdapter(FavoritesGroupAdapter groupAdapter) {
        this.groupAdapter = groupAdapter;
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
        if (convertView == null) {
            convertView = mInflater.inflate(layoutId(), null);
        }
        final T item = items.get(position);
        bind(convertView, item);
        CheckBox checkBox = (CheckBox) convertView.findViewById(checkBoxId());
        // The listener is cleared before setChecked so that a recycled row's old listener does not
        // write this item's state into the item the row showed before.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        checkBox.setChecked(item.isChecked());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setIsChecked(isChecked);
                notifyGroup();
            }
        });
        return convertView;
    }

    // 告诉群组本组是否全部选中
    private void notifyGroup() {
        if (groupAdapter == null) {
            return;
        }
        // An empty list counts as all checked, because the loop never clears the flag.
        boolean allChecked = true;
        for (T item : items) {
            if (!item.isChecked()) {
                allChecked = false;
                break;
            }
        }
        for (int i = 0; i < groupAdapter.getCount(); i++) {
            // Matches by reference, so the group adapter must hold this exact list instance; every
            // index that matches is notified.
            if (groupAdapter.getItem(i) == items) {
                groupAdapter.onGroupChecked(i, allChecked);
            }
        }
    }
}
