/*
 * Binds the card payment form's views into a YbPayAty and clears them again. bind looks up each
 * required view in source by its resource id, casts it to the type of the target field and assigns
 * it. The quoted "field '...'" string is the description passed to the finder for its error
 * reporting. unbind nulls the same eleven fields, so the activity stops holding the views once
 * they are released.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class YbPayAty$$ViewBinder<T extends YbPayAty> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails instead of returning null when an id is missing from source, so after
     * bind returns every field assigned here is non-null. castView converts each view to the
     * declared field type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_shop_pay_list_back, "field 'ivShopPayListBack'");
        target.ivShopPayListBack = finder.castView(view, R.id.iv_shop_pay_list_back, "field 'ivShopPayListBack'");
        view = finder.findRequiredView(source, R.id.edit_shop_pay_yb_money, "field 'editShopPayYbMoney'");
        target.editShopPayYbMoney = finder.castView(view, R.id.edit_shop_pay_yb_money, "field 'editShopPayYbMoney'");
        view = finder.findRequiredView(source, R.id.edit_shop_pay_yb_phone, "field 'editShopPayYbPhone'");
        target.editShopPayYbPhone = finder.castView(view, R.id.edit_shop_pay_yb_phone, "field 'editShopPayYbPhone'");
        view = finder.findRequiredView(source, R.id.edit_shop_pay_yb_name, "field 'editShopPayYbName'");
        target.editShopPayYbName = finder.castView(view, R.id.edit_shop_pay_yb_name, "field 'editShopPayYbName'");
        view = finder.findRequiredView(source, R.id.edit_shop_pay_yb_idcrad, "field 'editShopPayYbIdcrad'");
        target.editShopPayYbIdcrad = finder.castView(view, R.id.edit_shop_pay_yb_idcrad, "field 'editShopPayYbIdcrad'");
        view = finder.findRequiredView(source, R.id.edit_shop_pay_yb_cardnum, "field 'editShopPayYbCardnum'");
        target.editShopPayYbCardnum = finder.castView(view, R.id.edit_shop_pay_yb_cardnum, "field 'editShopPayYbCardnum'");
        view = finder.findRequiredView(source, R.id.edit_shop_pay_yb_vpyear, "field 'editShopPayYbVpYear'");
        target.editShopPayYbVpYear = finder.castView(view, R.id.edit_shop_pay_yb_vpyear, "field 'editShopPayYbVpYear'");
        view = finder.findRequiredView(source, R.id.edit_shop_pay_yb_vpmonth, "field 'editShopPayYbVpMonth'");
        target.editShopPayYbVpMonth = finder.castView(view, R.id.edit_shop_pay_yb_vpmonth, "field 'editShopPayYbVpMonth'");
        view = finder.findRequiredView(source, R.id.edit_shop_pay_yb_cvv, "field 'editShopPayYbCvv'");
        target.editShopPayYbCvv = finder.castView(view, R.id.edit_shop_pay_yb_cvv, "field 'editShopPayYbCvv'");
        view = finder.findRequiredView(source, R.id.btn_shop_pay_yb_ok, "field 'btnShopPayYbOk'");
        target.btnShopPayYbOk = finder.castView(view, R.id.btn_shop_pay_yb_ok, "field 'btnShopPayYbOk'");
        // The id says yb_scan but the field is rlShopPayCardScan. The description string must keep
        // the field name so error reports point at the right member.
        view = finder.findRequiredView(source, R.id.rl_shop_pay_yb_scan, "field 'rlShopPayCardScan'");
        target.rlShopPayCardScan = finder.castView(view, R.id.rl_shop_pay_yb_scan, "field 'rlShopPayCardScan'");
    }

    /**
     * Nulls exactly the fields bind assigns. A field added to bind needs a matching line here, or
     * the target keeps a reference to a released view.
     */
    @Override public void unbind(T target) {
        target.ivShopPayListBack = null;
        target.editShopPayYbMoney = null;
        target.editShopPayYbPhone = null;
        target.editShopPayYbName = null;
        target.editShopPayYbIdcrad = null;
        target.editShopPayYbCardnum = null;
        target.editShopPayYbVpYear = null;
        target.editShopPayYbVpMonth = null;
        target.editShopPayYbCvv = null;
        target.btnShopPayYbOk = null;
        target.rlShopPayCardScan = null;
    }
}
