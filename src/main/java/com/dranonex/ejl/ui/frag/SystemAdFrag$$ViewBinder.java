/*
 * Binds SystemAdFrag's swipe_load_layout and swipe_target views to its fields by id and nulls both
 * in unbind. A missing id makes bind fail with a message naming the field.
 */
package com.dranonex.ejl.ui.frag;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class SystemAdFrag$$ViewBinder<T extends SystemAdFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_load_layout, "field 'swipeLoadLayout'");
    target.swipeLoadLayout = finder.castView(view, R.id.swipe_load_layout, "field 'swipeLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
  }

  /**
   * Clears both fields so the fragment keeps no views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.swipeLoadLayout = null;
    target.swipeTarget = null;
  }
}
