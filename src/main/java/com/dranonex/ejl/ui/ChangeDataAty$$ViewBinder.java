/*
 * Connects a ChangeDataAty's back button and three further views to its fields in bind, and clears
 * them in unbind.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class ChangeDataAty$$ViewBinder<T extends ChangeDataAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each required lookup throws, naming the field, when the id is absent or the view's type does
    // not match. Layout edits must keep these ids and their view types.
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_change_back, "field 'ivUserChangeBack'");
    target.ivUserChangeBack = finder.castView(view, R.id.iv_user_change_back, "field 'ivUserChangeBack'");
    view = finder.findRequiredView(source, R.id.ss_user_change_grzl, "field 'ssUserChangeGrzl'");
    target.ssUserChangeGrzl = finder.castView(view, R.id.ss_user_change_grzl, "field 'ssUserChangeGrzl'");
    view = finder.findRequiredView(source, R.id.ss_user_change_zp, "field 'ssUserChangeZp'");
    target.ssUserChangeZp = finder.castView(view, R.id.ss_user_change_zp, "field 'ssUserChangeZp'");
    view = finder.findRequiredView(source, R.id.ss_user_change_yhktj, "field 'ssUserChangeYhktj'");
    target.ssUserChangeYhktj = finder.castView(view, R.id.ss_user_change_yhktj, "field 'ssUserChangeYhktj'");
  }

  @Override
  public void unbind(T target) {
    // Clears the four fields bind set, so none keeps a view after unbinding.
    target.ivUserChangeBack = null;
    target.ssUserChangeGrzl = null;
    target.ssUserChangeZp = null;
    target.ssUserChangeYhktj = null;
  }
}
