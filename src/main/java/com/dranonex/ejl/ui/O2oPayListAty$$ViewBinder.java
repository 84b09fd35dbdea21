/*
 * Binds the three O2oPayListAty fields to their views and clears them again. bind looks up each
 * view by id in the source with findRequiredView, and castView converts it to the field's type.
 * The quoted text names the field in ButterKnife's error messages. unbind sets the same three
 * fields to null.
 */
package com.dranonex.ejl.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;
import com.dranonex.ejl.widget.EmptyRecyclerView;

public class O2oPayListAty$$ViewBinder<T extends com.dranonex.ejl.ui.O2oPayListAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_shop_o2o_pay_list_back, "field 'ivShopO2oPayListBack'");
    target.ivShopO2oPayListBack = finder.castView(view, R.id.iv_shop_o2o_pay_list_back, "field 'ivShopO2oPayListBack'");
    view = finder.findRequiredView(source, R.id.edit_shop_o2o_pay_list_money, "field 'editShopO2oPayListMoney'");
    target.editShopO2oPayListMoney = finder.castView(view, R.id.edit_shop_o2o_pay_list_money, "field 'editShopO2oPayListMoney'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.ivShopO2oPayListBack = null;
    target.editShopO2oPayListMoney = null;
    target.recyclerView = null;
  }
}
