/*
 * Binds GoodsBrandAty's back icon, category grid and search text to views by ID, and nulls the
 * three fields in unbind. findRequiredView fails with the quoted field name if an ID is missing
 * from the layout.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class GoodsBrandAty$$ViewBinder<T extends GoodsBrandAty> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_shop_brand_back, "field 'ivShopBrandBack'");
        target.ivShopBrandBack = finder.castView(view, R.id.iv_shop_brand_back, "field 'ivShopBrandBack'");
        view = finder.findRequiredView(source, R.id.gv_good_brand, "field 'gvGoodBrand'");
        target.gvGoodBrand = finder.castView(view, R.id.gv_good_brand, "field 'gvGoodBrand'");
        view = finder.findRequiredView(source, R.id.tv_good_brand_search, "field 'tvGoodBrandSearch'");
        target.tvGoodBrandSearch = finder.castView(view, R.id.tv_good_brand_search, "field 'tvGoodBrandSearch'");
    }

    @Override public void unbind(T target) {
        // After this the activity must not touch these fields, as each is null until bind runs
        // again.
        target.ivShopBrandBack = null;
        target.gvGoodBrand = null;
        target.tvGoodBrandSearch = null;
    }
}
