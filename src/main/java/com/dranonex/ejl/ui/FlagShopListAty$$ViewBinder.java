/*
 * Binds the four view fields of FlagShopListAty to views looked up by ID in the given source, and
 * clears them again in unbind. findRequiredView fails with the quoted field name when an ID is
 * absent from the layout, and castView checks that the view fits the field's type.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class FlagShopListAty$$ViewBinder<T extends FlagShopListAty> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
        target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
        view = finder.findRequiredView(source, R.id.swipe_load_layout, "field 'swipeLoadLayout'");
        target.swipeLoadLayout = finder.castView(view, R.id.swipe_load_layout, "field 'swipeLoadLayout'");
        view = finder.findRequiredView(source, R.id.iv_flag_shop_list_back, "field 'ivFlagShopListBack'");
        target.ivFlagShopListBack = finder.castView(view, R.id.iv_flag_shop_list_back, "field 'ivFlagShopListBack'");
        view = finder.findRequiredView(source, R.id.tv_flag_shop_list_title, "field 'tvFlagShopListTitle'");
        target.tvFlagShopListTitle = finder.castView(view, R.id.tv_flag_shop_list_title, "field 'tvFlagShopListTitle'");
    }

    @Override public void unbind(T target) {
        // Dropping the references after unbind lets the views go with the destroyed activity; any
        // use of these fields afterwards sees null.
        target.swipeTarget = null;
        target.swipeLoadLayout = null;
        target.ivFlagShopListBack = null;
        target.tvFlagShopListTitle = null;
    }
}
