/*
 * Connects the category screen's back button, search label, parent ListView and child GridView to
 * the activity's fields by resource id. findRequiredView throws when an id is missing from the
 * source, so all four views must exist in the layout. unbind nulls the same four fields so the
 * activity stops referring to the views.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class BrandDtbAty$$ViewBinder<T extends BrandDtbAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_shop_brand_back, "field 'ivShopBrandBack'");
    target.ivShopBrandBack = finder.castView(view, R.id.iv_shop_brand_back, "field 'ivShopBrandBack'");
    view = finder.findRequiredView(source, R.id.tv_shop_brand_search, "field 'tvShopBrandSearch'");
    target.tvShopBrandSearch = finder.castView(view, R.id.tv_shop_brand_search, "field 'tvShopBrandSearch'");
    view = finder.findRequiredView(source, R.id.lv_shop_brand_parent, "field 'lvShopBrandParent'");
    target.lvShopBrandParent = finder.castView(view, R.id.lv_shop_brand_parent, "field 'lvShopBrandParent'");
    view = finder.findRequiredView(source, R.id.gv_shop_brand_child, "field 'gvShopBrandChild'");
    target.gvShopBrandChild = finder.castView(view, R.id.gv_shop_brand_child, "field 'gvShopBrandChild'");
  }

  @Override public void unbind(T target) {
    target.ivShopBrandBack = null;
    target.tvShopBrandSearch = null;
    target.lvShopBrandParent = null;
    target.gvShopBrandChild = null;
  }
}
