/*
 * Binds the SMS-code screen's back icon, code input, resend label and submit button into a
 * YzmCommitAty by resource id. unbind nulls the same four fields so the activity stops holding the
 * released views.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class YzmCommitAty$$ViewBinder<T extends YzmCommitAty> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup fails instead of yielding null when the id is absent, so all four fields are set
     * once bind completes.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_shop_pay_yb_yzm_back, "field 'ivShopPayYbYzmBack'");
        target.ivShopPayYbYzmBack = finder.castView(view, R.id.iv_shop_pay_yb_yzm_back, "field 'ivShopPayYbYzmBack'");
        view = finder.findRequiredView(source, R.id.edit_shop_pay_commit_vercode, "field 'editShopPayCommitVercode'");
        target.editShopPayCommitVercode = finder.castView(view, R.id.edit_shop_pay_commit_vercode, "field 'editShopPayCommitVercode'");
        view = finder.findRequiredView(source, R.id.tv_shop_pay_commit_get_vcode, "field 'tvShopPayCommitGetVcode'");
        target.tvShopPayCommitGetVcode = finder.castView(view, R.id.tv_shop_pay_commit_get_vcode, "field 'tvShopPayCommitGetVcode'");
        view = finder.findRequiredView(source, R.id.btn_shop_pay_commit_ok, "field 'btnShopPayCommitOk'");
        target.btnShopPayCommitOk = finder.castView(view, R.id.btn_shop_pay_commit_ok, "field 'btnShopPayCommitOk'");
    }

    @Override public void unbind(T target) {
        target.ivShopPayYbYzmBack = null;
        target.editShopPayCommitVercode = null;
        target.tvShopPayCommitGetVcode = null;
        target.btnShopPayCommitOk = null;
    }
}
