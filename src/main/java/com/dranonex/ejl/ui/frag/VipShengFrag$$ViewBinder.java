/*
 * ButterKnife view binder for VipShengFrag. It finds the list and its swipe container by id, casts
 * each to its field type and assigns it, and unbind nulls both fields.
 */
package com.dranonex.ejl.ui.frag;

import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dranonex.ejl.R;
import com.dranonex.ejl.widget.EmptyRecyclerView;

public class VipShengFrag$$ViewBinder<T extends VipShengFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    // The explicit type argument makes castView return EmptyRecyclerView, so the find call and the
    // cast check can each fail with the field description.
    target.swipeTarget = finder.<EmptyRecyclerView>castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipe_load_layout, "field 'swipeLoadLayout'");
    target.swipeLoadLayout = finder.<SwipeToLoadLayout>castView(view, R.id.swipe_load_layout, "field 'swipeLoadLayout'");
  }

  @Override
  public void unbind(T target) {
    target.swipeTarget = null;
    target.swipeLoadLayout = null;
  }
}
