/*
 * Copies view references from the layout into the fields of a VipPayListAty and clears them again.
 * bind looks up each view by resource ID through the finder and casts it to the field's type. The
 * string argument names the field in the finder's error when a view is missing. unbind sets the
 * same eight fields back to null, so both methods must list the same fields.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class VipPayListAty$$ViewBinder<T extends com.dranonex.ejl.ui.VipPayListAty> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches. findRequiredView demands each ID, so a layout lacking
   * any of them fails here at bind time instead of leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_shop_pay_list_back, "field 'ivShopPayListBack'");
    target.ivShopPayListBack = finder.castView(view, R.id.iv_shop_pay_list_back, "field 'ivShopPayListBack'");
    view = finder.findRequiredView(source, R.id.tv_shop_pay_list_money, "field 'tvShopPayListMoney'");
    target.tvShopPayListMoney = finder.castView(view, R.id.tv_shop_pay_list_money, "field 'tvShopPayListMoney'");
    view = finder.findRequiredView(source, R.id.tv_shop_pay_list_again, "field 'tvShopPayListAgain'");
    target.tvShopPayListAgain = finder.castView(view, R.id.tv_shop_pay_list_again, "field 'tvShopPayListAgain'");
    view = finder.findRequiredView(source, R.id.ss_shop_pay_list_yb, "field 'ssShopPayListYb'");
    target.ssShopPayListYb = finder.castView(view, R.id.ss_shop_pay_list_yb, "field 'ssShopPayListYb'");
    view = finder.findRequiredView(source, R.id.ss_shop_pay_list_jd, "field 'ssShopPayListJd'");
    target.ssShopPayListJd = finder.castView(view, R.id.ss_shop_pay_list_jd, "field 'ssShopPayListJd'");
    view = finder.findRequiredView(source, R.id.ss_shop_pay_list_wx, "field 'ssShopPayListWx'");
    target.ssShopPayListWx = finder.castView(view, R.id.ss_shop_pay_list_wx, "field 'ssShopPayListWx'");
    view = finder.findRequiredView(source, R.id.ss_shop_pay_list_zfb, "field 'ssShopPayListZfb'");
    target.ssShopPayListZfb = finder.castView(view, R.id.ss_shop_pay_list_zfb, "field 'ssShopPayListZfb'");
    // The resource ID is recyclerview while the field is recyclerView; only the quoted field name
    // appears in error messages.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
  }

  /**
   * After this the target's views are null, so code that touches them must run between bind and
   * unbind.
   */
  @Override public void unbind(T target) {
    target.ivShopPayListBack = null;
    target.tvShopPayListMoney = null;
    target.tvShopPayListAgain = null;
    target.ssShopPayListYb = null;
    target.ssShopPayListJd = null;
    target.ssShopPayListWx = null;
    target.ssShopPayListZfb = null;
    target.recyclerView = null;
  }
}
