/*
 * Fills the user-center "more" screen's view fields on the activity and clears them again. bind
 * looks up each view by resource id in source through the ButterKnife Finder, casts it to the
 * field's type and stores it on target. unbind resets the same ten fields to null. Each
 * description string names its field so that a missing or wrongly typed view can be reported by
 * field name.
 */
package com.dranonex.ejl.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;
import com.dranonex.ejl.widget.SimpleSettingBar;

public class UserCenterMoreAty$$ViewBinder<T extends UserCenterMoreAty> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView is the required form of lookup, so a layout without one of these ids makes
   * binding fail instead of leaving a null field. doMainUI in the activity depends on this,
   * because it sets click listeners on every field without null checks.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One view variable is reused for every lookup. Each cast must repeat the id and description
    // of the lookup just above it, so changing an id means editing both calls.
    view = finder.findRequiredView(source, R.id.iv_user_center_more_back, "field 'ivUserCenterMoreBack'");
    target.ivUserCenterMoreBack = finder.castView(view, R.id.iv_user_center_more_back, "field 'ivUserCenterMoreBack'");
    view = finder.findRequiredView(source, R.id.ss_user_center_more_grzl, "field 'ssUserCenterMoreGrzl'");
    target.ssUserCenterMoreGrzl = finder.castView(view, R.id.ss_user_center_more_grzl, "field 'ssUserCenterMoreGrzl'");
    view = finder.findRequiredView(source, R.id.ss_user_center_more_shdz, "field 'ssUserCenterMoreShdz'");
    target.ssUserCenterMoreShdz = finder.castView(view, R.id.ss_user_center_more_shdz, "field 'ssUserCenterMoreShdz'");
    view = finder.findRequiredView(source, R.id.ss_user_center_more_xgmm, "field 'ssUserCenterMoreXgmm'");
    target.ssUserCenterMoreXgmm = finder.castView(view, R.id.ss_user_center_more_xgmm, "field 'ssUserCenterMoreXgmm'");
    view = finder.findRequiredView(source, R.id.ss_user_center_more_gywm, "field 'ssUserCenterMoreGywm'");
    target.ssUserCenterMoreGywm = finder.castView(view, R.id.ss_user_center_more_gywm, "field 'ssUserCenterMoreGywm'");
    view = finder.findRequiredView(source, R.id.ss_user_center_more_kfzx, "field 'ssUserCenterMoreKfzx'");
    target.ssUserCenterMoreKfzx = finder.castView(view, R.id.ss_user_center_more_kfzx, "field 'ssUserCenterMoreKfzx'");
    view = finder.findRequiredView(source, R.id.ss_user_center_more_yhxy, "field 'ssUserCenterMoreYhxy'");
    target.ssUserCenterMoreYhxy = finder.castView(view, R.id.ss_user_center_more_yhxy, "field 'ssUserCenterMoreYhxy'");
    view = finder.findRequiredView(source, R.id.ss_user_center_more_sjrj, "field 'ssUserCenterMoreSjrj'");
    target.ssUserCenterMoreSjrj = finder.castView(view, R.id.ss_user_center_more_sjrj, "field 'ssUserCenterMoreSjrj'");
    // The description keeps the field's underscore name exactly as declared, since it identifies
    // that field in error messages.
    view = finder.findRequiredView(source, R.id.ss_user_center_gongsi, "field 'ss_user_center_gongsi'");
    target.ss_user_center_gongsi = finder.castView(view, R.id.ss_user_center_gongsi, "field 'ss_user_center_gongsi'");
    view = finder.findRequiredView(source, R.id.btn_center_more_outload, "field 'btnUserCenterMoreOutLoad'");
    target.btnUserCenterMoreOutLoad = finder.castView(view, R.id.btn_center_more_outload, "field 'btnUserCenterMoreOutLoad'");
  }

  /**
   * This must clear exactly the fields that bind assigned. A new binding needs its reset here, or
   * the activity keeps a view reference after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivUserCenterMoreBack = null;
    target.ssUserCenterMoreGrzl = null;
    target.ssUserCenterMoreShdz = null;
    target.ssUserCenterMoreXgmm = null;
    target.ssUserCenterMoreGywm = null;
    target.ssUserCenterMoreKfzx = null;
    target.ssUserCenterMoreYhxy = null;
    target.ssUserCenterMoreSjrj = null;
    target.ss_user_center_gongsi = null;
    target.btnUserCenterMoreOutLoad = null;
  }
}
