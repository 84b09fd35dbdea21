/*
 * Binds ProfitCumulativeDetailsAty's title label, detail label and back icon from source by id,
 * casting each view into its field; unbind nulls the same three fields. The detail label's id
 * fills the field named tvFendian, and each quoted name labels the error raised if its view is
 * missing.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class ProfitCumulativeDetailsAty$$ViewBinder<T extends com.dranonex.ejl.ui.ProfitCumulativeDetailsAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_my_income_title, "field 'tvMyIncomeTitle'");
    target.tvMyIncomeTitle = finder.castView(view, R.id.tv_my_income_title, "field 'tvMyIncomeTitle'");
    view = finder.findRequiredView(source, R.id.tv_my_income_detail, "field 'tvFendian'");
    target.tvFendian = finder.castView(view, R.id.tv_my_income_detail, "field 'tvFendian'");
    view = finder.findRequiredView(source, R.id.iv_my_income_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_my_income_back, "field 'ivBack'");
  }

  @Override public void unbind(T target) {
    target.tvMyIncomeTitle = null;
    target.tvFendian = null;
    target.ivBack = null;
  }
}
