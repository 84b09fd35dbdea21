/*
 * Binds the five views of a ShoppingCenterListviewAdapter.ViewHolder for ButterKnife. bind looks
 * up each id in the source row, casts the view to the field's type and stores it, with one find
 * and one cast per field. unbind sets those same fields back to null, so the holder no longer
 * refers to the views. bind must run before the holder's fields are read.
 */
package com.dranonex.ejl.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dranonex.ejl.R;

public class ShoppingCenterListviewAdapter$ViewHolder$$ViewBinder<T extends ShoppingCenterListviewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A view with this id must exist in the source, or findRequiredView raises an error that names
    // the field.
    view = finder.findRequiredView(source, R.id.tv_item_list_shopcenter_more, "field 'tvItemListShopcenterMore'");
    target.tvItemListShopcenterMore = finder.castView(view, R.id.tv_item_list_shopcenter_more, "field 'tvItemListShopcenterMore'");
    view = finder.findRequiredView(source, R.id.tv_item_list_shopcenter_type, "field 'tvItemListShopcenterType'");
    target.tvItemListShopcenterType = finder.castView(view, R.id.tv_item_list_shopcenter_type, "field 'tvItemListShopcenterType'");
    view = finder.findRequiredView(source, R.id.iv_item_list_shopcenter_ad_top, "field 'ivItemListShopcenterAdTop'");
    target.ivItemListShopcenterAdTop = finder.castView(view, R.id.iv_item_list_shopcenter_ad_top, "field 'ivItemListShopcenterAdTop'");
    view = finder.findRequiredView(source, R.id.iv_item_list_shopcenter_ad_bottom, "field 'ivItemListShopcenterAdBottom'");
    target.ivItemListShopcenterAdBottom = finder.castView(view, R.id.iv_item_list_shopcenter_ad_bottom, "field 'ivItemListShopcenterAdBottom'");
    view = finder.findRequiredView(source, R.id.iv_item_list_shopcenter_ad_left, "field 'ivItemListShopcenterAdLeft'");
    target.ivItemListShopcenterAdLeft = finder.castView(view, R.id.iv_item_list_shopcenter_ad_left, "field 'ivItemListShopcenterAdLeft'");
  }

  @Override public void unbind(T target) {
    // Nulls exactly the fields that bind set; any field added to bind needs a matching line here.
    target.tvItemListShopcenterMore = null;
    target.tvItemListShopcenterType = null;
    target.ivItemListShopcenterAdTop = null;
    target.ivItemListShopcenterAdBottom = null;
    target.ivItemListShopcenterAdLeft = null;
  }
}
