/*
 * Binds OrderEvaluateAty's back image, message field, OK button, three level radio buttons and
 * their radio group, and clears all seven in unbind.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class OrderEvaluateAty$$ViewBinder<T extends OrderEvaluateAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, which fails with the quoted field description when
   * the id is absent. castView then casts the view to the field's declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_order_evaluate_back, "field 'ivOrderEvaluateBack'");
    target.ivOrderEvaluateBack = finder.castView(view, R.id.iv_order_evaluate_back, "field 'ivOrderEvaluateBack'");
    view = finder.findRequiredView(source, R.id.edit_order_evaluate_msg, "field 'editOrderEvaluateMsg'");
    target.editOrderEvaluateMsg = finder.castView(view, R.id.edit_order_evaluate_msg, "field 'editOrderEvaluateMsg'");
    view = finder.findRequiredView(source, R.id.btn_order_evaluate_ok, "field 'btnOrderEvaluateOk'");
    target.btnOrderEvaluateOk = finder.castView(view, R.id.btn_order_evaluate_ok, "field 'btnOrderEvaluateOk'");
    // The three level buttons get fields of their own in addition to the group bound after them,
    // so each can be read or set directly.
    view = finder.findRequiredView(source, R.id.rb_order_evaluate_level_1, "field 'rbOrderEvaluateLevel1'");
    target.rbOrderEvaluateLevel1 = finder.castView(view, R.id.rb_order_evaluate_level_1, "field 'rbOrderEvaluateLevel1'");
    view = finder.findRequiredView(source, R.id.rb_order_evaluate_level_2, "field 'rbOrderEvaluateLevel2'");
    target.rbOrderEvaluateLevel2 = finder.castView(view, R.id.rb_order_evaluate_level_2, "field 'rbOrderEvaluateLevel2'");
    view = finder.findRequiredView(source, R.id.rb_order_evaluate_level_3, "field 'rbOrderEvaluateLevel3'");
    target.rbOrderEvaluateLevel3 = finder.castView(view, R.id.rb_order_evaluate_level_3, "field 'rbOrderEvaluateLevel3'");
    view = finder.findRequiredView(source, R.id.rgroup_order_evaluate_level, "field 'rgroupOrderEvaluateLevel'");
    target.rgroupOrderEvaluateLevel = finder.castView(view, R.id.rgroup_order_evaluate_level, "field 'rgroupOrderEvaluateLevel'");
  }

  /**
   * Nulls the seven fields in the order bind set them, so the activity keeps no view after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.ivOrderEvaluateBack = null;
    target.editOrderEvaluateMsg = null;
    target.btnOrderEvaluateOk = null;
    target.rbOrderEvaluateLevel1 = null;
    target.rbOrderEvaluateLevel2 = null;
    target.rbOrderEvaluateLevel3 = null;
    target.rgroupOrderEvaluateLevel = null;
  }
}
