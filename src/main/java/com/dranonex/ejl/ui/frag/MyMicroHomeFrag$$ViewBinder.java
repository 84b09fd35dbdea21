/*
 * Connects the fragment's four @Bind fields to views in its inflated layout. Each id is looked up
 * as a required view and cast to the field's type. unbind clears the same fields. The type bound
 * lets the binder serve the fragment or any subclass of it.
 */
package com.dranonex.ejl.ui.frag;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dranonex.ejl.R;
import com.dranonex.ejl.widget.EmptyRecyclerView;

public class MyMicroHomeFrag$$ViewBinder<T extends MyMicroHomeFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_mymicroshop_back, "field 'back'");
    target.back = finder.castView(view, R.id.iv_mymicroshop_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.iv_mymicro_shop_to_login, "field 'ivToLogin'");
    target.ivToLogin = finder.castView(view, R.id.iv_mymicro_shop_to_login, "field 'ivToLogin'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipe_load_layout, "field 'swipeLoadLayout'");
    target.swipeLoadLayout = finder.castView(view, R.id.swipe_load_layout, "field 'swipeLoadLayout'");
  }

  /**
   * Nulls every field that bind sets, so the fragment stops holding views that are gone. This list
   * must match bind one for one.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.ivToLogin = null;
    target.swipeTarget = null;
    target.swipeLoadLayout = null;
  }
}
