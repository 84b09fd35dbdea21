/*
 * Shows one block per home category: its name in bold, three ad images and a link to the
 * category's full flagship shop list. Each image is bound to one of the category's ads, and a tap
 * on it opens that ad's target: a flagship shop page when the ad's type is 2, otherwise the
 * product detail page. The view-to-ad pairing is fixed: ad_left shows the top ad, ad_top the left
 * ad and ad_bottom the right ad, and each click handler uses the same ad its image shows.
 */
package com.dranonex.ejl.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseRecyclerAdapter;
import com.dranonex.ejl.base.RecyclerHolder;
import com.dranonex.ejl.bean.HomeCategoriesBean;
import com.dranonex.ejl.ui.FlagShopListAty;
import com.dranonex.ejl.ui.FlagshipAty;
import com.dranonex.ejl.ui.ProductDetailAty;
import com.dranonex.ejl.utils.GlideUtils;

import java.util.List;

public class ShoppingCenterAdapter extends BaseRecyclerAdapter<HomeCategoriesBean> {


    public ShoppingCenterAdapter(List<HomeCategoriesBean> data) {
        super(R.layout.item_listview_shoppingcenter_layout2, data);
    }

    @Override
    protected void convert(RecyclerHolder helper, final HomeCategoriesBean item) {
        helper.setText(R.id.tv_item_list_shopcenter_type, item.getName());
        ((TextView)helper.findView(R.id.tv_item_list_shopcenter_type)).getPaint().setFakeBoldText(true);
        GlideUtils.loadImage(mContext, (ImageView) helper.findView(R.id.iv_item_list_shopcenter_ad_left),
                item.getTopAd().getImgUrl());
        GlideUtils.loadImage(mContext, (ImageView) helper.findView(R.id.iv_item_list_shopcenter_ad_top),
                item.getLeftAd().getImgUrl());
        GlideUtils.loadImage(mContext, (ImageView) helper.findView(R.id.iv_item_list_shopcenter_ad_bottom),
                item.getRightAd().getImgUrl());

        helper.findView(R.id.iv_item_list_shopcenter_ad_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 opens FlagshipAty with only the shop id; every other type is treated as a
                // product ad and needs getProduct() to be non-null.
                if (item.getLeftAd().getType() == 2) {
                    mContext.startActivity(new Intent(mContext, FlagshipAty.class)
                            .putExtra("shopId", Long.valueOf(item.getLeftAd().getShopId())));
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ProductDetailAty.class);
                    // Ids pass through Long.valueOf so the extras are stored as Long values.
                    intent.putExtra("productId", Long.valueOf(item.getLeftAd().getProduct().getId()));
                    intent.putExtra("shopId", Long.valueOf(item.getLeftAd().getShopId()));
                    intent.putExtra("isFlagShop", false);
                    mContext.startActivity(intent);
                }

            }
        });
        helper.findView(R.id.iv_item_list_shopcenter_ad_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same branching as the ad_top handler, using the right ad.
                if (item.getRightAd().getType() == 2) {
                    mContext.startActivity(new Intent(mContext, FlagshipAty.class)
                            .putExtra("shopId", Long.valueOf(item.getRightAd().getShopId())));
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ProductDetailAty.class);
                    intent.putExtra("productId", Long.valueOf(item.getRightAd().getProduct().getId()));
                    intent.putExtra("shopId", Long.valueOf(item.getRightAd().getShopId()));
                    intent.putExtra("isFlagShop", false);
                    mContext.startActivity(intent);
                }

            }
        });
        helper.findView(R.id.iv_item_list_shopcenter_ad_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same branching again, using the top ad that ad_left displays.
                if (item.getTopAd().getType() == 2) {
                    mContext.startActivity(new Intent(mContext, FlagshipAty.class)
                            .putExtra("shopId", Long.valueOf(item.getTopAd().getShopId())));
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ProductDetailAty.class);
                    intent.putExtra("productId", Long.valueOf(item.getTopAd().getProduct().getId()));
                    intent.putExtra("shopId", Long.valueOf(item.getTopAd().getShopId()));
                    intent.putExtra("isFlagShop", false);
                    mContext.startActivity(intent);
                }

            }
        });

        helper.findView(R.id.tv_item_list_shopcenter_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more link passes the category name as the screen title and the category id
                // as categoryId.
                mContext.startActivity(new Intent(mContext, FlagShopListAty.class)
                        .putExtra("title", item.getName())
                        .putExtra("categoryId", item.getCategoriesId()));
            }
        });
    }
}
