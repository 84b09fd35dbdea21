/*
 * Binds the three annotated views of the income screen from their ids into the target's fields,
 * and sets them to null on unbind. The header views are looked up by the activity itself in its
 * inflated header layout.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class MyInComeAty$$ViewBinder<T extends com.dranonex.ejl.ui.MyInComeAty>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_my_income_back, "field 'ivMyIncomeBack'");
		target.ivMyIncomeBack = finder.castView(view, R.id.iv_my_income_back, "field 'ivMyIncomeBack'");
		view = finder.findRequiredView(source, R.id.tv_my_income_detail, "field 'tvMyIncomeDetail'");
		target.tvMyIncomeDetail = finder.castView(view, R.id.tv_my_income_detail, "field 'tvMyIncomeDetail'");
		view = finder.findRequiredView(source, R.id.recy_income, "field 'recyIncome'");
		target.recyIncome = finder.castView(view, R.id.recy_income, "field 'recyIncome'");
	}

	/**
	 * Clears exactly the three fields that bind sets.
	 */
	@Override
	public void unbind(T target) {
		target.ivMyIncomeBack = null;
		target.tvMyIncomeDetail = null;
		target.recyIncome = null;
	}
}
