/*
 * Binds the eight views of one shop-product row into a MyShopAdp.ViewHolder: bind looks up each
 * required view by resource id in the given source and casts it into the matching holder field,
 * and unbind sets every one of those fields back to null. The quoted text passed with each id is
 * only the field's description for the finder.
 */
package com.dranonex.ejl.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

/**
 * The type bound lets one binder fill any T that extends ViewHolder, since it writes only the
 * fields ViewHolder declares.
 */
public class MyShopAdp$ViewHolder$$ViewBinder<T extends MyShopAdp.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call is paired with a castView to the field's declared type, and the
   * description string names the field so a missing view can be reported against it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cbox_item_list_mymicroshop_myshop, "field 'cboxItemListMymicroshopMyshop'");
    target.cboxItemListMymicroshopMyshop = finder.castView(view, R.id.cbox_item_list_mymicroshop_myshop, "field 'cboxItemListMymicroshopMyshop'");
    view = finder.findRequiredView(source, R.id.iv_item_list_mymicroshop_myshop_pic, "field 'ivItemListMymicroshopMyshopPic'");
    target.ivItemListMymicroshopMyshopPic = finder.castView(view, R.id.iv_item_list_mymicroshop_myshop_pic, "field 'ivItemListMymicroshopMyshopPic'");
    view = finder.findRequiredView(source, R.id.tv_item_list_mymicroshop_myshop_name, "field 'tvItemListMymicroshopMyshopName'");
    target.tvItemListMymicroshopMyshopName = finder.castView(view, R.id.tv_item_list_mymicroshop_myshop_name, "field 'tvItemListMymicroshopMyshopName'");
    view = finder.findRequiredView(source, R.id.tv_item_list_mymicroshop_myshop_price, "field 'tvItemListMymicroshopMyshopPrice'");
    target.tvItemListMymicroshopMyshopPrice = finder.castView(view, R.id.tv_item_list_mymicroshop_myshop_price, "field 'tvItemListMymicroshopMyshopPrice'");
    view = finder.findRequiredView(source, R.id.tv_item_list_mymicroshop_myshop_commission, "field 'tvItemListMymicroshopMyshopCommission'");
    target.tvItemListMymicroshopMyshopCommission = finder.castView(view, R.id.tv_item_list_mymicroshop_myshop_commission, "field 'tvItemListMymicroshopMyshopCommission'");
    view = finder.findRequiredView(source, R.id.tv_item_list_mymicroshop_myshop_stock, "field 'tvItemListMymicroshopMyshopStock'");
    target.tvItemListMymicroshopMyshopStock = finder.castView(view, R.id.tv_item_list_mymicroshop_myshop_stock, "field 'tvItemListMymicroshopMyshopStock'");
    // The top-button field is filled from the id tv_myproduct_toTop rather than from an id in the
    // item_list pattern of the others, so renaming either side must keep this pairing.
    view = finder.findRequiredView(source, R.id.tv_myproduct_toTop, "field 'tvItemListMymicroshopMyshopIstop'");
    target.tvItemListMymicroshopMyshopIstop = finder.castView(view, R.id.tv_myproduct_toTop, "field 'tvItemListMymicroshopMyshopIstop'");
    view = finder.findRequiredView(source, R.id.tv_item_list_mymicroshop_myshop_type, "field 'tvItemListMymicroshopMyshopType'");
    target.tvItemListMymicroshopMyshopType = finder.castView(view, R.id.tv_item_list_mymicroshop_myshop_type, "field 'tvItemListMymicroshopMyshopType'");
  }

  /**
   * Clears the same eight fields bind set, so the holder keeps no reference to the row's views
   * afterward.
   */
  @Override public void unbind(T target) {
    target.cboxItemListMymicroshopMyshop = null;
    target.ivItemListMymicroshopMyshopPic = null;
    target.tvItemListMymicroshopMyshopName = null;
    target.tvItemListMymicroshopMyshopPrice = null;
    target.tvItemListMymicroshopMyshopCommission = null;
    target.tvItemListMymicroshopMyshopStock = null;
    target.tvItemListMymicroshopMyshopIstop = null;
    target.tvItemListMymicroshopMyshopType = null;
  }
}
