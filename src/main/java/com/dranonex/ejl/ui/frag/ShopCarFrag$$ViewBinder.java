/*
 * Connects the seven annotated view fields of ShopCarFrag to views found by id under the given
 * source, and clears them again. bind looks up each id and casts the view to the field's declared
 * type. unbind nulls the same seven fields so the fragment stops holding those views.
 */
package com.dranonex.ejl.ui.frag;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

// Generated code from Butter Knife. Do not modify!
public class ShopCarFrag$$ViewBinder<T extends com.dranonex.ejl.ui.frag.ShopCarFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception if the id is missing from the layout, and the
    // quoted field name appears in that error message.
    view = finder.findRequiredView(source, R.id.iv_shop_car_back, "field 'ivShopCarBack'");
    target.ivShopCarBack = finder.castView(view, R.id.iv_shop_car_back, "field 'ivShopCarBack'");
    view = finder.findRequiredView(source, R.id.lv_shop_car_list, "field 'lvShopCarList'");
    target.lvShopCarList = finder.castView(view, R.id.lv_shop_car_list, "field 'lvShopCarList'");
    view = finder.findRequiredView(source, R.id.ll_shop_car_bottom, "field 'llShopCarBottom'");
    target.llShopCarBottom = finder.castView(view, R.id.ll_shop_car_bottom, "field 'llShopCarBottom'");
    view = finder.findRequiredView(source, R.id.btn_shop_car_join, "field 'btnShopCarJoin'");
    target.btnShopCarJoin = finder.castView(view, R.id.btn_shop_car_join, "field 'btnShopCarJoin'");
    view = finder.findRequiredView(source, R.id.tv_shop_car_edit, "field 'tvShopCarEdit'");
    target.tvShopCarEdit = finder.castView(view, R.id.tv_shop_car_edit, "field 'tvShopCarEdit'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.iv_shop_car_to_login, "field 'ivToLogin'");
    target.ivToLogin = finder.castView(view, R.id.iv_shop_car_to_login, "field 'ivToLogin'");
  }

  /**
   * Sets exactly the fields that bind assigned, and only those.
   */
  @Override public void unbind(T target) {
    target.ivShopCarBack = null;
    target.lvShopCarList = null;
    target.llShopCarBottom = null;
    target.btnShopCarJoin = null;
    target.tvShopCarEdit = null;
    target.tvEmpty = null;
    target.ivToLogin = null;
  }
}
