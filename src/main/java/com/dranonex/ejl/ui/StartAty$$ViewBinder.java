/*
 * Binds the start screen's loading ProgressBar into StartAty.prLoading by view id when the
 * activity binds, and sets that field back to null on unbind.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class StartAty$$ViewBinder<T extends StartAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pr_start_layout_loading, "field 'prLoading'");
    target.prLoading = finder.castView(view, R.id.pr_start_layout_loading, "field 'prLoading'");
  }

  @Override public void unbind(T target) {
    target.prLoading = null;
  }
}
