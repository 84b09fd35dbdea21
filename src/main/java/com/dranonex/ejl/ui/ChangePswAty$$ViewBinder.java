/*
 * Binds ChangePswAty's eight view fields to the views in its layout and releases them again. bind
 * looks up each required view by id in source through the Finder, casts it to the field's type and
 * stores it on target. The text argument names the field, so a missing or wrongly typed view
 * yields a readable error. unbind sets the same eight fields back to null, so the activity holds
 * no view references after unbinding.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class ChangePswAty$$ViewBinder<T extends com.dranonex.ejl.ui.ChangePswAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id here must exist in the activity's layout, since findRequiredView fails on a missing
   * view instead of leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_change_psw_back, "field 'ivUserChangePswBack'");
    target.ivUserChangePswBack = finder.castView(view, R.id.iv_user_change_psw_back, "field 'ivUserChangePswBack'");
    view = finder.findRequiredView(source, R.id.tv_user_change_psw_title, "field 'tvUserChangePswTitle'");
    target.tvUserChangePswTitle = finder.castView(view, R.id.tv_user_change_psw_title, "field 'tvUserChangePswTitle'");
    view = finder.findRequiredView(source, R.id.edit_user_change_psw_userphone, "field 'editUserChangePswUserphone'");
    target.editUserChangePswUserphone = finder.castView(view, R.id.edit_user_change_psw_userphone, "field 'editUserChangePswUserphone'");
    view = finder.findRequiredView(source, R.id.edit_user_change_psw_password, "field 'editUserChangePswPassword'");
    target.editUserChangePswPassword = finder.castView(view, R.id.edit_user_change_psw_password, "field 'editUserChangePswPassword'");
    view = finder.findRequiredView(source, R.id.edit_user_change_psw_password2, "field 'editUserChangePswPassword2'");
    target.editUserChangePswPassword2 = finder.castView(view, R.id.edit_user_change_psw_password2, "field 'editUserChangePswPassword2'");
    view = finder.findRequiredView(source, R.id.edit_user_change_psw_vercode, "field 'editUserChangePswVercode'");
    target.editUserChangePswVercode = finder.castView(view, R.id.edit_user_change_psw_vercode, "field 'editUserChangePswVercode'");
    view = finder.findRequiredView(source, R.id.btn_user_change_psw_get_vcode, "field 'btnUserChangePswGetVcode'");
    target.btnUserChangePswGetVcode = finder.castView(view, R.id.btn_user_change_psw_get_vcode, "field 'btnUserChangePswGetVcode'");
    view = finder.findRequiredView(source, R.id.btn_user_change_psw_ok, "field 'btnUserChangePswOk'");
    target.btnUserChangePswOk = finder.castView(view, R.id.btn_user_change_psw_ok, "field 'btnUserChangePswOk'");
  }

  /**
   * Clears the same set of fields bound above, so after unbind any access through them gives null.
   */
  @Override public void unbind(T target) {
    target.ivUserChangePswBack = null;
    target.tvUserChangePswTitle = null;
    target.editUserChangePswUserphone = null;
    target.editUserChangePswPassword = null;
    target.editUserChangePswPassword2 = null;
    target.editUserChangePswVercode = null;
    target.btnUserChangePswGetVcode = null;
    target.btnUserChangePswOk = null;
  }
}
