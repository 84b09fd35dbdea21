/*
 * Binds RefundAty's back image, reason field and OK button by id and nulls them in unbind.
 * RefundAty's click handling and applyRefund read these fields directly.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class RefundAty$$ViewBinder<T extends RefundAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a mismatched widget type fails here with a message naming the field.
    view = finder.findRequiredView(source, R.id.iv_order_refund_back, "field 'ivOrderRefundBack'");
    target.ivOrderRefundBack = finder.castView(view, R.id.iv_order_refund_back, "field 'ivOrderRefundBack'");
    view = finder.findRequiredView(source, R.id.edit_order_refund_reason, "field 'editOrderRefundReason'");
    target.editOrderRefundReason = finder.castView(view, R.id.edit_order_refund_reason, "field 'editOrderRefundReason'");
    view = finder.findRequiredView(source, R.id.btn_order_refund_ok, "field 'btnOrderRefundOk'");
    target.btnOrderRefundOk = finder.castView(view, R.id.btn_order_refund_ok, "field 'btnOrderRefundOk'");
  }

  /**
   * Clears exactly the three fields bind set.
   */
  @Override
  public void unbind(T target) {
    target.ivOrderRefundBack = null;
    target.editOrderRefundReason = null;
    target.btnOrderRefundOk = null;
  }
}
