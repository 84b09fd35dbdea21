/*
 * Binds SearchAty's back button and its content container by resource ID, casting each found view
 * into the matching field. unbind nulls both fields. A missing ID in the layout makes bind throw
 * instead of leaving a field null.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class SearchAty$$ViewBinder<T extends com.dranonex.ejl.ui.SearchAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_shop_search_back, "field 'ivShopSearchBack'");
    target.ivShopSearchBack = finder.castView(view, R.id.iv_shop_search_back, "field 'ivShopSearchBack'");
    view = finder.findRequiredView(source, R.id.fl_shop_search_content, "field 'flShopSearchContent'");
    target.flShopSearchContent = finder.castView(view, R.id.fl_shop_search_content, "field 'flShopSearchContent'");
  }

  @Override public void unbind(T target) {
    target.ivShopSearchBack = null;
    target.flShopSearchContent = null;
  }
}
