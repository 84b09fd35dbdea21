/*
 * Shows the signed-in user's profile (name, ID card number, address, email) and, unless the
 * launching intent turns editing off, lets the user change and resubmit it. doMainUI wires the
 * click listeners, starts loadProfile and then locks or unlocks the fields. loadProfile fills the
 * views asynchronously from the profile response, so the fields stay empty until it arrives.
 * onClick handles the back arrow, the submit button and the address view, which opens a picker
 * because the address is shown in a TextView rather than typed. Both requests first check for a
 * stored token and send the user to LoginAty when there is none.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.UserInfo;
import com.dranonex.ejl.utils.AddressPickerUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.dranonex.ejl.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 修改个人信息
 */

public class ChangePeoInfoAty extends BaseActivity {
    /**
     * Views below are bound by id; the address entry is held as a TextView although its id names
     * an edit field, so its text only changes through the picker or the loaded profile.
     */
    @Bind(R.id.iv_user_change_data_back)
    ImageView ivUserChangeDataBack;
    @Bind(R.id.tv_user_change_data_title)
    TextView tvUserChangeDataTitle;
    @Bind(R.id.tv_user_change_data_ok)
    TextView tvUserChangeDataOk;
    @Bind(R.id.toolbar_user_change_data)
    Toolbar toolbarUserChangeData;
    @Bind(R.id.edit_user_change_data_name)
    EditText editUserChangeDataName;
    @Bind(R.id.edit_user_change_data_vcard)
    EditText editUserChangeDataVcard;
    @Bind(R.id.edit_user_change_data_address)
    TextView tvUserChangeDataAddress;
    @Bind(R.id.edit_user_change_data_email)
    EditText editUserChangeDataEmail;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_change_peoinfo_layout;
    }

    @Override
    public void doMainUI() {
        ivUserChangeDataBack.setOnClickListener(this);
        tvUserChangeDataOk.setOnClickListener(this);
        loadProfile();
        // "data" == false shows the profile read-only
        boolean isChange = getIntent().getBooleanExtra("data", true);
        // In read-only mode the three EditTexts lose focus and input, the submit button is hidden,
        // and the address view never gets a listener, so the address case in onClick cannot fire.
        if (!isChange) {
            editUserChangeDataName.setFocusable(false);
            editUserChangeDataName.setEnabled(false);
            editUserChangeDataVcard.setFocusable(false);
            editUserChangeDataVcard.setEnabled(false);
            editUserChangeDataEmail.setFocusable(false);
            editUserChangeDataEmail.setEnabled(false);

            tvUserChangeDataOk.setVisibility(View.GONE);

        } else {
            tvUserChangeDataAddress.setOnClickListener(this);
        }

    }

    /**
     * With no token the screen is replaced by LoginAty and no request is made; otherwise the token
     * is the only parameter, and Gson parses the success data into UserInfo, whose four values
     * overwrite the views.
     */
    private void loadProfile() {
        String token = UserPrefs.getToken(mContext);
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginAty.class));
            finish();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", UserPrefs.getToken(mContext));
        asynGetData("https://www.appserver.example/api/user/profile", map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                Gson gson = new Gson();
                Type type = new TypeToken<UserInfo>() {
                }.getType();
                UserInfo user = gson.fromJson(data, type);
                editUserChangeDataName.setText(user.getName());
                editUserChangeDataVcard.setText(user.getIdCard());
                tvUserChangeDataAddress.setText(user.getAddress());
                editUserChangeDataEmail.setText(user.getEmail());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user_change_data_back:
                finish();
                break;
            case R.id.tv_user_change_data_ok:
                // Submitting checks the token again before reading the fields; an empty token ends
                // the screen the same way as loadProfile.
                String token = UserPrefs.getToken(mContext);
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(mContext, LoginAty.class));
                    finish();
                    return;
                }
                String name = editUserChangeDataName.getText().toString();
                String idCard = editUserChangeDataVcard.getText().toString();
                String add = tvUserChangeDataAddress.getText().toString();
                String email = editUserChangeDataEmail.getText().toString();
                final Map<String, String> map = new HashMap<>();
                map.put("token", UserPrefs.getToken(mContext));
                // Fields are checked in the order name, ID card, address, email; only the first
                // empty one is reported, and nothing is sent. The address branch moves no focus
                // because that view is not editable.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(mContext, "姓名不能为空");
                    editUserChangeDataName.requestFocus();
                } else if (TextUtils.isEmpty(idCard)) {
                    ToastUtils.showShort(mContext, "身份证号不能为空");
                    editUserChangeDataVcard.requestFocus();
                } else if (TextUtils.isEmpty(add)) {
                    ToastUtils.showShort(mContext, "地址不能为空");
                } else if (TextUtils.isEmpty(email)) {
                    ToastUtils.showShort(mContext, "邮箱不能为空");
                    editUserChangeDataEmail.requestFocus();
                } else {
                    map.put("name", name);
                    map.put("idCard", idCard);
                    map.put("address", add);
                    map.put("email", email);

                    // The request carries the token plus all four values; on success the screen
                    // closes with a toast, and no other outcome is handled here.
                    asynGetData("https://www.appserver.example/api/user/profile_update", map, new ResultCallback(){
                        @Override
                        public void onSuccess(JsonElement data) {
                            ToastUtils.showShort(mContext, "资料修改成功");
                            finish();
                        }
                    });
                }
                break;
            case R.id.edit_user_change_data_address:
                // The chosen address is written straight into the view and read back from it at
                // submit time.
                AddressPickerUtils.show(ChangePeoInfoAty.this,new AddressPickerUtils.AddressCallback(){
                    @Override
                    public void onAddressSelected(String address) {
                        tvUserChangeDataAddress.setText(address);
                    }
                });
                break;
        }
    }

}
