/*
 * Binds MyOrderAty's tab host, its content frame and an included frame, and nulls all three in
 * unbind.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class MyOrderAty$$ViewBinder<T extends MyOrderAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tabhost and tabcontent use the platform ids android.R.id.tabhost and
    // android.R.id.tabcontent, which the platform tab classes look up, so the layout must declare
    // those ids rather than app ones.
    view = finder.findRequiredView(source, android.R.id.tabhost, "field 'tabhost'");
    target.tabhost = finder.castView(view, android.R.id.tabhost, "field 'tabhost'");
    view = finder.findRequiredView(source, android.R.id.tabcontent, "field 'tabcontent'");
    target.tabcontent = finder.castView(view, android.R.id.tabcontent, "field 'tabcontent'");
    view = finder.findRequiredView(source, R.id.fl_micro_order_include, "field 'flMicroOrderInclude'");
    target.flMicroOrderInclude = finder.castView(view, R.id.fl_micro_order_include, "field 'flMicroOrderInclude'");
  }

  @Override
  public void unbind(T target) {
    target.tabhost = null;
    target.tabcontent = null;
    target.flMicroOrderInclude = null;
  }
}
