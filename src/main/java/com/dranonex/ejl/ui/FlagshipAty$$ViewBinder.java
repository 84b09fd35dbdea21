/*
 * Wires the views of FlagshipAty's inflated layout into its fields and releases them again. bind
 * runs once per binding: for every field it finds the view with the matching resource id under
 * source, casts it to the field's declared type and stores it on target. unbind clears exactly the
 * same fields, so the two lists must stay in step whenever a bound field is added to or removed
 * from the activity.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

/**
 * The type parameter lets one binder serve FlagshipAty and any subclass, since it only touches
 * fields declared on FlagshipAty.
 */
public class FlagshipAty$$ViewBinder<T extends com.dranonex.ejl.ui.FlagshipAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required. findRequiredView fails when the id is absent from source, and castView
   * fails when the view found is not of the field's type. Each uses the quoted field description
   * in its message. Binding stops at the first failure, so later fields stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view local is reused for each lookup; only the cast result is kept.
    view = finder.findRequiredView(source, R.id.iv_flagship_back, "field 'ivFlagshipBack'");
    target.ivFlagshipBack = finder.castView(view, R.id.iv_flagship_back, "field 'ivFlagshipBack'");
    view = finder.findRequiredView(source, R.id.rtv_flagship_search, "field 'rtvFlagshipSearch'");
    target.rtvFlagshipSearch = finder.castView(view, R.id.rtv_flagship_search, "field 'rtvFlagshipSearch'");
    view = finder.findRequiredView(source, R.id.iv_go_share, "field 'ivGoShare'");
    target.ivGoShare = finder.castView(view, R.id.iv_go_share, "field 'ivGoShare'");
    view = finder.findRequiredView(source, R.id.iv_flagship_bg, "field 'ivFlagshipBg'");
    target.ivFlagshipBg = finder.castView(view, R.id.iv_flagship_bg, "field 'ivFlagshipBg'");
    view = finder.findRequiredView(source, R.id.tv_flagship_shop_name, "field 'tvFlagshipShopName'");
    target.tvFlagshipShopName = finder.castView(view, R.id.tv_flagship_shop_name, "field 'tvFlagshipShopName'");
    view = finder.findRequiredView(source, R.id.tv_flagship_sell_num, "field 'tvFlagshipSellNum'");
    target.tvFlagshipSellNum = finder.castView(view, R.id.tv_flagship_sell_num, "field 'tvFlagshipSellNum'");
    view = finder.findRequiredView(source, R.id.tv_home_dpsy, "field 'tvHomeDpsy'");
    target.tvHomeDpsy = finder.castView(view, R.id.tv_home_dpsy, "field 'tvHomeDpsy'");
    view = finder.findRequiredView(source, R.id.tv_home_qbsp, "field 'tvHomeQbsp'");
    target.tvHomeQbsp = finder.castView(view, R.id.tv_home_qbsp, "field 'tvHomeQbsp'");
    view = finder.findRequiredView(source, R.id.tv_home_spfl, "field 'tvHomeSpfl'");
    target.tvHomeSpfl = finder.castView(view, R.id.tv_home_spfl, "field 'tvHomeSpfl'");
    view = finder.findRequiredView(source, R.id.tv_home_ppzz, "field 'tvHomePpzz'");
    target.tvHomePpzz = finder.castView(view, R.id.tv_home_ppzz, "field 'tvHomePpzz'");
    view = finder.findRequiredView(source, R.id.lv_flagship_adlist, "field 'lvFlagshipAdlist'");
    target.lvFlagshipAdlist = finder.castView(view, R.id.lv_flagship_adlist, "field 'lvFlagshipAdlist'");
    view = finder.findRequiredView(source, R.id.gv_flagship_shoplist, "field 'gvFlagshipShoplist'");
    target.gvFlagshipShoplist = finder.castView(view, R.id.gv_flagship_shoplist, "field 'gvFlagshipShoplist'");
    view = finder.findRequiredView(source, R.id.civ_flagship_shopimg, "field 'civFlagshipShopimg'");
    target.civFlagshipShopimg = finder.castView(view, R.id.civ_flagship_shopimg, "field 'civFlagshipShopimg'");
    // The field name and its id are spelled differently; the description string follows the field
    // name, so an error points at rrlFlagshipImgUrl.
    view = finder.findRequiredView(source, R.id.rrl_flagship_imgrl, "field 'rrlFlagshipImgUrl'");
    target.rrlFlagshipImgUrl = finder.castView(view, R.id.rrl_flagship_imgrl, "field 'rrlFlagshipImgUrl'");
    view = finder.findRequiredView(source, R.id.rl_top1, "field 'rlFlagshipTop1'");
    target.rlFlagshipTop1 = finder.castView(view, R.id.rl_top1, "field 'rlFlagshipTop1'");
    view = finder.findRequiredView(source, R.id.tv_flagship_shop_follow_info, "field 'tvFlagshipShopFollowInfo'");
    target.tvFlagshipShopFollowInfo = finder.castView(view, R.id.tv_flagship_shop_follow_info, "field 'tvFlagshipShopFollowInfo'");
    // The follow control is bound as btnFlagshipShopFollow although its id begins with rtv; the
    // cast target type comes from the field declaration in FlagshipAty, here RoundTextView.
    view = finder.findRequiredView(source, R.id.rtv_flagship_shop_follow, "field 'btnFlagshipShopFollow'");
    target.btnFlagshipShopFollow = finder.castView(view, R.id.rtv_flagship_shop_follow, "field 'btnFlagshipShopFollow'");
    view = finder.findRequiredView(source, R.id.iv_flagship_type, "field 'ivFlagshipType'");
    target.ivFlagshipType = finder.castView(view, R.id.iv_flagship_type, "field 'ivFlagshipType'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.swipe_target, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.swipe_load_layout, "field 'swipeLoadLayout'");
    target.swipeLoadLayout = finder.castView(view, R.id.swipe_load_layout, "field 'swipeLoadLayout'");
  }

  /**
   * Nulling each field drops the target's references to the views so they are not held after
   * unbinding; from then on any use of these fields in the activity sees null.
   */
  @Override public void unbind(T target) {
    target.ivFlagshipBack = null;
    target.rtvFlagshipSearch = null;
    target.ivGoShare = null;
    target.ivFlagshipBg = null;
    target.tvFlagshipShopName = null;
    target.tvFlagshipSellNum = null;
    target.tvHomeDpsy = null;
    target.tvHomeQbsp = null;
    target.tvHomeSpfl = null;
    target.tvHomePpzz = null;
    target.lvFlagshipAdlist = null;
    target.gvFlagshipShoplist = null;
    target.civFlagshipShopimg = null;
    target.rrlFlagshipImgUrl = null;
    target.rlFlagshipTop1 = null;
    target.tvFlagshipShopFollowInfo = null;
    target.btnFlagshipShopFollow = null;
    target.ivFlagshipType = null;
    target.scrollView = null;
    target.swipeLoadLayout = null;
  }
}
