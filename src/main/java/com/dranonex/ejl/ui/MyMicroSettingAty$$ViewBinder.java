/*
 * Binds MyMicroSettingAty's fifteen views by id and clears them again: bind looks each id up with
 * findRequiredView and castView casts it to its field's type, while unbind nulls every field bind
 * set.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class MyMicroSettingAty$$ViewBinder<T extends MyMicroSettingAty> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type stops binding with a message naming the field. Fields
   * assigned before it stay set and the rest stay null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Two fields differ from their ids: back is bound to iv_mymicro_setting_back and rlUploadPic
    // to rl_mymicroshop_setting_upload. Renaming either id means editing both the constant and the
    // matching description.
    view = finder.findRequiredView(source, R.id.iv_mymicro_setting_back, "field 'back'");
    target.back = finder.castView(view, R.id.iv_mymicro_setting_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.text_microsetting_right, "field 'text_microsetting_right'");
    target.text_microsetting_right = finder.castView(view, R.id.text_microsetting_right, "field 'text_microsetting_right'");
    // The three ed_microsetting ids are cast to whatever type their fields declare in
    // MyMicroSettingAty, so a layout widget of another type fails here rather than later.
    view = finder.findRequiredView(source, R.id.ed_microsetting_name, "field 'ed_microsetting_name'");
    target.ed_microsetting_name = finder.castView(view, R.id.ed_microsetting_name, "field 'ed_microsetting_name'");
    view = finder.findRequiredView(source, R.id.ed_microsetting_weixin, "field 'ed_microsetting_weixin'");
    target.ed_microsetting_weixin = finder.castView(view, R.id.ed_microsetting_weixin, "field 'ed_microsetting_weixin'");
    view = finder.findRequiredView(source, R.id.ed_microsetting_customer_service, "field 'ed_microsetting_customer_service'");
    target.ed_microsetting_customer_service = finder.castView(view, R.id.ed_microsetting_customer_service, "field 'ed_microsetting_customer_service'");
    // The rl_set rows, shop_avast, microshop_icon and the tv fields follow the same pattern, with
    // the id name equal to the field name.
    view = finder.findRequiredView(source, R.id.rl_set_address, "field 'rl_set_address'");
    target.rl_set_address = finder.castView(view, R.id.rl_set_address, "field 'rl_set_address'");
    view = finder.findRequiredView(source, R.id.rl_set_order, "field 'rl_set_order'");
    target.rl_set_order = finder.castView(view, R.id.rl_set_order, "field 'rl_set_order'");
    view = finder.findRequiredView(source, R.id.rl_set_pay, "field 'rl_set_pay'");
    target.rl_set_pay = finder.castView(view, R.id.rl_set_pay, "field 'rl_set_pay'");
    view = finder.findRequiredView(source, R.id.shop_avast, "field 'shop_avast'");
    target.shop_avast = finder.castView(view, R.id.shop_avast, "field 'shop_avast'");
    view = finder.findRequiredView(source, R.id.microshop_icon, "field 'microshop_icon'");
    target.microshop_icon = finder.castView(view, R.id.microshop_icon, "field 'microshop_icon'");
    view = finder.findRequiredView(source, R.id.rl_mymicroshop_setting_upload, "field 'rlUploadPic'");
    target.rlUploadPic = finder.castView(view, R.id.rl_mymicroshop_setting_upload, "field 'rlUploadPic'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_bg, "field 'tv_bg'");
    target.tv_bg = finder.castView(view, R.id.tv_bg, "field 'tv_bg'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_style, "field 'tv_style'");
    target.tv_style = finder.castView(view, R.id.tv_style, "field 'tv_style'");
  }

  /**
   * Has to list the same fifteen fields as bind; a field left out keeps its view reachable from
   * the activity after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.text_microsetting_right = null;
    target.ed_microsetting_name = null;
    target.ed_microsetting_weixin = null;
    target.ed_microsetting_customer_service = null;
    target.rl_set_address = null;
    target.rl_set_order = null;
    target.rl_set_pay = null;
    target.shop_avast = null;
    target.microshop_icon = null;
    target.rlUploadPic = null;
    target.tv_address = null;
    target.tv_bg = null;
    target.tv_time = null;
    target.tv_style = null;
  }
}
