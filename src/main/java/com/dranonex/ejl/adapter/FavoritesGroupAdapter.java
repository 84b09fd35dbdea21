/*
 * Shows favorites as groups, where each group is a list of either product or shop items drawn in a
 * nested list by its own child adapter, picked from the runtime class of the group's first item.
 * When more than one group exists each gets a title, and in edit mode a select box; a user tap on
 * that box sets the checked flag of every item in the group and reports the group index to the
 * hosting MyFavoritesAty. A touchPending flag, raised on touch-down and consumed in
 * setGroupChecked, keeps checkbox changes made during binding from spreading. Tapping a product
 * row opens the product detail screen.
 */
package com.dranonex.ejl.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.bean.FavoritesBean;
import com.dranonex.ejl.ui.MyFavoritesAty;
import com.dranonex.ejl.ui.ProductDetailAty;
import com.dranonex.ejl.widget.ListViewForScrollView;

import java.util.List;

/**
 * 收藏中商品或店铺列表界面群组适配器
 */

public class FavoritesGroupAdapter extends BaseAdapter {

    /**
     * 条目列表
     */
    private List<List<? extends FavoritesBean.FavoriteItem>> groupList;
    /**
     * Read only while rows are bound, so a change made through setEditMode shows once the list is
     * redrawn.
     */
    private boolean editMode;

    private Context mContext;
    private MyFavoritesAty parentActivity;
    private LayoutInflater mInflater;

    /**
     * 标记勾选状态的改变来自用户触摸，程序设置勾选状态时不触发全选逻辑
     */
    private boolean touchPending = false;

    /**
     * 界面布局
     */
    class GroupViewHolder {

        RelativeLayout titleLayout;
        CheckBox selectBox;
        TextView tvTitle;
        ListViewForScrollView itemListView;

        GroupViewHolder(View view) {

            titleLayout = (RelativeLayout) view.findViewById(R.id.rl_favorite_group_title);
            selectBox = (CheckBox) view.findViewById(R.id.cbox_favorite_group_select);
            tvTitle = (TextView) view.findViewById(R.id.tv_favorite_group_title);
            itemListView = (ListViewForScrollView) view.findViewById(R.id.lv_favorite_group_listView);

        }
    }

    public FavoritesGroupAdapter(Context context, List<List<? extends FavoritesBean.FavoriteItem>> groupList) {

        this.mContext = context;
        this.groupList = groupList;
        this.mInflater = LayoutInflater.from(this.mContext);
        // The context must be a MyFavoritesAty; any other context makes this cast throw
        // ClassCastException.
        this.parentActivity = (MyFavoritesAty) this.mContext;

    }

    @Override
    public int getCount() {
        return groupList.size();
    }

    @Override
    public Object getItem(int position) {
        return groupList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 清空列表数据
     */
    public void clearItems() {

        // Clears the same list object that was passed to the constructor.
        groupList.clear();

    }

    /**
     * 添加数据列表
     */
    public void addItems(List groups) {

        // The raw List is expected to hold item lists; its elements are appended to the group list
        // without a type check.
        groupList.addAll(groups);

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final GroupViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_list_favorites_group, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        BaseAdapter adapter = null;

        List<? extends FavoritesBean.FavoriteItem> list = groupList.get(position);
        // Titles and the select box only appear with two or more groups and a non-empty group; a
        // single group shows its items with no header.
        if (groupList.size() > 1 && list.size() > 0) {

            // Exact class comparison: a subclass of either item type matches neither branch.
            if (list.get(0).getClass() == FavoritesBean.FavoriteProductItem.class) {
                holder.titleLayout.setVisibility(View.VISIBLE);
                holder.tvTitle.setText("商品:");
            } else if (list.get(0).getClass() == FavoritesBean.FavoriteShopItem.class) {
                holder.titleLayout.setVisibility(View.VISIBLE);
                holder.tvTitle.setText("店铺:");

            }

            if (editMode) {

                holder.selectBox.setVisibility(View.VISIBLE);
                // The box mirrors the group: checked only when every item in it is checked.
                if (isAllChecked(list)) {
                    // This setChecked runs before the new listener is attached, so on a recycled
                    // row it fires the listener left from the earlier bind; setGroupChecked
                    // ignores it when no touch is pending.
                    holder.selectBox.setChecked(true);
                } else {
                    holder.selectBox.setChecked(false);
                }
                holder.selectBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        setGroupChecked(position, isChecked);

                    }
                });
                // Returning false lets the checkbox still handle the tap; ACTION_DOWN raises
                // touchPending so the toggle that follows is treated as a user change.
                holder.selectBox.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        if (event.getAction() == MotionEvent.ACTION_DOWN) {

                            touchPending = true;
                        }

                        return false;
                    }
                });

            } else {

                holder.selectBox.setVisibility(View.GONE);

            }

        } else {

            holder.titleLayout.setVisibility(View.GONE);

        }

        // A new child adapter is built on every bind; if the group is empty or its first item is
        // neither a product nor a shop item, adapter stays null and the nested list gets no
        // adapter.
        if (list.size() > 0) {

            if (list.get(0).getClass() == FavoritesBean.FavoriteProductItem.class) {

                // Only the first element's class was checked; the cast assumes the rest of the
                // group has the same type.
                List<FavoritesBean.FavoriteProductItem> productList = (List<FavoritesBean.FavoriteProductItem>) list;

                FavoritesProductItemAdapter productAdapter = new FavoritesProductItemAdapter(mContext, productList);
                productAdapter.setEditMode(editMode);
                productAdapter.setGroupAdapter(this);
                adapter = productAdapter;

            } else if (list.get(0).getClass() == FavoritesBean.FavoriteShopItem.class) {

                List<FavoritesBean.FavoriteShopItem> shopList = (List<FavoritesBean.FavoriteShopItem>) list;

                FavoritesShopItemAdapter shopAdapter = new FavoritesShopItemAdapter(mContext, shopList);
                shopAdapter.setEditMode(editMode);
                shopAdapter.setGroupAdapter(this);

                adapter = shopAdapter;

            }

        }

        holder.itemListView.setAdapter(adapter);
        // The click position here shadows the group position and refers to the row inside the
        // nested list.
        holder.itemListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Only a product row opens the product page.
                if (!(((ListView) parent).getAdapter().getItem(position) instanceof FavoritesBean.FavoriteProductItem)) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, ProductDetailAty.class);
                // The product and shop ids come from the clicked item; isFlagShop is always false
                // from this screen.
                intent.putExtra("productId", ((FavoritesBean.FavoriteProductItem) ((ListView) parent).getAdapter().getItem(position)).getProductId());
                intent.putExtra("shopId", ((FavoritesBean.FavoriteProductItem) ((ListView) parent).getAdapter().getItem(position)).getShopId());
                intent.putExtra("isFlagShop", false);

                mContext.startActivity(intent);

            }
        });

        return convertView;
    }

    /**
     * Stops at the first unchecked item; an empty list counts as all checked.
     */
    private boolean isAllChecked(List<? extends FavoritesBean.FavoriteItem> list) {

        boolean allChecked = true;
        for (FavoritesBean.FavoriteItem item : list) {

            if (!item.isChecked()) {
                allChecked = false;
                break;
            }

        }

        return allChecked;
    }

    /**
     * 勾选选项组，触发全选/取消全选事件
     */
    private void setGroupChecked(int position, boolean isChecked) {

        // Acts only on a change that follows a touch-down, and clears the flag first so one tap
        // spreads once. Example: tapping the box of group 1 to checked marks every item in
        // groupList.get(1) checked, then calls setItemChecked(1, true).
        if (touchPending) {

            touchPending = false;

            List<? extends FavoritesBean.FavoriteItem> itemList = groupList.get(position);
            for (FavoritesBean.FavoriteItem item : itemList) {

                item.setIsChecked(isChecked);

            }
            parentActivity.setItemChecked(position, isChecked);
        }

    }

    public boolean isInEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * 当群组列表项选中状态改变时触发
     *
     * @param position  列表项序号
     * @param isChecked 是否勾选
     */
    public void onGroupChecked(int position, boolean isChecked) {

        // Unlike setGroupChecked, forwards to the activity with no touchPending check.
        parentActivity.setItemChecked(position, isChecked);

    }

}
