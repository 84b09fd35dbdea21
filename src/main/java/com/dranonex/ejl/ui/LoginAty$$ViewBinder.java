/*
 * Connects LoginAty's six views to its fields and releases them again: bind looks up each id in
 * source with findRequiredView, castView casts the view to the field's type, and unbind nulls the
 * same six fields.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class LoginAty$$ViewBinder<T extends LoginAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order. If an id is missing or its view has another type, the call fails
   * with a message naming the field, and fields bound before it stay set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_login_back, "field 'ivUserLoginBack'");
    target.ivUserLoginBack = finder.castView(view, R.id.iv_user_login_back, "field 'ivUserLoginBack'");
    view = finder.findRequiredView(source, R.id.edit_user_login_userphone, "field 'editUserLoginUserphone'");
    target.editUserLoginUserphone = finder.castView(view, R.id.edit_user_login_userphone, "field 'editUserLoginUserphone'");
    view = finder.findRequiredView(source, R.id.edit_user_login_password, "field 'editUserLoginPassword'");
    target.editUserLoginPassword = finder.castView(view, R.id.edit_user_login_password, "field 'editUserLoginPassword'");
    view = finder.findRequiredView(source, R.id.btn_user_login_ok, "field 'btnUserLoginOk'");
    target.btnUserLoginOk = finder.castView(view, R.id.btn_user_login_ok, "field 'btnUserLoginOk'");
    view = finder.findRequiredView(source, R.id.tv_user_login_regist, "field 'tvUserLoginRegist'");
    target.tvUserLoginRegist = finder.castView(view, R.id.tv_user_login_regist, "field 'tvUserLoginRegist'");
    view = finder.findRequiredView(source, R.id.tv_user_login_forget, "field 'tvUserLoginForget'");
    target.tvUserLoginForget = finder.castView(view, R.id.tv_user_login_forget, "field 'tvUserLoginForget'");
  }

  /**
   * Must null exactly the fields bind set, so the activity keeps no views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.ivUserLoginBack = null;
    target.editUserLoginUserphone = null;
    target.editUserLoginPassword = null;
    target.btnUserLoginOk = null;
    target.tvUserLoginRegist = null;
    target.tvUserLoginForget = null;
  }
}
