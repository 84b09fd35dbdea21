/*
 * Binds O2oItemFrag's swipe layout and list fields to the views with those ids in the given source
 * through ButterKnife, failing on a missing view, and unbind sets both fields back to null.
 */
package com.dranonex.ejl.ui.frag;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class O2oItemFrag$$ViewBinder<T extends com.dranonex.ejl.ui.frag.O2oItemFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_load_layout, "field 'swipeLoadLayout'");
    target.swipeLoadLayout = finder.castView(view, R.id.swipe_load_layout, "field 'swipeLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
  }

  @Override
  public void unbind(T target) {
    target.swipeLoadLayout = null;
    target.swipeTarget = null;
  }
}
