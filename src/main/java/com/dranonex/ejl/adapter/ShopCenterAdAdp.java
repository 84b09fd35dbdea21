/*
 * Fills a ListView with sub-category entries. Each row shows the entry's name as the title, a
 * message line set to empty text, and the entry's avatar loaded with GlideUtils. ButterKnife
 * injects the child views into a holder. The holder is created once per inflated row and kept in
 * the row's tag for reuse.
 */
package com.dranonex.ejl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranonex.ejl.R;
import com.dranonex.ejl.bean.HomeSubCategoryListBean;
import com.dranonex.ejl.utils.GlideUtils;

import java.util.List;

public class ShopCenterAdAdp extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<HomeSubCategoryListBean> items;

    public ShopCenterAdAdp(Context context, List<HomeSubCategoryListBean> items) {
        this.mContext = context;
        this.items = items;
        mInflater = LayoutInflater.from(mContext);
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // The holder is built only for a newly inflated row. Recycled rows return it from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_include_shop_frag_center_ad_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeSubCategoryListBean info = items.get(i);
        holder.mTvTitle.setText(info.getName());
        // Set to an empty string on every bind, so this line shows no text for any entry.
        holder.mTvMsg.setText("");
        GlideUtils.loadImage(mContext, holder.mIvImg, info.getAvatar());
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tv_item_inclde_shop_frag_center_ad_title)
        TextView mTvTitle;
        @Bind(R.id.tv_item_inclde_shop_frag_center_ad_msg)
        TextView mTvMsg;
        @Bind(R.id.iv_item_inclde_shop_frag_center_ad_img)
        ImageView mIvImg;

        ViewHolder(View view) {
            // Binding must happen here, before getView reads the fields. ButterKnife throws at
            // this call if a required id is absent from the inflated layout.
            ButterKnife.bind(this, view);
        }

    }

}
