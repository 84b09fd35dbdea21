/*
 * Connects the bank card screen's seven view fields to the views in its layout, and later lets
 * them go. bind finds each view by id in source through the finder, casts it to the field's
 * declared type and stores it on target. unbind sets the same seven fields back to null. The
 * quoted field description passed with each id names the field when a lookup or cast fails.
 */
package com.dranonex.ejl.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class BankCardAty$$ViewBinder<T extends BankCardAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One view variable is reused for every lookup. Each lookup uses findRequiredView, so a layout
    // that lacks any of these ids makes bind fail rather than leaving that field null.
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_bank_card_back, "field 'ivUserBankCardBack'");
    target.ivUserBankCardBack = finder.castView(view, R.id.iv_user_bank_card_back, "field 'ivUserBankCardBack'");
    view = finder.findRequiredView(source, R.id.tv_user_bank_card_ok, "field 'tvUserBankCardOk'");
    target.tvUserBankCardOk = finder.castView(view, R.id.tv_user_bank_card_ok, "field 'tvUserBankCardOk'");
    view = finder.findRequiredView(source, R.id.edit_user_bank_card_num, "field 'editUserBankCardNum'");
    target.editUserBankCardNum = finder.castView(view, R.id.edit_user_bank_card_num, "field 'editUserBankCardNum'");
    view = finder.findRequiredView(source, R.id.edit_user_bank_card_name, "field 'editUserBankCardName'");
    target.editUserBankCardName = finder.castView(view, R.id.edit_user_bank_card_name, "field 'editUserBankCardName'");
    view = finder.findRequiredView(source, R.id.tv_user_bank_card_bank, "field 'tvUserBankCardBank'");
    target.tvUserBankCardBank = finder.castView(view, R.id.tv_user_bank_card_bank, "field 'tvUserBankCardBank'");
    view = finder.findRequiredView(source, R.id.tv_user_bank_card_branch_area, "field 'tvUserBankCardBranchArea'");
    target.tvUserBankCardBranchArea = finder.castView(view, R.id.tv_user_bank_card_branch_area, "field 'tvUserBankCardBranchArea'");
    view = finder.findRequiredView(source, R.id.tv_user_bank_card_branch_name, "field 'tvUserBankCardBranchName'");
    target.tvUserBankCardBranchName = finder.castView(view, R.id.tv_user_bank_card_branch_name, "field 'tvUserBankCardBranchName'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, in the same order, so after this call target holds
    // no reference to these views and must not use them.
    target.ivUserBankCardBack = null;
    target.tvUserBankCardOk = null;
    target.editUserBankCardNum = null;
    target.editUserBankCardName = null;
    target.tvUserBankCardBank = null;
    target.tvUserBankCardBranchArea = null;
    target.tvUserBankCardBranchName = null;
  }
}
