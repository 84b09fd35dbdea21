/*
 * Connects BilingDetailFrag's list and swipe layout fields to its inflated layout: bind looks up
 * each required view by id in the source and casts it into the target's field, and unbind sets
 * those fields back to null.
 */
package com.dranonex.ejl.ui.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dranonex.ejl.R;

public class BilingDetailFrag$$ViewBinder<T extends com.dranonex.ejl.ui.frag.BilingDetailFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only used in the message of the exception raised when this id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.swipe_target, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_load_layout, "field 'swipeLoadLayout'");
    target.swipeLoadLayout = finder.castView(view, R.id.swipe_load_layout, "field 'swipeLoadLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.swipeLoadLayout = null;
  }
}
