/*
 * Wires the five views that HomeFrag marks with @Bind: bind looks each one up by id in source,
 * casts it to the field's type and stores it on the fragment, and unbind sets the same fields back
 * to null so the fragment drops its view references.
 */
package com.dranonex.ejl.ui.frag;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class HomeFrag$$ViewBinder<T extends HomeFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the required view is absent.
    view = finder.findRequiredView(source, R.id.iv_home_scan, "field 'ivHomeScan'");
    target.ivHomeScan = finder.castView(view, R.id.iv_home_scan, "field 'ivHomeScan'");
    view = finder.findRequiredView(source, R.id.tv_home_search, "field 'tvHomeSearch'");
    target.tvHomeSearch = finder.castView(view, R.id.tv_home_search, "field 'tvHomeSearch'");
    view = finder.findRequiredView(source, R.id.iv_home_msg, "field 'ivHomeMsg'");
    target.ivHomeMsg = finder.castView(view, R.id.iv_home_msg, "field 'ivHomeMsg'");
    view = finder.findRequiredView(source, R.id.swipe_load_layout, "field 'swipeLoadLayout'");
    target.swipeLoadLayout = finder.castView(view, R.id.swipe_load_layout, "field 'swipeLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
  }

  @Override
  public void unbind(T target) {
    target.ivHomeScan = null;
    target.tvHomeSearch = null;
    target.ivHomeMsg = null;
    target.swipeLoadLayout = null;
    target.swipeTarget = null;
  }
}
