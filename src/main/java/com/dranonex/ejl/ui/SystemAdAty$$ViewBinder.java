/*
 * Looks up the back icon, toolbar, tab strip and pager of SystemAdAty by id and assigns each one
 * to its matching field. ButterKnife's findRequiredView reports an error naming the field whenever
 * a view is absent from the layout.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class SystemAdAty$$ViewBinder<T extends SystemAdAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_system_ad_back, "field 'ivSystemAdBack'");
    target.ivSystemAdBack = finder.castView(view, R.id.iv_system_ad_back, "field 'ivSystemAdBack'");
    view = finder.findRequiredView(source, R.id.toolbar_system_ad, "field 'toolbarSystemAd'");
    target.toolbarSystemAd = finder.castView(view, R.id.toolbar_system_ad, "field 'toolbarSystemAd'");
    view = finder.findRequiredView(source, R.id.psts_system_ad_top, "field 'pstsSystemAdTop'");
    target.pstsSystemAdTop = finder.castView(view, R.id.psts_system_ad_top, "field 'pstsSystemAdTop'");
    view = finder.findRequiredView(source, R.id.vpager_system_ad_content, "field 'vpagerSystemAdContent'");
    target.vpagerSystemAdContent = finder.castView(view, R.id.vpager_system_ad_content, "field 'vpagerSystemAdContent'");
  }

  /**
   * Clears exactly the four references set in bind, so the activity no longer points at its views
   * after unbinding. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.ivSystemAdBack = null;
    target.toolbarSystemAd = null;
    target.pstsSystemAdTop = null;
    target.vpagerSystemAdContent = null;
  }
}
