/*
 * Connects a ShopCarAdp.GroupHolder to the views of one inflated group row. bind looks up five
 * views by resource id and stores each one, cast to its field's type, in the matching holder
 * field; unbind sets those same five fields back to null. The GroupHolder constructor reaches this
 * class through ButterKnife.bind, so the fields are filled before getGroupView reads them.
 */
package com.dranonex.ejl.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dranonex.ejl.R;

public class ShopCarAdp$GroupHolder$$ViewBinder<T extends ShopCarAdp.GroupHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description when the id is not in the row, so
    // every id listed here must exist in the group layout.
    view = finder.findRequiredView(source, R.id.rl_item_shop_car_top, "field 'rlItemShopCarTop'");
    target.rlItemShopCarTop = finder.castView(view, R.id.rl_item_shop_car_top, "field 'rlItemShopCarTop'");
    view = finder.findRequiredView(source, R.id.cbox_item_shop_car_list, "field 'cboxItemShopCarList'");
    target.cboxItemShopCarList = finder.castView(view, R.id.cbox_item_shop_car_list, "field 'cboxItemShopCarList'");
    view = finder.findRequiredView(source, R.id.tv_item_shop_car_name, "field 'tvItemShopCarName'");
    target.tvItemShopCarName = finder.castView(view, R.id.tv_item_shop_car_name, "field 'tvItemShopCarName'");
    view = finder.findRequiredView(source, R.id.tv_item_shop_car_buymore_num, "field 'tvItemShopCarBuymoreNum'");
    target.tvItemShopCarBuymoreNum = finder.castView(view, R.id.tv_item_shop_car_buymore_num, "field 'tvItemShopCarBuymoreNum'");
    view = finder.findRequiredView(source, R.id.rl_item_shop_car_buymore_layout, "field 'rlItemShopCarBuymoreLayout'");
    target.rlItemShopCarBuymoreLayout = finder.castView(view, R.id.rl_item_shop_car_buymore_layout, "field 'rlItemShopCarBuymoreLayout'");
  }

  @Override public void unbind(T target) {
    target.rlItemShopCarTop = null;
    target.cboxItemShopCarList = null;
    target.tvItemShopCarName = null;
    target.tvItemShopCarBuymoreNum = null;
    target.rlItemShopCarBuymoreLayout = null;
  }
}
