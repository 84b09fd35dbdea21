/*
 * Wires the registration screen's views into a RegistAty instance and clears them again. bind
 * looks up each of the nine required views by resource ID in the source and casts it into the
 * matching RegistAty field. unbind sets those same fields back to null so the activity no longer
 * holds the views. bind must run before any code touches these fields.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class RegistAty$$ViewBinder<T extends com.dranonex.ejl.ui.RegistAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched and then cast, one pair per field. ButterKnife's findRequiredView throws
   * if the ID is not found in the source, so a layout missing any of these IDs fails here rather
   * than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_regist_back, "field 'ivUserRegistBack'");
    // castView converts the generic View to the field's declared type. The quoted field name is
    // the text used in the error if the lookup or cast fails.
    target.ivUserRegistBack = finder.castView(view, R.id.iv_user_regist_back, "field 'ivUserRegistBack'");
    view = finder.findRequiredView(source, R.id.edit_user_regist_userphone, "field 'editUserRegistUserphone'");
    target.editUserRegistUserphone = finder.castView(view, R.id.edit_user_regist_userphone, "field 'editUserRegistUserphone'");
    view = finder.findRequiredView(source, R.id.edit_user_regist_password, "field 'editUserRegistPassword'");
    target.editUserRegistPassword = finder.castView(view, R.id.edit_user_regist_password, "field 'editUserRegistPassword'");
    view = finder.findRequiredView(source, R.id.edit_user_regist_password2, "field 'editUserRegistPassword2'");
    target.editUserRegistPassword2 = finder.castView(view, R.id.edit_user_regist_password2, "field 'editUserRegistPassword2'");
    view = finder.findRequiredView(source, R.id.edit_user_regist_groompep, "field 'editUserRegistGroompep'");
    target.editUserRegistGroompep = finder.castView(view, R.id.edit_user_regist_groompep, "field 'editUserRegistGroompep'");
    view = finder.findRequiredView(source, R.id.edit_user_regist_vercode, "field 'editUserRegistVercode'");
    target.editUserRegistVercode = finder.castView(view, R.id.edit_user_regist_vercode, "field 'editUserRegistVercode'");
    view = finder.findRequiredView(source, R.id.btn_user_regist_get_vcode, "field 'btnUserRegistGetVcode'");
    target.btnUserRegistGetVcode = finder.castView(view, R.id.btn_user_regist_get_vcode, "field 'btnUserRegistGetVcode'");
    view = finder.findRequiredView(source, R.id.tv_user_regist_argument, "field 'tvUserRegistArgument'");
    target.tvUserRegistArgument = finder.castView(view, R.id.tv_user_regist_argument, "field 'tvUserRegistArgument'");
    view = finder.findRequiredView(source, R.id.btn_user_regist_ok, "field 'btnUserRegistOk'");
    target.btnUserRegistOk = finder.castView(view, R.id.btn_user_regist_ok, "field 'btnUserRegistOk'");
  }

  /**
   * Unbinding nulls exactly the fields bind assigned. Any use of them after this point sees null.
   */
  @Override public void unbind(T target) {
    target.ivUserRegistBack = null;
    target.editUserRegistUserphone = null;
    target.editUserRegistPassword = null;
    target.editUserRegistPassword2 = null;
    target.editUserRegistGroompep = null;
    target.editUserRegistVercode = null;
    target.btnUserRegistGetVcode = null;
    target.tvUserRegistArgument = null;
    target.btnUserRegistOk = null;
  }
}
