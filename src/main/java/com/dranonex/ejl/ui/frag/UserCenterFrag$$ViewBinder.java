/*
 * Binds each view of the user center layout to the matching field of a UserCenterFrag, and later
 * clears those fields again. bind looks up each view by its resource id in the given source and
 * assigns it to the target. unbind sets the same seventeen fields back to null, so a field added
 * to one method must also be added to the other.
 */
package com.dranonex.ejl.ui.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;
import com.dranonex.ejl.widget.SimpleSettingBar;

/**
 * The type bound T lets the same binder serve UserCenterFrag and any subclass of it. The fields it
 * writes are the package-private ones declared in UserCenterFrag.
 */
public class UserCenterFrag$$ViewBinder<T extends UserCenterFrag> implements ButterKnife.ViewBinder<T> {
  /**
   * For each view, findRequiredView looks up the id in source, and castView converts the result to
   * the field's declared type. The quoted string names the field, so a failed lookup or cast can
   * report which binding broke.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each found view is only needed until it is cast
    // and stored.
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_center_back, "field 'ivUserCenterBack'");
    target.ivUserCenterBack = finder.castView(view, R.id.iv_user_center_back, "field 'ivUserCenterBack'");
    view = finder.findRequiredView(source, R.id.iv_user_center_more, "field 'ivUserCenterMore'");
    target.ivUserCenterMore = finder.castView(view, R.id.iv_user_center_more, "field 'ivUserCenterMore'");
    // civUserCenterUserpic is declared as a plain ImageView, so castView only needs the found view
    // to be an ImageView or a subclass of it.
    view = finder.findRequiredView(source, R.id.civ_user_center_userpic, "field 'civUserCenterUserpic'");
    target.civUserCenterUserpic = finder.castView(view, R.id.civ_user_center_userpic, "field 'civUserCenterUserpic'");
    view = finder.findRequiredView(source, R.id.tv_user_center_username, "field 'tvUserCenterUsername'");
    target.tvUserCenterUsername = finder.castView(view, R.id.tv_user_center_username, "field 'tvUserCenterUsername'");
    view = finder.findRequiredView(source, R.id.tv_user_center_usertype, "field 'tvUserCenterUsertype'");
    target.tvUserCenterUsertype = finder.castView(view, R.id.tv_user_center_usertype, "field 'tvUserCenterUsertype'");
    view = finder.findRequiredView(source, R.id.tv_user_center_userstate, "field 'tvUserCenterUserstate'");
    target.tvUserCenterUserstate = finder.castView(view, R.id.tv_user_center_userstate, "field 'tvUserCenterUserstate'");
    view = finder.findRequiredView(source, R.id.ll_user_center_landinfo, "field 'llUserCenterLandinfo'");
    target.llUserCenterLandinfo = finder.castView(view, R.id.ll_user_center_landinfo, "field 'llUserCenterLandinfo'");
    view = finder.findRequiredView(source, R.id.ss_user_center_xxgg, "field 'ssUserCenterXxgg'");
    target.ssUserCenterXxgg = finder.castView(view, R.id.ss_user_center_xxgg, "field 'ssUserCenterXxgg'");
    view = finder.findRequiredView(source, R.id.ss_user_center_wddd, "field 'ssUserCenterWddd'");
    target.ssUserCenterWddd = finder.castView(view, R.id.ss_user_center_wddd, "field 'ssUserCenterWddd'");
    view = finder.findRequiredView(source, R.id.ss_user_center_wysj, "field 'ssUserCenterWysj'");
    target.ssUserCenterWysj = finder.castView(view, R.id.ss_user_center_wysj, "field 'ssUserCenterWysj'");
    view = finder.findRequiredView(source, R.id.ss_user_center_czsc, "field 'ssUserCenterCzsc'");
    target.ssUserCenterCzsc = finder.castView(view, R.id.ss_user_center_czsc, "field 'ssUserCenterCzsc'");
    view = finder.findRequiredView(source, R.id.ss_user_center_ewm, "field 'ssUserCenterEwm'");
    target.ssUserCenterEwm = finder.castView(view, R.id.ss_user_center_ewm, "field 'ssUserCenterEwm'");
    view = finder.findRequiredView(source, R.id.ss_user_center_favorites, "field 'ssUserCenterFavorites'");
    target.ssUserCenterFavorites = finder.castView(view, R.id.ss_user_center_favorites, "field 'ssUserCenterFavorites'");
    view = finder.findRequiredView(source, R.id.iv_user_center_camera, "field 'ivUserCenterCamera'");
    target.ivUserCenterCamera = finder.castView(view, R.id.iv_user_center_camera, "field 'ivUserCenterCamera'");
    view = finder.findRequiredView(source, R.id.ss_user_center_income, "field 'ssUserCenterIncome'");
    target.ssUserCenterIncome = finder.castView(view, R.id.ss_user_center_income, "field 'ssUserCenterIncome'");
    // The last two fields keep their underscore names, so the description strings name them
    // exactly as declared.
    view = finder.findRequiredView(source, R.id.ss_user_xiaji, "field 'ss_user_xiaji'");
    target.ss_user_xiaji = finder.castView(view, R.id.ss_user_xiaji, "field 'ss_user_xiaji'");
    view = finder.findRequiredView(source, R.id.ss_user_center_my_hezuo, "field 'ss_user_center_my_hezuo'");
    target.ss_user_center_my_hezuo = finder.castView(view, R.id.ss_user_center_my_hezuo, "field 'ss_user_center_my_hezuo'");
  }

  /**
   * Dropping the references keeps the fragment from holding stale views once its layout is gone.
   * After this call, any code that reads these fields sees null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.ivUserCenterBack = null;
    target.ivUserCenterMore = null;
    target.civUserCenterUserpic = null;
    target.tvUserCenterUsername = null;
    target.tvUserCenterUsertype = null;
    target.tvUserCenterUserstate = null;
    target.llUserCenterLandinfo = null;
    target.ssUserCenterXxgg = null;
    target.ssUserCenterWddd = null;
    target.ssUserCenterWysj = null;
    target.ssUserCenterCzsc = null;
    target.ssUserCenterEwm = null;
    target.ssUserCenterFavorites = null;
    target.ivUserCenterCamera = null;
    target.ssUserCenterIncome = null;
    target.ss_user_xiaji = null;
    target.ss_user_center_my_hezuo = null;
  }
}
