/*
 * Builds category rows for a shopping-center ListView. Each row shows the category name in bold,
 * three ad images and a "more" link. Tapping an ad image opens either the flagship shop screen or
 * the product detail screen, depending on that ad's type. The "more" link opens search results for
 * the category. Every listener captures the final position and reads items at click time, so it
 * acts on whatever entry the list holds at that index when tapped.
 */
package com.dranonex.ejl.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranonex.ejl.R;
import com.dranonex.ejl.bean.HomeCategoriesBean;
import com.dranonex.ejl.ui.FlagshipAty;
import com.dranonex.ejl.ui.ProductDetailAty;
import com.dranonex.ejl.ui.SearchResultAty;
import com.dranonex.ejl.utils.GlideUtils;

import java.util.List;

public class ShoppingCenterListviewAdapter extends BaseAdapter {
    private LayoutInflater mInflater = null;
    private Context mContext;
    private List<HomeCategoriesBean> items;

    public ShoppingCenterListviewAdapter(Context context, List<HomeCategoriesBean> items) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.items = items;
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
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_listview_shoppingcenter_layout2, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvItemListShopcenterType.setText(items.get(position).getName());
        // Fake bold thickens the drawn text without a bold typeface. It is applied on every bind
        // along with the text.
        holder.tvItemListShopcenterType.getPaint().setFakeBoldText(true);
        // The left image view shows getTopAd, the top view shows getLeftAd and the bottom view
        // shows getRightAd. Each click listener below reads the same ad its view's image came
        // from.
        GlideUtils.loadImage(mContext,holder.ivItemListShopcenterAdLeft,items.get(position).getTopAd().getImgUrl());
        GlideUtils.loadImage(mContext,holder.ivItemListShopcenterAdTop,items.get(position).getLeftAd().getImgUrl());
        GlideUtils.loadImage(mContext,holder.ivItemListShopcenterAdBottom,items.get(position).getRightAd().getImgUrl());
        // Type 2 opens FlagshipAty with only a shopId extra. Any other type opens ProductDetailAty
        // with productId, shopId and isFlagShop set to false. It reads getProduct().getId(), so a
        // non-type-2 ad needs a product object, or the click throws NullPointerException.
        holder.ivItemListShopcenterAdTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (items.get(position).getLeftAd().getType()==2) {
                    mContext.startActivity(new Intent(mContext, FlagshipAty.class)
                            .putExtra("shopId", Long.valueOf(items.get(position).getLeftAd().getShopId())));
                } else {
                    // The shop and product ids are wrapped with Long.valueOf before they go into
                    // the intent.
                    Intent it=new Intent();
                    it.setClass(mContext,ProductDetailAty.class);
                    it.putExtra("productId",Long.valueOf(items.get(position).getLeftAd().getProduct().getId()));
                    it.putExtra("shopId",Long.valueOf(items.get(position).getLeftAd().getShopId()));
                    it.putExtra("isFlagShop",false);
                    mContext.startActivity(it);
                }
            }
        });
        // Same branching as the top image, driven by getRightAd.
        holder.ivItemListShopcenterAdBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (items.get(position).getRightAd().getType()==2) {
                    mContext.startActivity(new Intent(mContext, FlagshipAty.class)
                            .putExtra("shopId", Long.valueOf(items.get(position).getRightAd().getShopId())));
                } else {
                    Intent it=new Intent();
                    it.setClass(mContext,ProductDetailAty.class);
                    it.putExtra("productId",Long.valueOf(items.get(position).getRightAd().getProduct().getId()));
                    it.putExtra("shopId",Long.valueOf(items.get(position).getRightAd().getShopId()));
                    it.putExtra("isFlagShop",false);
                    mContext.startActivity(it);
                }
            }
        });
        // Same branching again, driven by getTopAd, which is also the ad whose image this view
        // shows.
        holder.ivItemListShopcenterAdLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (items.get(position).getTopAd().getType()==2) {
                    mContext.startActivity(new Intent(mContext, FlagshipAty.class)
                            .putExtra("shopId", Long.valueOf(items.get(position).getTopAd().getShopId())));
                } else {
                    Intent it=new Intent();
                    it.setClass(mContext,ProductDetailAty.class);
                    it.putExtra("productId",Long.valueOf(items.get(position).getTopAd().getProduct().getId()));
                    it.putExtra("shopId",Long.valueOf(items.get(position).getTopAd().getShopId()));
                    it.putExtra("isFlagShop",false);
                    mContext.startActivity(it);
                }
            }
        });
        // Passes the category name as the title extra and getCategoriesId as the categoryId extra.
        // The extra's type is whatever getCategoriesId returns.
        holder.tvItemListShopcenterMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, SearchResultAty.class)
                        .putExtra("title", items.get(position).getName())
                        .putExtra("categoryId", items.get(position).getCategoriesId()));
            }
        });
        return convertView;
    }

    /**
     * Static holder, so it keeps no reference to the adapter. ButterKnife fills all five annotated
     * views from the row when the holder is constructed.
     */
    static class ViewHolder {
        @Bind(R.id.tv_item_list_shopcenter_more)
        TextView tvItemListShopcenterMore;
        @Bind(R.id.tv_item_list_shopcenter_type)
        TextView tvItemListShopcenterType;
        @Bind(R.id.iv_item_list_shopcenter_ad_top)
        ImageView ivItemListShopcenterAdTop;
        @Bind(R.id.iv_item_list_shopcenter_ad_bottom)
        ImageView ivItemListShopcenterAdBottom;
        @Bind(R.id.iv_item_list_shopcenter_ad_left)
        ImageView ivItemListShopcenterAdLeft;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
