/*
 * Binds twelve views of MyFactoryShopAty's layout to its fields through ButterKnife and clears
 * them again on unbind. Several field names differ from their ids: iv_my_flagshishop_left fills
 * back, im_my_flagshishop_layout fills iv_sign, myGridview1 and myGridview2 fill gridview1 and
 * gridview2, and swipe_target fills scrollView.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class MyFactoryShopAty$$ViewBinder<T extends MyFactoryShopAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids fails here, naming the quoted
   * field, instead of leaving that field null for the activity to use later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView returns the view typed to the target field, so a view of the wrong class under one
    // of these ids also fails at this point.
    view = finder.findRequiredView(source, R.id.iv_my_flagshishop_left, "field 'back'");
    target.back = finder.castView(view, R.id.iv_my_flagshishop_left, "field 'back'");
    view = finder.findRequiredView(source, R.id.im_my_flagshishop_layout, "field 'iv_sign'");
    target.iv_sign = finder.castView(view, R.id.im_my_flagshishop_layout, "field 'iv_sign'");
    view = finder.findRequiredView(source, R.id.shop_avast, "field 'shop_avast'");
    target.shop_avast = finder.castView(view, R.id.shop_avast, "field 'shop_avast'");
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shop_name'");
    target.shop_name = finder.castView(view, R.id.shop_name, "field 'shop_name'");
    view = finder.findRequiredView(source, R.id.shop_phone, "field 'shop_phone'");
    target.shop_phone = finder.castView(view, R.id.shop_phone, "field 'shop_phone'");
    view = finder.findRequiredView(source, R.id.myGridview1, "field 'gridview1'");
    target.gridview1 = finder.castView(view, R.id.myGridview1, "field 'gridview1'");
    view = finder.findRequiredView(source, R.id.myGridview2, "field 'gridview2'");
    target.gridview2 = finder.castView(view, R.id.myGridview2, "field 'gridview2'");
    view = finder.findRequiredView(source, R.id.lv_myGrid_1, "field 'lv_myGrid_1'");
    target.lv_myGrid_1 = finder.castView(view, R.id.lv_myGrid_1, "field 'lv_myGrid_1'");
    view = finder.findRequiredView(source, R.id.lv_myGrid_2, "field 'lv_myGrid_2'");
    target.lv_myGrid_2 = finder.castView(view, R.id.lv_myGrid_2, "field 'lv_myGrid_2'");
    view = finder.findRequiredView(source, R.id.tv_my_flagshishop_title, "field 'tv_Title'");
    target.tv_Title = finder.castView(view, R.id.tv_my_flagshishop_title, "field 'tv_Title'");
    view = finder.findRequiredView(source, R.id.swipe_load_layout, "field 'swipeLoadLayout'");
    target.swipeLoadLayout = finder.castView(view, R.id.swipe_load_layout, "field 'swipeLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.swipe_target, "field 'scrollView'");
  }

  /**
   * Resets to null the same twelve fields that bind filled, so the activity keeps no references to
   * its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.iv_sign = null;
    target.shop_avast = null;
    target.shop_name = null;
    target.shop_phone = null;
    target.gridview1 = null;
    target.gridview2 = null;
    target.lv_myGrid_1 = null;
    target.lv_myGrid_2 = null;
    target.tv_Title = null;
    target.swipeLoadLayout = null;
    target.scrollView = null;
  }
}
