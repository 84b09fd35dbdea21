/*
 * Connects the nine view fields of AutoAuthAty to views in the layout and releases them again.
 * bind looks up each id in source through the finder and casts the view to the field's declared
 * type. unbind sets the same nine fields back to null, so both lists must change together when a
 * field is added or removed.
 */
package com.dranonex.ejl.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class AutoAuthAty$$ViewBinder<T extends com.dranonex.ejl.ui.AutoAuthAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted field if the id is absent, so
    // every id bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.iv_auto_auth_list_back, "field 'iv_auto_auth_list_back'");
    // castView casts to whatever type the target field declares, so the three picker fields get
    // TextView references and the four edit fields get EditText; changing a field's type in
    // AutoAuthAty changes the cast here.
    target.iv_auto_auth_list_back = finder.castView(view, R.id.iv_auto_auth_list_back, "field 'iv_auto_auth_list_back'");
    view = finder.findRequiredView(source, R.id.tv_tijiao, "field 'tv_tijiao'");
    target.tv_tijiao = finder.castView(view, R.id.tv_tijiao, "field 'tv_tijiao'");
    view = finder.findRequiredView(source, R.id.edit_user_bank_address, "field 'edit_user_bank_address'");
    target.edit_user_bank_address = finder.castView(view, R.id.edit_user_bank_address, "field 'edit_user_bank_address'");
    view = finder.findRequiredView(source, R.id.edit_user_bank_zhihang, "field 'edit_user_bank_zhihang'");
    target.edit_user_bank_zhihang = finder.castView(view, R.id.edit_user_bank_zhihang, "field 'edit_user_bank_zhihang'");
    view = finder.findRequiredView(source, R.id.edit_user_bank_suoshu_zhihang, "field 'edit_user_bank_suoshu_zhihang'");
    target.edit_user_bank_suoshu_zhihang = finder.castView(view, R.id.edit_user_bank_suoshu_zhihang, "field 'edit_user_bank_suoshu_zhihang'");
    view = finder.findRequiredView(source, R.id.edit_user_name, "field 'edit_user_name'");
    target.edit_user_name = finder.castView(view, R.id.edit_user_name, "field 'edit_user_name'");
    view = finder.findRequiredView(source, R.id.edit_user_ic, "field 'edit_user_ic'");
    target.edit_user_ic = finder.castView(view, R.id.edit_user_ic, "field 'edit_user_ic'");
    view = finder.findRequiredView(source, R.id.edit_user_phone, "field 'edit_user_phone'");
    target.edit_user_phone = finder.castView(view, R.id.edit_user_phone, "field 'edit_user_phone'");
    view = finder.findRequiredView(source, R.id.edit_user_change_data_name, "field 'edit_user_change_data_name'");
    target.edit_user_change_data_name = finder.castView(view, R.id.edit_user_change_data_name, "field 'edit_user_change_data_name'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so code in AutoAuthAty that touches them, such as a
    // network callback that arrives late, must not run after this point.
    target.iv_auto_auth_list_back = null;
    target.tv_tijiao = null;
    target.edit_user_bank_address = null;
    target.edit_user_bank_zhihang = null;
    target.edit_user_bank_suoshu_zhihang = null;
    target.edit_user_name = null;
    target.edit_user_ic = null;
    target.edit_user_phone = null;
    target.edit_user_change_data_name = null;
  }
}
