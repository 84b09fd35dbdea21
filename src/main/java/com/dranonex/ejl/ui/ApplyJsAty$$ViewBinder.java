/*
 * Wires the settlement screen's views into an ApplyJsAty instance and releases them again. bind
 * looks up each of the nine views by resource id in the given source and stores it on the target,
 * cast to the field's declared type. unbind sets the same nine fields back to null. bind must run
 * before the activity touches any of these fields.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class ApplyJsAty$$ViewBinder<T extends ApplyJsAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, which takes a description naming the field so that
   * a missing id can be reported against it. castView then converts the plain View to the field's
   * type, so the layout's widget kinds must match the ImageView, TextView, EditText and Button
   * types declared in ApplyJsAty.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_myincome_applay_js_back, "field 'ivMyincomeApplayJsBack'");
    target.ivMyincomeApplayJsBack = finder.castView(view, R.id.iv_myincome_applay_js_back, "field 'ivMyincomeApplayJsBack'");
    view = finder.findRequiredView(source, R.id.tv_myincome_apply_bank, "field 'tvMyincomeApplyBank'");
    target.tvMyincomeApplyBank = finder.castView(view, R.id.tv_myincome_apply_bank, "field 'tvMyincomeApplyBank'");
    view = finder.findRequiredView(source, R.id.tv_myincome_apply_card, "field 'tvMyincomeApplyCard'");
    target.tvMyincomeApplyCard = finder.castView(view, R.id.tv_myincome_apply_card, "field 'tvMyincomeApplyCard'");
    view = finder.findRequiredView(source, R.id.tv_myincome_apply_total, "field 'tvMyincomeApplyTotal'");
    target.tvMyincomeApplyTotal = finder.castView(view, R.id.tv_myincome_apply_total, "field 'tvMyincomeApplyTotal'");
    view = finder.findRequiredView(source, R.id.edit_myincome_apply_js, "field 'editMyincomeApplyJs'");
    target.editMyincomeApplyJs = finder.castView(view, R.id.edit_myincome_apply_js, "field 'editMyincomeApplyJs'");
    view = finder.findRequiredView(source, R.id.tv_myincome_apply_cost, "field 'tvMyincomeApplyCost'");
    target.tvMyincomeApplyCost = finder.castView(view, R.id.tv_myincome_apply_cost, "field 'tvMyincomeApplyCost'");
    view = finder.findRequiredView(source, R.id.tv_myincome_apply_cost_num, "field 'tvMyincomeApplyCostNum'");
    target.tvMyincomeApplyCostNum = finder.castView(view, R.id.tv_myincome_apply_cost_num, "field 'tvMyincomeApplyCostNum'");
    view = finder.findRequiredView(source, R.id.tv_myincome_apply_type, "field 'tvMyincomeApplyType'");
    target.tvMyincomeApplyType = finder.castView(view, R.id.tv_myincome_apply_type, "field 'tvMyincomeApplyType'");
    view = finder.findRequiredView(source, R.id.btn_myincome_apply_ok, "field 'btnMyincomeApplyOk'");
    target.btnMyincomeApplyOk = finder.castView(view, R.id.btn_myincome_apply_ok, "field 'btnMyincomeApplyOk'");
  }

  /**
   * Drops the view references so the target no longer holds them; any later use of these fields in
   * ApplyJsAty would meet null.
   */
  @Override public void unbind(T target) {
    target.ivMyincomeApplayJsBack = null;
    target.tvMyincomeApplyBank = null;
    target.tvMyincomeApplyCard = null;
    target.tvMyincomeApplyTotal = null;
    target.editMyincomeApplyJs = null;
    target.tvMyincomeApplyCost = null;
    target.tvMyincomeApplyCostNum = null;
    target.tvMyincomeApplyType = null;
    target.btnMyincomeApplyOk = null;
  }
}
