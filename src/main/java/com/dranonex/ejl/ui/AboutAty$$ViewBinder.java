/*
 * Binds the five views of the about screen into the target activity's fields, then clears them
 * again. bind looks up each view by id in the given source and casts it to the field's type.
 * unbind sets the same fields to null, so the views can be reached through these fields only
 * between the two calls.
 */
package com.dranonex.ejl.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;
import com.dranonex.ejl.widget.SimpleSettingBar;

public class AboutAty$$ViewBinder<T extends com.dranonex.ejl.ui.AboutAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, reporting the quoted field name, when the id is missing from the
    // source view, so every id below must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_user_about_back, "field 'ivUserAboutBack'");
    target.ivUserAboutBack = finder.castView(view, R.id.iv_user_about_back, "field 'ivUserAboutBack'");
    view = finder.findRequiredView(source, R.id.ss_user_center_lxwm, "field 'ssUserCenterLxwm'");
    target.ssUserCenterLxwm = finder.castView(view, R.id.ss_user_center_lxwm, "field 'ssUserCenterLxwm'");
    view = finder.findRequiredView(source, R.id.ss_user_center_yjfk, "field 'ssUserCenterYjfk'");
    target.ssUserCenterYjfk = finder.castView(view, R.id.ss_user_center_yjfk, "field 'ssUserCenterYjfk'");
    view = finder.findRequiredView(source, R.id.ss_user_center_jsxy, "field 'ssUserCenterJsxy'");
    target.ssUserCenterJsxy = finder.castView(view, R.id.ss_user_center_jsxy, "field 'ssUserCenterJsxy'");
    view = finder.findRequiredView(source, R.id.ss_user_center_zcsyq, "field 'ssUserCenterZcsyq'");
    target.ssUserCenterZcsyq = finder.castView(view, R.id.ss_user_center_zcsyq, "field 'ssUserCenterZcsyq'");
  }

  @Override
  public void unbind(T target) {
    target.ivUserAboutBack = null;
    target.ssUserCenterLxwm = null;
    target.ssUserCenterYjfk = null;
    target.ssUserCenterJsxy = null;
    target.ssUserCenterZcsyq = null;
  }
}
