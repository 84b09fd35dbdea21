/*
 * Wires each view field of FactoryShoppAty to the view with the matching resource id, and clears
 * those fields again on unbind. bind looks up every id in the given source and casts it to the
 * field's type. unbind sets the same thirteen fields back to null, so the two methods must name
 * the same set of fields.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

// Generated code from Butter Knife. Do not modify!
public class FactoryShoppAty$$ViewBinder<T extends FactoryShoppAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Pairs findRequiredView with castView for every field. The quoted description names the field
   * in the exception thrown when a required id is missing from the source or has the wrong view
   * type, so one bad id stops binding partway. The target's fields are package-private, which lets
   * this class in the same package assign them directly.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_flagshishop_left, "field 'back'");
    target.back = finder.castView(view, R.id.iv_flagshishop_left, "field 'back'");
    view = finder.findRequiredView(source, R.id.im_shopsigns_layout, "field 'iv_sign'");
    target.iv_sign = finder.castView(view, R.id.im_shopsigns_layout, "field 'iv_sign'");
    view = finder.findRequiredView(source, R.id.shop_avast, "field 'shop_avast'");
    target.shop_avast = finder.castView(view, R.id.shop_avast, "field 'shop_avast'");
    view = finder.findRequiredView(source, R.id.gridViewForScrollView1, "field 'gridViewForScrollView1'");
    target.gridViewForScrollView1 = finder.castView(view, R.id.gridViewForScrollView1, "field 'gridViewForScrollView1'");
    view = finder.findRequiredView(source, R.id.gridViewForScrollView2, "field 'gridViewForScrollView2'");
    target.gridViewForScrollView2 = finder.castView(view, R.id.gridViewForScrollView2, "field 'gridViewForScrollView2'");
    view = finder.findRequiredView(source, R.id.gridViewForScrollView3, "field 'gridViewForScrollView3'");
    target.gridViewForScrollView3 = finder.castView(view, R.id.gridViewForScrollView3, "field 'gridViewForScrollView3'");
    view = finder.findRequiredView(source, R.id.lv_gr1, "field 'lv_gr1'");
    target.lv_gr1 = finder.castView(view, R.id.lv_gr1, "field 'lv_gr1'");
    view = finder.findRequiredView(source, R.id.lv_gr2, "field 'lv_gr2'");
    target.lv_gr2 = finder.castView(view, R.id.lv_gr2, "field 'lv_gr2'");
    view = finder.findRequiredView(source, R.id.lv_gr3, "field 'lv_gr3'");
    target.lv_gr3 = finder.castView(view, R.id.lv_gr3, "field 'lv_gr3'");
    view = finder.findRequiredView(source, R.id.swipe_load_layout, "field 'swipeLoadLayout'");
    target.swipeLoadLayout = finder.castView(view, R.id.swipe_load_layout, "field 'swipeLoadLayout'");
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'iv_phone'");
    target.iv_phone = finder.castView(view, R.id.iv_phone, "field 'iv_phone'");
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'iv_collect'");
    target.iv_collect = finder.castView(view, R.id.iv_collect, "field 'iv_collect'");
    view = finder.findRequiredView(source, R.id.tv_flagshishop_title, "field 'tv_Title'");
    target.tv_Title = finder.castView(view, R.id.tv_flagshishop_title, "field 'tv_Title'");
  }

  /**
   * Drops every view reference bound above so the activity no longer holds its views. The fields
   * set here must match the list in bind, or a view stays referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.iv_sign = null;
    target.shop_avast = null;
    target.gridViewForScrollView1 = null;
    target.gridViewForScrollView2 = null;
    target.gridViewForScrollView3 = null;
    target.lv_gr1 = null;
    target.lv_gr2 = null;
    target.lv_gr3 = null;
    target.swipeLoadLayout = null;
    target.iv_phone = null;
    target.iv_collect = null;
    target.tv_Title = null;
  }
}
