/*
 * Fills the fourteen view fields of a ShopCarAdp.ViewHolder from one inflated child row, and
 * clears them again later. bind runs the same find-then-cast pair for each field in turn, and
 * unbind nulls exactly the fields that bind set. Adding a bound field to the holder therefore
 * means adding a line to both methods. The ViewHolder constructor triggers bind through
 * ButterKnife.bind, before getChildView touches any field.
 */
package com.dranonex.ejl.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dranonex.ejl.R;

public class ShopCarAdp$ViewHolder$$ViewBinder<T extends ShopCarAdp.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the child layout lacks one of these ids, bind throws with the
    // quoted description, and the ViewHolder constructor fails with it.
    view = finder.findRequiredView(source, R.id.cbox_item_item_shop_car, "field 'cboxItemItemShopCar'");
    // castView converts the view to the field's declared type. A field bound to a view of some
    // other class fails here, with the id and description, rather than later in getChildView.
    target.cboxItemItemShopCar = finder.castView(view, R.id.cbox_item_item_shop_car, "field 'cboxItemItemShopCar'");
    view = finder.findRequiredView(source, R.id.iv_item_item_shop_car_img, "field 'ivItemItemShopCarImg'");
    target.ivItemItemShopCarImg = finder.castView(view, R.id.iv_item_item_shop_car_img, "field 'ivItemItemShopCarImg'");
    // The sub, add and quantity fields are all declared as TextView in the holder, so each of
    // these ids only has to name some kind of TextView.
    view = finder.findRequiredView(source, R.id.btn_item_item_shop_car_num_sub, "field 'btnItemItemShopCarNumSub'");
    target.btnItemItemShopCarNumSub = finder.castView(view, R.id.btn_item_item_shop_car_num_sub, "field 'btnItemItemShopCarNumSub'");
    view = finder.findRequiredView(source, R.id.edit_item_item_shop_car_num, "field 'editItemItemShopCarNum'");
    target.editItemItemShopCarNum = finder.castView(view, R.id.edit_item_item_shop_car_num, "field 'editItemItemShopCarNum'");
    view = finder.findRequiredView(source, R.id.btn_item_item_shop_car_num_add, "field 'btnItemItemShopCarNumAdd'");
    target.btnItemItemShopCarNumAdd = finder.castView(view, R.id.btn_item_item_shop_car_num_add, "field 'btnItemItemShopCarNumAdd'");
    view = finder.findRequiredView(source, R.id.ll_item_item_shop_car_num, "field 'llItemItemShopCarNum'");
    target.llItemItemShopCarNum = finder.castView(view, R.id.ll_item_item_shop_car_num, "field 'llItemItemShopCarNum'");
    view = finder.findRequiredView(source, R.id.tv_item_item_shop_car_name, "field 'tvItemItemShopCarName'");
    target.tvItemItemShopCarName = finder.castView(view, R.id.tv_item_item_shop_car_name, "field 'tvItemItemShopCarName'");
    view = finder.findRequiredView(source, R.id.tv_item_item_shop_car_spec, "field 'tvItemItemShopCarSpec'");
    target.tvItemItemShopCarSpec = finder.castView(view, R.id.tv_item_item_shop_car_spec, "field 'tvItemItemShopCarSpec'");
    view = finder.findRequiredView(source, R.id.tv_item_item_shop_car_newprice, "field 'tvItemItemShopCarNewprice'");
    target.tvItemItemShopCarNewprice = finder.castView(view, R.id.tv_item_item_shop_car_newprice, "field 'tvItemItemShopCarNewprice'");
    view = finder.findRequiredView(source, R.id.tv_item_item_shop_car_oldprice, "field 'tvItemItemShopCarOldprice'");
    target.tvItemItemShopCarOldprice = finder.castView(view, R.id.tv_item_item_shop_car_oldprice, "field 'tvItemItemShopCarOldprice'");
    view = finder.findRequiredView(source, R.id.tv_item_item_shop_car_num, "field 'tvItemItemShopCarNum'");
    target.tvItemItemShopCarNum = finder.castView(view, R.id.tv_item_item_shop_car_num, "field 'tvItemItemShopCarNum'");
    // This container and llItemItemShopCarNum are the two panels that getChildView swaps between,
    // depending on edit mode.
    view = finder.findRequiredView(source, R.id.ll_item_item_shop_car_info, "field 'llItemItemShopCarInfo'");
    target.llItemItemShopCarInfo = finder.castView(view, R.id.ll_item_item_shop_car_info, "field 'llItemItemShopCarInfo'");
    view = finder.findRequiredView(source, R.id.tv_item_item_shop_car_guige, "field 'tvItemItemShopCarGuige'");
    target.tvItemItemShopCarGuige = finder.castView(view, R.id.tv_item_item_shop_car_guige, "field 'tvItemItemShopCarGuige'");
    view = finder.findRequiredView(source, R.id.tv_item_item_shop_car_del, "field 'tvItemItemShopCarDel'");
    target.tvItemItemShopCarDel = finder.castView(view, R.id.tv_item_item_shop_car_del, "field 'tvItemItemShopCarDel'");
  }

  /**
   * After this call every field reads as null, so the holder must not be used for drawing again
   * until bind runs on it.
   */
  @Override public void unbind(T target) {
    target.cboxItemItemShopCar = null;
    target.ivItemItemShopCarImg = null;
    target.btnItemItemShopCarNumSub = null;
    target.editItemItemShopCarNum = null;
    target.btnItemItemShopCarNumAdd = null;
    target.llItemItemShopCarNum = null;
    target.tvItemItemShopCarName = null;
    target.tvItemItemShopCarSpec = null;
    target.tvItemItemShopCarNewprice = null;
    target.tvItemItemShopCarOldprice = null;
    target.tvItemItemShopCarNum = null;
    target.llItemItemShopCarInfo = null;
    target.tvItemItemShopCarGuige = null;
    target.tvItemItemShopCarDel = null;
  }
}
