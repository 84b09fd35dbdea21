/*
 * Binds O2oCheckoutCounterAty's back image, amount field and OK button by id, casting each to its
 * field's type.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class O2oCheckoutCounterAty$$ViewBinder<T extends O2oCheckoutCounterAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If any of the three ids is missing from the layout, bind fails with a message naming that
    // field.
    view = finder.findRequiredView(source, R.id.iv_o2o_pay_back, "field 'ivO2oPayBack'");
    target.ivO2oPayBack = finder.castView(view, R.id.iv_o2o_pay_back, "field 'ivO2oPayBack'");
    view = finder.findRequiredView(source, R.id.edit_o2o_pay_money, "field 'editO2oPayMoney'");
    target.editO2oPayMoney = finder.castView(view, R.id.edit_o2o_pay_money, "field 'editO2oPayMoney'");
    view = finder.findRequiredView(source, R.id.btn_o2o_pay_ok, "field 'btnO2oPayOk'");
    target.btnO2oPayOk = finder.castView(view, R.id.btn_o2o_pay_ok, "field 'btnO2oPayOk'");
  }

  /**
   * Clears the same three fields bind set, so the activity holds no views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.ivO2oPayBack = null;
    target.editO2oPayMoney = null;
    target.btnO2oPayOk = null;
  }
}
