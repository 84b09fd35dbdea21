/*
 * Favorites group adapter for products: it supplies the product row layout and check box id and
 * fills each row with image, title and price, while the base class handles the check box.
 */
package com.dranonex.ejl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.bean.FavoritesBean;
import com.dranonex.ejl.utils.GlideUtils;
import com.dranonex.ejl.utils.NumberFormatUtils;

import java.util.List;

/**
 * 收藏的商品列表 (FavoritesGroupAdapter 的一组)
 */
public class FavoritesProductItemAdapter extends FavoritesItemAdapter<FavoritesBean.FavoriteProductItem> {

    public FavoritesProductItemAdapter(Context context, List<FavoritesBean.FavoriteProductItem> items) {
        super(context, items);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_list_favorites_product;
    }

    @Override
    protected int checkBoxId() {
        return R.id.cbox_favorite_product_select;
    }

    @Override
    protected void bind(View row, FavoritesBean.FavoriteProductItem item) {
        // The image goes through GlideUtils.loadImage, and the price is shown after a ￥ sign, as
        // NumberFormatUtils.formatFen formats the item's price.
        GlideUtils.loadImage(mContext, (ImageView) row.findViewById(R.id.iv_favorite_product_img), item.getImgUrl());
        ((TextView) row.findViewById(R.id.tv_favorite_product_title)).setText(item.getTitle());
        ((TextView) row.findViewById(R.id.tv_favorite_product_price)).setText("￥" + NumberFormatUtils.formatFen(item.getPrice()));
    }
}
