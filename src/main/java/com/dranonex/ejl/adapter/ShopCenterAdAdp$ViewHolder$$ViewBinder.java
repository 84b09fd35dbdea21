/*
 * Binds the three views of a ShopCenterAdAdp.ViewHolder for ButterKnife: bind finds each required
 * view in the source, casts it to the field's type and assigns it, and unbind clears the same
 * fields.
 */
package com.dranonex.ejl.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dranonex.ejl.R;

public class ShopCenterAdAdp$ViewHolder$$ViewBinder<T extends ShopCenterAdAdp.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted field name goes into the error raised when the row layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.tv_item_inclde_shop_frag_center_ad_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_item_inclde_shop_frag_center_ad_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_item_inclde_shop_frag_center_ad_msg, "field 'mTvMsg'");
    target.mTvMsg = finder.castView(view, R.id.tv_item_inclde_shop_frag_center_ad_msg, "field 'mTvMsg'");
    view = finder.findRequiredView(source, R.id.iv_item_inclde_shop_frag_center_ad_img, "field 'mIvImg'");
    target.mIvImg = finder.castView(view, R.id.iv_item_inclde_shop_frag_center_ad_img, "field 'mIvImg'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvMsg = null;
    target.mIvImg = null;
  }
}
