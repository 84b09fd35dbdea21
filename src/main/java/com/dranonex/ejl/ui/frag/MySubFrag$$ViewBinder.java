/*
 * Connects MySubFrag's five view fields to the views of its layout through ButterKnife and
 * releases them again. bind looks up each id in the given source, fails if a view is missing, and
 * casts it into the target's field; unbind clears the same fields, so the fragment must not touch
 * them afterwards until the next bind.
 */
package com.dranonex.ejl.ui.frag;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class MySubFrag$$ViewBinder<T extends com.dranonex.ejl.ui.frag.MySubFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only appears in the error raised when the id is absent or the view has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipe_load_layout, "field 'swipeLoadLayout'");
    target.swipeLoadLayout = finder.castView(view, R.id.swipe_load_layout, "field 'swipeLoadLayout'");
    view = finder.findRequiredView(source, R.id.tv_zhijie_xiaji, "field 'tv_zhijie_xiaji'");
    target.tv_zhijie_xiaji = finder.castView(view, R.id.tv_zhijie_xiaji, "field 'tv_zhijie_xiaji'");
    view = finder.findRequiredView(source, R.id.tv_jianji, "field 'tv_jianji'");
    target.tv_jianji = finder.castView(view, R.id.tv_jianji, "field 'tv_jianji'");
    view = finder.findRequiredView(source, R.id.tv_quanbu, "field 'tv_quanbu'");
    target.tv_quanbu = finder.castView(view, R.id.tv_quanbu, "field 'tv_quanbu'");
  }

  @Override
  public void unbind(T target) {
    target.swipeTarget = null;
    target.swipeLoadLayout = null;
    target.tv_zhijie_xiaji = null;
    target.tv_jianji = null;
    target.tv_quanbu = null;
  }
}
