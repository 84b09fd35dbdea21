/*
 * Fills the view fields of a SearchResultAty from a layout source and clears them again, in the
 * ButterKnife binder style. bind looks up each required view by resource ID through the Finder and
 * casts it to the field's declared type. unbind sets the same thirteen fields back to null. The
 * two methods must stay in step: a field added to bind but not to unbind stays reachable from the
 * target after unbinding.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

/**
 * 页面绑定 ButterKnife
 */
public class SearchResultAty$$ViewBinder<T extends SearchResultAty> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so a layout missing any of these IDs fails the whole
     * bind. The quoted field description is what names the field in that failure, and castView
     * repeats the ID and description for the same reporting.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_shop_search_result_back, "field 'ivShopSearchResultBack'");
        target.ivShopSearchResultBack = finder.castView(view, R.id.iv_shop_search_result_back, "field 'ivShopSearchResultBack'");
        view = finder.findRequiredView(source, R.id.btn_search_view_ok, "field 'btnSearchViewOk'");
        target.btnSearchViewOk = finder.castView(view, R.id.btn_search_view_ok, "field 'btnSearchViewOk'");
        view = finder.findRequiredView(source, R.id.edit_search_view_txt, "field 'editSearchViewTxt'");
        target.editSearchViewTxt = finder.castView(view, R.id.edit_search_view_txt, "field 'editSearchViewTxt'");
        view = finder.findRequiredView(source, R.id.rb_search_result_default, "field 'rbSearchResultDefault'");
        target.rbSearchResultDefault = finder.castView(view, R.id.rb_search_result_default, "field 'rbSearchResultDefault'");
        view = finder.findRequiredView(source, R.id.rb_search_result_sellnum, "field 'rbSearchResultSellnum'");
        target.rbSearchResultSellnum = finder.castView(view, R.id.rb_search_result_sellnum, "field 'rbSearchResultSellnum'");
        view = finder.findRequiredView(source, R.id.rb_search_result_price, "field 'rbSearchResultPrice'");
        target.rbSearchResultPrice = finder.castView(view, R.id.rb_search_result_price, "field 'rbSearchResultPrice'");
        view = finder.findRequiredView(source, R.id.rb_search_result_lastdate, "field 'rbSearchResultLastdate'");
        target.rbSearchResultLastdate = finder.castView(view, R.id.rb_search_result_lastdate, "field 'rbSearchResultLastdate'");
        view = finder.findRequiredView(source, R.id.rb_search_result_money, "field 'rbSearchResultMoney'");
        target.rbSearchResultMoney = finder.castView(view, R.id.rb_search_result_money, "field 'rbSearchResultMoney'");
        view = finder.findRequiredView(source, R.id.rg_search_result_group, "field 'rgSearchResultGroup'");
        target.rgSearchResultGroup = finder.castView(view, R.id.rg_search_result_group, "field 'rgSearchResultGroup'");
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
        target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
        view = finder.findRequiredView(source, R.id.swipe_load_layout, "field 'swipeLoadLayout'");
        target.swipeLoadLayout = finder.castView(view, R.id.swipe_load_layout, "field 'swipeLoadLayout'");
        // The field names do not follow the IDs here: tx_title takes R.id.title, and ivLine below
        // takes the list-toggle image R.id.iv_shop_search_result_list.
        view = finder.findRequiredView(source, R.id.title, "field 'tx_title'");
        target.tx_title = finder.castView(view, R.id.title, "field 'tx_title'");
        view = finder.findRequiredView(source, R.id.iv_shop_search_result_list, "field 'ivLine'");
        target.ivLine = finder.castView(view, R.id.iv_shop_search_result_list, "field 'ivLine'");
    }

    /**
     * Nulls each bound field so the target no longer holds the views once unbound; listeners
     * already set on those views are left as they are.
     */
    @Override
    public void unbind(T target) {
        target.ivShopSearchResultBack = null;
        target.btnSearchViewOk = null;
        target.editSearchViewTxt = null;
        target.rbSearchResultDefault = null;
        target.rbSearchResultSellnum = null;
        target.rbSearchResultPrice = null;
        target.rbSearchResultLastdate = null;
        target.rbSearchResultMoney = null;
        target.rgSearchResultGroup = null;
        target.swipeTarget = null;
        target.swipeLoadLayout = null;
        target.tx_title = null;
        target.ivLine = null;
    }
}
