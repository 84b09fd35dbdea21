/*
 * Connects the address list screen's back button, add button, list and empty-state text to an
 * AddressListAty's fields in bind, and clears them in unbind.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class AddressListAty$$ViewBinder<T extends AddressListAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type. A layout change that breaks a binding therefore shows up as soon as the screen
    // opens.
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_list_new_back, "field 'ivUserListNewBack'");
    target.ivUserListNewBack = finder.castView(view, R.id.iv_user_list_new_back, "field 'ivUserListNewBack'");
    view = finder.findRequiredView(source, R.id.tv_user_list_new_add, "field 'tvUserListNewAdd'");
    target.tvUserListNewAdd = finder.castView(view, R.id.tv_user_list_new_add, "field 'tvUserListNewAdd'");
    view = finder.findRequiredView(source, R.id.lv_user_list_new, "field 'lvUserListNew'");
    target.lvUserListNew = finder.castView(view, R.id.lv_user_list_new, "field 'lvUserListNew'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.ivUserListNewBack = null;
    target.tvUserListNewAdd = null;
    target.lvUserListNew = null;
    target.tvEmpty = null;
  }
}
