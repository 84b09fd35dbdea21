/*
 * Copies three views from the layout into an MShopIncomeDetailAty through ButterKnife's finder,
 * and clears those fields on unbind so the activity no longer holds the views.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class MShopIncomeDetailAty$$ViewBinder<T extends MShopIncomeDetailAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up as a required view and cast to its field's type. The quoted field name
   * labels the error raised when a view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_my_income_title, "field 'tvMyIncomeTitle'");
    target.tvMyIncomeTitle = finder.castView(view, R.id.tv_my_income_title, "field 'tvMyIncomeTitle'");
    view = finder.findRequiredView(source, R.id.viewpagers, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpagers, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.iv_my_income_back, "field 'mBackImage'");
    target.mBackImage = finder.castView(view, R.id.iv_my_income_back, "field 'mBackImage'");
  }

  @Override public void unbind(T target) {
    target.tvMyIncomeTitle = null;
    target.viewpager = null;
    target.mBackImage = null;
  }
}
