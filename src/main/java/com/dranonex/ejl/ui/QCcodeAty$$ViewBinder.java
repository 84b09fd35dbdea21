/*
 * Fills QCcodeAty's back icon, code image, share label and name label by looking up each id in
 * source and casting the view into its field. A missing id stops binding with an error that names
 * the field. unbind sets all four fields to null, after which the activity must not use them.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class QCcodeAty$$ViewBinder<T extends com.dranonex.ejl.ui.QCcodeAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_qccode_back, "field 'ivQccodeBack'");
    target.ivQccodeBack = finder.castView(view, R.id.iv_qccode_back, "field 'ivQccodeBack'");
    view = finder.findRequiredView(source, R.id.iv_qccode_code, "field 'ivQccodeCode'");
    target.ivQccodeCode = finder.castView(view, R.id.iv_qccode_code, "field 'ivQccodeCode'");
    view = finder.findRequiredView(source, R.id.tv_qccode_share, "field 'tvQccodeShare'");
    target.tvQccodeShare = finder.castView(view, R.id.tv_qccode_share, "field 'tvQccodeShare'");
    view = finder.findRequiredView(source, R.id.tv_qccode_name, "field 'tvQccodeName'");
    target.tvQccodeName = finder.castView(view, R.id.tv_qccode_name, "field 'tvQccodeName'");
  }

  @Override public void unbind(T target) {
    target.ivQccodeBack = null;
    target.ivQccodeCode = null;
    target.tvQccodeShare = null;
    target.tvQccodeName = null;
  }
}
