/*
 * Connects the address edit screen's views to the fields of an AddressAddAty. bind looks up each
 * id in source, checks that it is present and casts it to the field's type. unbind nulls the same
 * fields again. bind must run after the layout is set and before any of these fields are used.
 * unbind releases the views so the activity stops holding them once they are gone.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class AddressAddAty$$ViewBinder<T extends AddressAddAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is missing from source, and the quoted text names the
    // field in that error. castView throws if the found view's type does not match the field.
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_add_new_back, "field 'ivUserAddNewBack'");
    target.ivUserAddNewBack = finder.castView(view, R.id.iv_user_add_new_back, "field 'ivUserAddNewBack'");
    view = finder.findRequiredView(source, R.id.tv_user_add_new_title, "field 'tvUserAddNewTitle'");
    target.tvUserAddNewTitle = finder.castView(view, R.id.tv_user_add_new_title, "field 'tvUserAddNewTitle'");
    view = finder.findRequiredView(source, R.id.tv_user_add_new_ok, "field 'tvUserAddNewOk'");
    target.tvUserAddNewOk = finder.castView(view, R.id.tv_user_add_new_ok, "field 'tvUserAddNewOk'");
    view = finder.findRequiredView(source, R.id.edit_user_add_new_name, "field 'editUserAddNewName'");
    target.editUserAddNewName = finder.castView(view, R.id.edit_user_add_new_name, "field 'editUserAddNewName'");
    view = finder.findRequiredView(source, R.id.edit_user_add_new_phone, "field 'editUserAddNewPhone'");
    target.editUserAddNewPhone = finder.castView(view, R.id.edit_user_add_new_phone, "field 'editUserAddNewPhone'");
    view = finder.findRequiredView(source, R.id.edit_user_add_new_address, "field 'editUserAddNewAddress'");
    target.editUserAddNewAddress = finder.castView(view, R.id.edit_user_add_new_address, "field 'editUserAddNewAddress'");
    view = finder.findRequiredView(source, R.id.edit_user_add_new_row, "field 'editUserAddNewRow'");
    target.editUserAddNewRow = finder.castView(view, R.id.edit_user_add_new_row, "field 'editUserAddNewRow'");
    view = finder.findRequiredView(source, R.id.cbox_user_add_new_setdefault, "field 'cboxUserAddNew'");
    target.cboxUserAddNew = finder.castView(view, R.id.cbox_user_add_new_setdefault, "field 'cboxUserAddNew'");
    view = finder.findRequiredView(source, R.id.ll_user_add_new_checkview, "field 'llUserAddCheckView'");
    target.llUserAddCheckView = finder.castView(view, R.id.ll_user_add_new_checkview, "field 'llUserAddCheckView'");
    // ll_name and ll_phone are short, general ids. They must resolve inside this activity's
    // layout, or bind fails when the screen opens.
    view = finder.findRequiredView(source, R.id.ll_name, "field 'llUserAddName'");
    target.llUserAddName = finder.castView(view, R.id.ll_name, "field 'llUserAddName'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llUserAddPhone'");
    target.llUserAddPhone = finder.castView(view, R.id.ll_phone, "field 'llUserAddPhone'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set. Any field added to bind must also be cleared here.
    target.ivUserAddNewBack = null;
    target.tvUserAddNewTitle = null;
    target.tvUserAddNewOk = null;
    target.editUserAddNewName = null;
    target.editUserAddNewPhone = null;
    target.editUserAddNewAddress = null;
    target.editUserAddNewRow = null;
    target.cboxUserAddNew = null;
    target.llUserAddCheckView = null;
    target.llUserAddName = null;
    target.llUserAddPhone = null;
  }
}
