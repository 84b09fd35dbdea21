/*
 * Fills O2oOrderFrag's back icon, tab strip and pager fields from the views with matching ids in
 * the given source via ButterKnife, and nulls them in unbind. Every lookup is required, so a
 * layout lacking any of the three ids fails at bind time with an error naming the field.
 */
package com.dranonex.ejl.ui.frag;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class O2oOrderFrag$$ViewBinder<T extends com.dranonex.ejl.ui.frag.O2oOrderFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_frag_micro_o2o_back, "field 'ivFragMicroO2oBack'");
    target.ivFragMicroO2oBack = finder.castView(view, R.id.iv_frag_micro_o2o_back, "field 'ivFragMicroO2oBack'");
    view = finder.findRequiredView(source, R.id.psts_frag_micro_o2o, "field 'pstsFragMicroO2o'");
    target.pstsFragMicroO2o = finder.castView(view, R.id.psts_frag_micro_o2o, "field 'pstsFragMicroO2o'");
    view = finder.findRequiredView(source, R.id.vpager_frag_micro_o2o_content, "field 'vpagerFragMicroO2oContent'");
    target.vpagerFragMicroO2oContent = finder.castView(view, R.id.vpager_frag_micro_o2o_content, "field 'vpagerFragMicroO2oContent'");
  }

  @Override
  public void unbind(T target) {
    target.ivFragMicroO2oBack = null;
    target.pstsFragMicroO2o = null;
    target.vpagerFragMicroO2oContent = null;
  }
}
