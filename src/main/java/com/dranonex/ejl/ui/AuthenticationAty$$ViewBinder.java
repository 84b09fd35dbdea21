/*
 * Binds the back icon and the two option labels of AuthenticationAty by resource id, casting each
 * to its field's type. unbind sets all three fields back to null. Binding must happen before
 * doMainUI registers click listeners on them.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class AuthenticationAty$$ViewBinder<T extends AuthenticationAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_auth_list_back, "field 'iv_auth_list_back'");
    target.iv_auth_list_back = finder.castView(view, R.id.iv_auth_list_back, "field 'iv_auth_list_back'");
    view = finder.findRequiredView(source, R.id.tv_zidongren, "field 'tv_zidongren'");
    target.tv_zidongren = finder.castView(view, R.id.tv_zidongren, "field 'tv_zidongren'");
    view = finder.findRequiredView(source, R.id.tv_rengongren, "field 'tv_rengongren'");
    target.tv_rengongren = finder.castView(view, R.id.tv_rengongren, "field 'tv_rengongren'");
  }

  @Override
  public void unbind(T target) {
    target.iv_auth_list_back = null;
    target.tv_zidongren = null;
    target.tv_rengongren = null;
  }
}
