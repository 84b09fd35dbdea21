/*
 * Grid adapter for home page goods: each cell shows a HomeGoodListBean's image, title and
 * discounted price. Cells are recycled through a ViewHolder stored as the view's tag, so
 * findViewById runs only when a cell is first inflated.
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
import com.dranonex.ejl.bean.HomeGoodListBean;
import com.dranonex.ejl.utils.GlideUtils;
import com.dranonex.ejl.utils.NumberFormatUtils;

import java.util.List;

/**
 * 首页商品网格，点击由 HomeFrag 处理
 */
public class HomeGoodsAdp extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<HomeGoodListBean> goods;

    public HomeGoodsAdp(Context context, List<HomeGoodListBean> goods) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.goods = goods;
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The holder is filled right after inflation and set as the tag, so every view handed
            // out later carries one for the else branch.
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_grid_home_goods, null);
            holder.picView = (ImageView) convertView.findViewById(R.id.iv_item_home_goods_img);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_item_home_goods_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_item_home_goods_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeGoodListBean good = goods.get(position);
        // The image is loaded on every bind, so a recycled cell asks for the picture of its
        // current good.
        GlideUtils.loadImage(mContext, holder.picView, good.getImgUrl());
        holder.nameView.setText(good.getTitle());
        // Shows the discounted price, not the regular one, after a ￥ sign and as formatted by
        // NumberFormatUtils.formatFen.
        holder.priceView.setText("￥" + NumberFormatUtils.formatFen(good.getDiscountPrice()));
        return convertView;
    }

    class ViewHolder {
        ImageView picView;
        TextView nameView;
        TextView priceView;
    }
}
