/*
 * Favorites group adapter for shops: it supplies the shop row layout and check box id and fills
 * each row with a circular avatar and the shop name, leaving the check box to the base class.
 */
package com.dranonex.ejl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.bean.FavoritesBean;
import com.dranonex.ejl.utils.GlideUtils;

import java.util.List;

/**
 * 收藏的店铺列表 (FavoritesGroupAdapter 的一组)
 */
public class FavoritesShopItemAdapter extends FavoritesItemAdapter<FavoritesBean.FavoriteShopItem> {

    public FavoritesShopItemAdapter(Context context, List<FavoritesBean.FavoriteShopItem> items) {
        super(context, items);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_list_favorites_shop;
    }

    @Override
    protected int checkBoxId() {
        return R.id.cbox_favorite_shop_select;
    }

    @Override
    protected void bind(View row, FavoritesBean.FavoriteShopItem item) {
        // The avatar uses loadCircleImage rather than loadImage, unlike the product rows.
        GlideUtils.loadCircleImage(mContext, (ImageView) row.findViewById(R.id.iv_favorite_shop_img), item.getAvatar());
        ((TextView) row.findViewById(R.id.tv_favorite_shop_name)).setText(item.getShopName());
    }
}
