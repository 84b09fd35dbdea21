/*
 * Form screen for creating or editing a delivery address, or, in shop mode, for saving only a
 * region and street to the shop delivery endpoint. doMainUI reads the intent: with no "type" extra
 * it shows a blank new-address form; otherwise the title comes from that extra and an AddressBean
 * in "data" fills in the fields. AddressPickerUtils fills the region view, and saving joins the
 * typed street row onto the region with a comma. Every save needs a stored token; without one,
 * login opens and this screen finishes.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.AddressBean;
import com.dranonex.ejl.utils.AddressPickerUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.dranonex.ejl.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class AddressAddAty extends BaseActivity {
    /**
     * Set from the "shop" intent extra; it changes both which fields are visible and which save
     * path onClick takes.
     */
    private boolean shopMode;
    @Bind(R.id.iv_user_add_new_back)
    ImageView ivUserAddNewBack;
    @Bind(R.id.tv_user_add_new_title)
    TextView tvUserAddNewTitle;
    @Bind(R.id.tv_user_add_new_ok)
    TextView tvUserAddNewOk;
    @Bind(R.id.edit_user_add_new_name)
    EditText editUserAddNewName;
    @Bind(R.id.edit_user_add_new_phone)
    EditText editUserAddNewPhone;
    @Bind(R.id.edit_user_add_new_address)
    TextView editUserAddNewAddress;
    @Bind(R.id.edit_user_add_new_row)
    EditText editUserAddNewRow;
    @Bind(R.id.cbox_user_add_new_setdefault)
    CheckBox cboxUserAddNew;
    @Bind(R.id.ll_user_add_new_checkview)
    LinearLayout llUserAddCheckView;
    @Bind(R.id.ll_name)
    LinearLayout llUserAddName;
    @Bind(R.id.ll_phone)
    LinearLayout llUserAddPhone;
    /**
     * Id of the address being edited; 0 means a new address, which makes submitAddress use the
     * create url instead of the modify url.
     */
    int addressId;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_add_new_layout;
    }

    @Override
    public void doMainUI() {
        String title = getIntent().getStringExtra("type");
        shopMode = getIntent().getBooleanExtra("shop", false);

        if (TextUtils.isEmpty(title)) {
            tvUserAddNewTitle.setText("新增收货地址");
        } else {
            tvUserAddNewTitle.setText(title);
            AddressBean bean = (AddressBean) getIntent().getSerializableExtra("data");
            // Shop mode hides name, phone and the default checkbox, because the shop request sends
            // only the address detail.
            if (shopMode) {
                llUserAddCheckView.setVisibility(View.GONE);
                llUserAddName.setVisibility(View.GONE);
                llUserAddPhone.setVisibility(View.GONE);
            }
            if (bean != null) {
                addressId = bean.getId();
                if (addressId != 0) {
                    editUserAddNewName.setText(bean.getName());
                    editUserAddNewPhone.setText(bean.getPhone());
                    // Stored addresses are read as four comma-separated parts: for "A,B,C,D" the
                    // region view gets "A,B,C" and the street gets "D". Any other count, for
                    // example a street that contains a comma, leaves both fields empty and also
                    // skips restoring the default checkbox.
                    String[] strs = bean.getAddress().split(",");
                    if (strs.length == 4) {
                        editUserAddNewAddress.setText(strs[0] + "," + strs[1] + "," + strs[2]);
                        editUserAddNewRow.setText(strs[3]);
                        cboxUserAddNew.setChecked(bean.isDefaultAdd());
                    }
                } else if (shopMode&&bean.getAddress()!=null) {
                    String[] strs = bean.getAddress().split(",");
                    if (strs.length == 4) {
                        editUserAddNewAddress.setText(strs[0] + "," + strs[1] + "," + strs[2]);
                        editUserAddNewRow.setText(strs[3]);
                    }
                }
            }
        }

        tvUserAddNewOk.setOnClickListener(this);
        editUserAddNewAddress.setOnClickListener(this);
        ivUserAddNewBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user_add_new_back:
                finish();
                break;
            case R.id.tv_user_add_new_ok:
                // Shop mode posts to the shop endpoint from here; every other mode goes through
                // submitAddress, which does its own token check and validation.
                if (shopMode) {
                    String token = UserPrefs.getToken(mContext);
                    if (TextUtils.isEmpty(token)) {
                        startActivity(new Intent(mContext, LoginAty.class));
                        finish();
                        return;
                    }
                    String addres = editUserAddNewAddress.getText().toString();
                    String row = editUserAddNewRow.getText().toString();
                    Map<String, String> map = new HashMap<>();
                    map.put("token", UserPrefs.getToken(mContext));
                    // The map is built before the checks below, but it is sent only when both
                    // region and street are non-empty.
                    map.put("addressDetail", addres + "," + row);
                    if (TextUtils.isEmpty(addres)) {
                        ToastUtils.showShort(mContext, "请选择地区");
                    } else if (TextUtils.isEmpty(row)) {
                        ToastUtils.showShort(mContext, "请填写街道");
                    } else {
                        asynGetData("https://www.shop.example/api/shop/delivery", map, new ShopDeliverySavedCallback(this));
                    }
                } else {
                    submitAddress();
                }
                break;
            case R.id.edit_user_add_new_address:
                // The string the picker returns replaces the region text, which later becomes the
                // first part of the saved address.
                AddressPickerUtils.show(this, new AddressPickerUtils.AddressCallback() {
                    @Override
                    public void onAddressSelected(String adds) {
                        editUserAddNewAddress.setText(adds);
                    }
                });
                break;

        }

    }

    /**
     * Checks name, phone, region and street in that order and shows a toast for the first empty
     * one, focusing that field when it is typed; the request is posted only when all four are
     * filled.
     */
    private void submitAddress() {
        String token = UserPrefs.getToken(mContext);
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginAty.class));
            finish();
            return;
        }
        String name = editUserAddNewName.getText().toString();
        String phone = editUserAddNewPhone.getText().toString();
        String addres = editUserAddNewAddress.getText().toString();
        String row = editUserAddNewRow.getText().toString();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(mContext, "姓名不能为空");
            editUserAddNewName.requestFocus();
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(mContext, "电话不能为空");
            editUserAddNewPhone.requestFocus();
        } else if (TextUtils.isEmpty(addres)) {
            // The region comes from a picker rather than a typed field, so nothing is focused
            // here.
            ToastUtils.showShort(mContext, "地址不能为空");

        } else if (TextUtils.isEmpty(row)) {
            ToastUtils.showShort(mContext, "街道不能为空");
            editUserAddNewRow.requestFocus();
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("token", UserPrefs.getToken(mContext));
            map.put("name", name);
            map.put("phoneNumber", phone);
            map.put("address", addres + "," + row);
            // The checkbox state is sent as the string "1" or "0".
            if (cboxUserAddNew.isChecked()) {
                map.put("isDefault", String.valueOf(1));
            } else {
                map.put("isDefault", String.valueOf(0));
            }
            String url = null;
            // A nonzero addressId adds addresseeId and selects the modify url; otherwise the same
            // fields go to the new-address url.
            if (addressId != 0) {
                map.put("addresseeId", String.valueOf(addressId));
                url = "https://www.shop.example/api/user/delivery_address_mod";
            } else {
                url = "https://www.shop.example/api/user/delivery_address_new";
            }
            asynGetData(url, map, new AddressSavedCallback(this));
        }
    }
}
