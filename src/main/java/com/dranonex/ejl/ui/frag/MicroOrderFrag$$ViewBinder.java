/*
 * Connects the order-tabs fragment's back button, user-type label, tab strip and pager to their
 * views by id, and clears all four on unbind so the fragment keeps no views afterwards.
 */
package com.dranonex.ejl.ui.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;
import com.dranonex.ejl.widget.LazyViewPager;
import com.dranonex.ejl.widget.PagerSlidingTabStrip;

public class MicroOrderFrag$$ViewBinder<T extends MicroOrderFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding stops at the first missing id and reports its quoted field description; fields bound
    // before it stay set.
    view = finder.findRequiredView(source, R.id.iv_frag_micro_o2o_back, "field 'ivFragMicroO2oBack'");
    target.ivFragMicroO2oBack = finder.<ImageView>castView(view, R.id.iv_frag_micro_o2o_back, "field 'ivFragMicroO2oBack'");
    view = finder.findRequiredView(source, R.id.tv_frag_micro_o2o_type, "field 'tvFragMicroO2oType'");
    target.tvFragMicroO2oType = finder.<TextView>castView(view, R.id.tv_frag_micro_o2o_type, "field 'tvFragMicroO2oType'");
    // The tab strip and the LazyViewPager are cast to the app's own widget classes, so the layout
    // must declare those exact types.
    view = finder.findRequiredView(source, R.id.psts_frag_micro_o2o, "field 'pstsFragMicroO2o'");
    target.pstsFragMicroO2o = finder.<PagerSlidingTabStrip>castView(view, R.id.psts_frag_micro_o2o, "field 'pstsFragMicroO2o'");
    view = finder.findRequiredView(source, R.id.vpager_frag_micro_o2o_content, "field 'vpagerFragMicroO2oContent'");
    target.vpagerFragMicroO2oContent = finder.<LazyViewPager>castView(view, R.id.vpager_frag_micro_o2o_content, "field 'vpagerFragMicroO2oContent'");
  }

  @Override public void unbind(T target) {
    target.ivFragMicroO2oBack = null;
    target.tvFragMicroO2oType = null;
    target.pstsFragMicroO2o = null;
    target.vpagerFragMicroO2oContent = null;
  }
}
