/*
 * Binds GoodsSearchFrag's search field, OK button, clear label and history list by id, and nulls
 * them in unbind.
 */
package com.dranonex.ejl.ui.frag;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class GoodsSearchFrag$$ViewBinder<T extends GoodsSearchFrag> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with a message naming the field if the id is missing from the fragment's
   * view or the widget has another type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_goods_search_txt, "field 'editGoodsSearchTxt'");
    target.editGoodsSearchTxt = finder.castView(view, R.id.edit_goods_search_txt, "field 'editGoodsSearchTxt'");
    view = finder.findRequiredView(source, R.id.btn_goods_search_ok, "field 'btnGoodsSearchOk'");
    target.btnGoodsSearchOk = finder.castView(view, R.id.btn_goods_search_ok, "field 'btnGoodsSearchOk'");
    view = finder.findRequiredView(source, R.id.tv_goods_search_clear, "field 'tvGoodsSearchClear'");
    target.tvGoodsSearchClear = finder.castView(view, R.id.tv_goods_search_clear, "field 'tvGoodsSearchClear'");
    view = finder.findRequiredView(source, R.id.lv_goods_search_history, "field 'lvGoodsSearchHistory'");
    target.lvGoodsSearchHistory = finder.castView(view, R.id.lv_goods_search_history, "field 'lvGoodsSearchHistory'");
  }

  /**
   * Must clear the same four fields as bind, so the fragment holds no views after its view is
   * gone.
   */
  @Override
  public void unbind(T target) {
    target.editGoodsSearchTxt = null;
    target.btnGoodsSearchOk = null;
    target.tvGoodsSearchClear = null;
    target.lvGoodsSearchHistory = null;
  }
}
