/*
 * Connects the apply form's six widgets to the activity's fields by resource id and later clears
 * them. bind looks up each id in the given source and casts the view to the field's type.
 * findRequiredView throws if an id is absent, so the layout must contain all six views before bind
 * runs. unbind sets each field back to null so the activity no longer holds the views.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class BrandCopnAty$$ViewBinder<T extends BrandCopnAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field, so a missing or mistyped view can be traced from the error
    // message.
    view = finder.findRequiredView(source, R.id.iv_brand_copn_back, "field 'iv_brand_copn_back'");
    target.iv_brand_copn_back = finder.castView(view, R.id.iv_brand_copn_back, "field 'iv_brand_copn_back'");
    view = finder.findRequiredView(source, R.id.edit_brand_copn_name, "field 'edit_brand_copn_name'");
    target.edit_brand_copn_name = finder.castView(view, R.id.edit_brand_copn_name, "field 'edit_brand_copn_name'");
    view = finder.findRequiredView(source, R.id.edit_brand_copn_phone, "field 'edit_brand_copn_phone'");
    target.edit_brand_copn_phone = finder.castView(view, R.id.edit_brand_copn_phone, "field 'edit_brand_copn_phone'");
    view = finder.findRequiredView(source, R.id.edit_brand_copn_idcard, "field 'edit_brand_copn_idcard'");
    target.edit_brand_copn_idcard = finder.castView(view, R.id.edit_brand_copn_idcard, "field 'edit_brand_copn_idcard'");
    view = finder.findRequiredView(source, R.id.edit_brand_copn_qiye_name, "field 'edit_brand_copn_qiye_name'");
    target.edit_brand_copn_qiye_name = finder.castView(view, R.id.edit_brand_copn_qiye_name, "field 'edit_brand_copn_qiye_name'");
    view = finder.findRequiredView(source, R.id.bt_brand_copn_tijiao, "field 'bt_brand_copn_tijiao'");
    target.bt_brand_copn_tijiao = finder.castView(view, R.id.bt_brand_copn_tijiao, "field 'bt_brand_copn_tijiao'");
  }

  @Override public void unbind(T target) {
    target.iv_brand_copn_back = null;
    target.edit_brand_copn_name = null;
    target.edit_brand_copn_phone = null;
    target.edit_brand_copn_idcard = null;
    target.edit_brand_copn_qiye_name = null;
    target.bt_brand_copn_tijiao = null;
  }
}
