/*
 * Grid adapter for goods categories: each cell shows a GoodsBrandBean's image and category name.
 * Cells are recycled through a ViewHolder that caches both views; it is set as the tag when the
 * cell is first inflated and read back on reuse.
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
import com.dranonex.ejl.bean.GoodsBrandBean;
import com.dranonex.ejl.utils.GlideUtils;

import java.util.List;

/**
 * 商品分类网格，点击由 GoodsBrandAty 处理
 */
public class GoodsBrandAdp extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<GoodsBrandBean> brands;

    public GoodsBrandAdp(Context context, List<GoodsBrandBean> brands) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.brands = brands;
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A null root means the root layout_ attributes of item_grid_goods_brand are ignored
            // at inflation.
            convertView = mInflater.inflate(R.layout.item_grid_goods_brand, null);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_item_goods_brand_img);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_item_goods_brand_name);
            convertView.setTag(holder);
        } else {
            // A reused view came from an earlier call, which tagged it with a holder, so this cast
            // holds.
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsBrandBean brand = brands.get(position);
        GlideUtils.loadImage(mContext, holder.imageView, brand.getImgUrl());
        // The label shown is the category name.
        holder.nameView.setText(brand.getCategoryName());
        return convertView;
    }

    class ViewHolder {
        ImageView imageView;
        TextView nameView;
    }
}
