/*
 * Connects the back icon and the two upgrade option bars of UpgradeAty to their fields by view id.
 * findRequiredView reports an error naming the field when a view is missing, and unbind sets all
 * three fields back to null.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class UpgradeAty$$ViewBinder<T extends UpgradeAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_upgrade_left, "field 'ivUserUpgradeLeft'");
    target.ivUserUpgradeLeft = finder.castView(view, R.id.iv_user_upgrade_left, "field 'ivUserUpgradeLeft'");
    view = finder.findRequiredView(source, R.id.ss_user_upgrade_shoping, "field 'ssUserUpgradeShoping'");
    target.ssUserUpgradeShoping = finder.castView(view, R.id.ss_user_upgrade_shoping, "field 'ssUserUpgradeShoping'");
    view = finder.findRequiredView(source, R.id.ss_user_upgrade_o2o, "field 'ssUserUpgradeO2o'");
    target.ssUserUpgradeO2o = finder.castView(view, R.id.ss_user_upgrade_o2o, "field 'ssUserUpgradeO2o'");
  }

  @Override public void unbind(T target) {
    target.ivUserUpgradeLeft = null;
    target.ssUserUpgradeShoping = null;
    target.ssUserUpgradeO2o = null;
  }
}
