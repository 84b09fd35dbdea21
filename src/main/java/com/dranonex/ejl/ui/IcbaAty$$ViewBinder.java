/*
 * Connects an IcbaAty's back button, shop info and show views, credentials layout and list to its
 * fields in bind, and clears them in unbind.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class IcbaAty$$ViewBinder<T extends IcbaAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup throws with the quoted field name if the id is missing from source or the view's
    // type differs from the field. The screen therefore fails at bind time rather than later on a
    // null field.
    View view;
    view = finder.findRequiredView(source, R.id.iv_icba_back, "field 'ivIcbaBack'");
    target.ivIcbaBack = finder.castView(view, R.id.iv_icba_back, "field 'ivIcbaBack'");
    view = finder.findRequiredView(source, R.id.tv_icba_shop_info, "field 'tvIcbaShopInfo'");
    target.tvIcbaShopInfo = finder.castView(view, R.id.tv_icba_shop_info, "field 'tvIcbaShopInfo'");
    view = finder.findRequiredView(source, R.id.rl_icba_credentials, "field 'rlIcbaCredentials'");
    target.rlIcbaCredentials = finder.castView(view, R.id.rl_icba_credentials, "field 'rlIcbaCredentials'");
    view = finder.findRequiredView(source, R.id.tv_icba_shop_show, "field 'tvIcbaShopShow'");
    target.tvIcbaShopShow = finder.castView(view, R.id.tv_icba_shop_show, "field 'tvIcbaShopShow'");
    view = finder.findRequiredView(source, R.id.iv_icba_shop_show, "field 'ivIcbaShopShow'");
    target.ivIcbaShopShow = finder.castView(view, R.id.iv_icba_shop_show, "field 'ivIcbaShopShow'");
    view = finder.findRequiredView(source, R.id.lv_icba_list, "field 'lvIcbaList'");
    target.lvIcbaList = finder.castView(view, R.id.lv_icba_list, "field 'lvIcbaList'");
  }

  @Override
  public void unbind(T target) {
    // Clears the six fields set by bind.
    target.ivIcbaBack = null;
    target.tvIcbaShopInfo = null;
    target.rlIcbaCredentials = null;
    target.tvIcbaShopShow = null;
    target.ivIcbaShopShow = null;
    target.lvIcbaList = null;
  }
}
