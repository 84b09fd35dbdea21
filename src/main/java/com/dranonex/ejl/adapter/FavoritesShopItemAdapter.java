package com.dranonex.ejl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.bean.FavoritesBean;
import com.dranonex.ejl.utils.GlideUtils;

import java.util.List;

/**
 * 收藏的店铺列表 (FavoritesGroupAdapter 的一组)
 */
public class FavoritesShopItemAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<FavoritesBean.FavoriteShopItem> items;
    private boolean editMode;
    private FavoritesGroupAdapter groupAdapter;

    public FavoritesShopItemAdapter(Context context, List<FavoritesBean.FavoriteShopItem> items) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.items = items;
    }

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
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_list_favorites_shop, null);
            holder = new ViewHolder();
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cbox_favorite_shop_select);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_favorite_shop_img);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_favorite_shop_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final FavoritesBean.FavoriteShopItem item = items.get(position);
        GlideUtils.loadCircleImage(mContext, holder.imageView, item.getAvatar());
        holder.nameView.setText(item.getShopName());
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(item.isChecked());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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
        boolean allChecked = true;
        for (FavoritesBean.FavoriteShopItem item : items) {
            if (!item.isChecked()) {
                allChecked = false;
                break;
            }
        }
        for (int i = 0; i < groupAdapter.getCount(); i++) {
            if (groupAdapter.getItem(i) == items) {
                groupAdapter.onGroupChecked(i, allChecked);
            }
        }
    }

    class ViewHolder {
        CheckBox checkBox;
        ImageView imageView;
        TextView nameView;
    }
}
