/*
 * Connects the profile edit screen's views to a ChangePeoInfoAty's fields in bind, and clears them
 * again in unbind. The views are the back, title and confirm controls, the toolbar, and the name,
 * ID card, address and email inputs.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class ChangePeoInfoAty$$ViewBinder<T extends ChangePeoInfoAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if an id is not in source, and castView throws if the found view
    // cannot be cast to the field type. The quoted text names the field in either error.
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_change_data_back, "field 'ivUserChangeDataBack'");
    target.ivUserChangeDataBack = finder.castView(view, R.id.iv_user_change_data_back, "field 'ivUserChangeDataBack'");
    view = finder.findRequiredView(source, R.id.tv_user_change_data_title, "field 'tvUserChangeDataTitle'");
    target.tvUserChangeDataTitle = finder.castView(view, R.id.tv_user_change_data_title, "field 'tvUserChangeDataTitle'");
    view = finder.findRequiredView(source, R.id.tv_user_change_data_ok, "field 'tvUserChangeDataOk'");
    target.tvUserChangeDataOk = finder.castView(view, R.id.tv_user_change_data_ok, "field 'tvUserChangeDataOk'");
    view = finder.findRequiredView(source, R.id.toolbar_user_change_data, "field 'toolbarUserChangeData'");
    target.toolbarUserChangeData = finder.castView(view, R.id.toolbar_user_change_data, "field 'toolbarUserChangeData'");
    view = finder.findRequiredView(source, R.id.edit_user_change_data_name, "field 'editUserChangeDataName'");
    target.editUserChangeDataName = finder.castView(view, R.id.edit_user_change_data_name, "field 'editUserChangeDataName'");
    view = finder.findRequiredView(source, R.id.edit_user_change_data_vcard, "field 'editUserChangeDataVcard'");
    target.editUserChangeDataVcard = finder.castView(view, R.id.edit_user_change_data_vcard, "field 'editUserChangeDataVcard'");
    // The address view's id starts with edit_ while its field starts with tv. castView casts to
    // whatever type that field declares, so the view in the layout must match it.
    view = finder.findRequiredView(source, R.id.edit_user_change_data_address, "field 'tvUserChangeDataAddress'");
    target.tvUserChangeDataAddress = finder.castView(view, R.id.edit_user_change_data_address, "field 'tvUserChangeDataAddress'");
    view = finder.findRequiredView(source, R.id.edit_user_change_data_email, "field 'editUserChangeDataEmail'");
    target.editUserChangeDataEmail = finder.castView(view, R.id.edit_user_change_data_email, "field 'editUserChangeDataEmail'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field bind assigned. Any field added to bind must also be cleared here.
    target.ivUserChangeDataBack = null;
    target.tvUserChangeDataTitle = null;
    target.tvUserChangeDataOk = null;
    target.toolbarUserChangeData = null;
    target.editUserChangeDataName = null;
    target.editUserChangeDataVcard = null;
    target.tvUserChangeDataAddress = null;
    target.editUserChangeDataEmail = null;
  }
}
