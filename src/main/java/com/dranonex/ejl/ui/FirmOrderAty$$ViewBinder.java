/*
 * Connects each view field of FirmOrderAty to the view with the matching layout id. It uses
 * ButterKnife's Finder to look the view up in a given source, casts it to the field's type, and
 * clears those same fields again on unbind. bind must run before the activity touches any of these
 * fields, because doMainUI reads them straight away.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

/**
 * The type bound T lets this binder serve FirmOrderAty or any subclass of it.
 */
public class FirmOrderAty$$ViewBinder<T extends FirmOrderAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each result is cast and stored before the next
    // lookup overwrites it.
    View view;
    // findRequiredView fails with an error that names the quoted field when the layout lacks the
    // id, so a missing view surfaces at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.iv_shop_firm_order_back, "field 'ivShopFirmOrderBack'");
    target.ivShopFirmOrderBack = finder.castView(view, R.id.iv_shop_firm_order_back, "field 'ivShopFirmOrderBack'");
    view = finder.findRequiredView(source, R.id.tv_shop_firm_order_name, "field 'tvShopFirmOrderName'");
    target.tvShopFirmOrderName = finder.castView(view, R.id.tv_shop_firm_order_name, "field 'tvShopFirmOrderName'");
    view = finder.findRequiredView(source, R.id.tv_shop_firm_order_phone, "field 'tvShopFirmOrderPhone'");
    target.tvShopFirmOrderPhone = finder.castView(view, R.id.tv_shop_firm_order_phone, "field 'tvShopFirmOrderPhone'");
    view = finder.findRequiredView(source, R.id.tv_shop_firm_order_address, "field 'tvShopFirmOrderAddress'");
    target.tvShopFirmOrderAddress = finder.castView(view, R.id.tv_shop_firm_order_address, "field 'tvShopFirmOrderAddress'");
    // The id and the field name differ here and for the check text below. The quoted description
    // always names the field, not the id.
    view = finder.findRequiredView(source, R.id.lv_shop_firm_order_layout, "field 'lvShopFirmOrder'");
    target.lvShopFirmOrder = finder.castView(view, R.id.lv_shop_firm_order_layout, "field 'lvShopFirmOrder'");
    view = finder.findRequiredView(source, R.id.tv_shop_firm_order_total_num, "field 'tvShopFirmOrderTotalNum'");
    target.tvShopFirmOrderTotalNum = finder.castView(view, R.id.tv_shop_firm_order_total_num, "field 'tvShopFirmOrderTotalNum'");
    view = finder.findRequiredView(source, R.id.tv_shop_firm_order_price, "field 'tvShopFirmOrderPrice'");
    target.tvShopFirmOrderPrice = finder.castView(view, R.id.tv_shop_firm_order_price, "field 'tvShopFirmOrderPrice'");
    view = finder.findRequiredView(source, R.id.btn_shop_firm_order_total_ok, "field 'btnShopFirmOrderTotalOk'");
    target.btnShopFirmOrderTotalOk = finder.castView(view, R.id.btn_shop_firm_order_total_ok, "field 'btnShopFirmOrderTotalOk'");
    view = finder.findRequiredView(source, R.id.rl_shop_firm_order_addlayout, "field 'rlShopFirmOrderAddLayout'");
    target.rlShopFirmOrderAddLayout = finder.castView(view, R.id.rl_shop_firm_order_addlayout, "field 'rlShopFirmOrderAddLayout'");
    view = finder.findRequiredView(source, R.id.tv_shop_firm_order_check, "field 'tvShopFirmOrderAddCheck'");
    target.tvShopFirmOrderAddCheck = finder.castView(view, R.id.tv_shop_firm_order_check, "field 'tvShopFirmOrderAddCheck'");
    view = finder.findRequiredView(source, R.id.tv_shop_firm_order_postage, "field 'tvShopFirmOrderPostAge'");
    target.tvShopFirmOrderPostAge = finder.castView(view, R.id.tv_shop_firm_order_postage, "field 'tvShopFirmOrderPostAge'");
  }

  /**
   * Sets exactly the eleven fields bound above back to null, so the target no longer holds its
   * views. Click listeners attached to those views elsewhere are left alone.
   */
  @Override public void unbind(T target) {
    target.ivShopFirmOrderBack = null;
    target.tvShopFirmOrderName = null;
    target.tvShopFirmOrderPhone = null;
    target.tvShopFirmOrderAddress = null;
    target.lvShopFirmOrder = null;
    target.tvShopFirmOrderTotalNum = null;
    target.tvShopFirmOrderPrice = null;
    target.btnShopFirmOrderTotalOk = null;
    target.rlShopFirmOrderAddLayout = null;
    target.tvShopFirmOrderAddCheck = null;
    target.tvShopFirmOrderPostAge = null;
  }
}
