/*
 * Builds one row per personal shop: the shop's avatar and name, plus up to two advertised products
 * in a left and a right slot with price and commission. Each slot is shown only when its ad
 * carries a product; tapping a slot opens the product detail screen and the shop button opens
 * MyFactoryShopAty with the shop id.
 */
package com.dranonex.ejl.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseRecyclerAdapter;
import com.dranonex.ejl.base.RecyclerHolder;
import com.dranonex.ejl.bean.PersonalMarketInfo;
import com.dranonex.ejl.ui.MyFactoryShopAty;
import com.dranonex.ejl.ui.ProductDetailAty;
import com.dranonex.ejl.utils.GlideUtils;
import com.dranonex.ejl.utils.NumberFormatUtils;

import java.util.List;

public class PersonalMarketAdapter extends BaseRecyclerAdapter<PersonalMarketInfo> {

    public PersonalMarketAdapter(List<PersonalMarketInfo> data) {
        super(R.layout.item_listview_individualmarket_layout, data);
    }

    @Override
    protected void convert(RecyclerHolder helper, final PersonalMarketInfo item) {

        GlideUtils.loadCircleImage(mContext, (ImageView) helper.findView(R.id.item_iv_shop_user_head), item.getShopAvatar());
        // TextUtils.isEmpty covers both null and an empty name, falling back to a placeholder
        // label.
        helper.setText(R.id.item_iv_shop_name, TextUtils.isEmpty(item.getShopName()) ? "未命名店铺" :item.getShopName());

        // Visibility is set in both branches so a row view bound earlier for another shop never
        // keeps that shop's state.
        if (item.getAdLeft() != null && item.getAdLeft().getProduct() != null) {
            helper.setVisible(R.id.rl_left, true);
            helper.setText(R.id.item_iv_left_name, item.getAdLeft().getProduct().getName());
            GlideUtils.loadImage(mContext, (ImageView) helper.findView(R.id.item_iv_left_pic), item.getAdLeft().getImgUrl());

            // A discount price of 0 means no discount: price 1999 with discount 0 shows
            // formatFen(1999), while discount 1500 shows formatFen(1500), each after a ￥ sign.
            helper.setText(R.id.item_iv_left_price, item.getAdLeft().getProduct().getDiscountPrice() == 0 ? "￥" + NumberFormatUtils.formatFen(item.getAdLeft().getProduct().getPrice()) : "￥" + NumberFormatUtils.formatFen(item.getAdLeft().getProduct().getDiscountPrice()));
            // The formatted commission is wrapped in the labels 佣金 and 元.
            helper.setText(R.id.item_iv_left_commission, "佣金" + NumberFormatUtils.formatFen(item.getAdLeft().getProduct().getCommision()) + "元");
        } else {
            helper.setVisible(R.id.rl_left, false);
        }

        // Same rule as the left slot, applied to the right ad.
        if (item.getAdRight() != null && item.getAdRight().getProduct() != null) {
            helper.setVisible(R.id.rl_right, true);

            helper.setText(R.id.item_iv_right_name, item.getAdRight().getProduct().getName());
            GlideUtils.loadImage(mContext, (ImageView) helper.findView(R.id.item_iv_right_pic), item.getAdRight().getImgUrl());

            helper.setText(R.id.item_iv_right_price, item.getAdRight().getProduct().getDiscountPrice() == 0 ? "￥" + NumberFormatUtils.formatFen(item.getAdRight().getProduct().getPrice()) : "￥" + NumberFormatUtils.formatFen(item.getAdRight().getProduct().getDiscountPrice()));
            helper.setText(R.id.item_iv_right_commission, "佣金" + NumberFormatUtils.formatFen(item.getAdRight().getProduct().getCommision()) + "元");
        } else {
            helper.setVisible(R.id.rl_right, false);
        }

        // The handler reads the ad again at click time from the final item.
        helper.setOnClickListener(R.id.rl_left, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, ProductDetailAty.class);
                intent.putExtra("productId", item.getAdLeft().getProduct().getId());
                intent.putExtra("shopId", item.getAdLeft().getShopId());
                intent.putExtra("isFlagShop", false);
                mContext.startActivity(intent);
            }
        });
        helper.setOnClickListener(R.id.rl_right, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, ProductDetailAty.class);
                intent.putExtra("productId", item.getAdRight().getProduct().getId());
                intent.putExtra("shopId", item.getAdRight().getShopId());
                intent.putExtra("isFlagShop", false);
                mContext.startActivity(intent);
            }
        });
        helper.setOnClickListener(R.id.item_iv_im_goto, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shop id is turned into a String by concatenation before it goes out as the
                // shopId extra.
                mContext.startActivity(new Intent(mContext, MyFactoryShopAty.class).putExtra("shopId", "" + item.getShopId()));
            }
        });
    }
}
