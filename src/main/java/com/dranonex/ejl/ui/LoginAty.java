/*
 * Sign-in screen. doMainUI routes clicks on the back image, the OK button and the register and
 * forget links to onClick, which finishes, calls login or opens the register or password screen.
 * login checks phone and password locally and posts them with asynGetData. On success it stores
 * the returned tokens and the phone, sets a result and closes. onResume refills an empty phone
 * field from UserPrefs.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.NewToken;
import com.dranonex.ejl.utils.FormatUtils;
import com.dranonex.ejl.utils.ToastUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录
 */
public class LoginAty extends BaseActivity {

    /**
     * These fields are package-private because LoginAty$$ViewBinder assigns them directly, and
     * each id must exist in the layout returned by getLayoutId.
     */
    @Bind(R.id.iv_user_login_back)
    ImageView ivUserLoginBack;
    @Bind(R.id.edit_user_login_userphone)
    EditText editUserLoginUserphone;
    @Bind(R.id.edit_user_login_password)
    EditText editUserLoginPassword;
    @Bind(R.id.btn_user_login_ok)
    Button btnUserLoginOk;
    @Bind(R.id.tv_user_login_regist)
    TextView tvUserLoginRegist;
    @Bind(R.id.tv_user_login_forget)
    TextView tvUserLoginForget;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_login_layout;
    }

    @Override
    public void doMainUI() {
        // The activity itself is the listener, so every id registered here needs a case in
        // onClick.
        ivUserLoginBack.setOnClickListener(this);
        btnUserLoginOk.setOnClickListener(this);
        tvUserLoginRegist.setOnClickListener(this);
        tvUserLoginForget.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // RegistAty saves the new user's phone before it closes back to this screen.
        if (TextUtils.isEmpty(editUserLoginUserphone.getText()) && !TextUtils.isEmpty(UserPrefs.getPhone(mContext))) {
            // Only an empty field is filled, so text the user typed survives later resumes.
            editUserLoginUserphone.setText(UserPrefs.getPhone(mContext));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user_login_back:
                finish();
                break;
            case R.id.btn_user_login_ok:
                login();
                break;
            case R.id.tv_user_login_regist:
                startActivity(new Intent(mContext, RegistAty.class));
                break;
            case R.id.tv_user_login_forget:
                // ChangePswAty changes its title only for "change".
                startActivity(new Intent(mContext, ChangePswAty.class).putExtra("type", "forget"));
                break;
        }
    }

    /**
     * On success the tokens, their lifetime and the phone are saved as StartAty's refresh saves
     * them, and the caller gets result 10002.
     */
    private void login() {
        // Final so the callback saves the phone that was submitted, even if the field is edited
        // before the reply arrives.
        final String userPhone = editUserLoginUserphone.getText().toString();
        String password = editUserLoginPassword.getText().toString();
        // Checks stop at the first failure, which gets a toast and focus; for example, with both
        // fields empty only the phone message shows.
        if (TextUtils.isEmpty(userPhone)) {
            ToastUtils.showShort(mContext, "手机号码为空");
            editUserLoginUserphone.requestFocus();
        } else if (!FormatUtils.isValidPhone(userPhone)) {
            ToastUtils.showShort(mContext, "请输入正确的手机号");
            editUserLoginUserphone.requestFocus();
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(mContext, "密码为空");
            editUserLoginPassword.requestFocus();
        } else {
            Map<String, String> map = new HashMap<String, String>();
            map.put("phone", userPhone);
            map.put("password", password);
            // Only success is handled here; nothing in this method reacts to a failed sign-in.
            asynGetData("https://www.shop.example/api/auth/signin", map, new ResultCallback() {
                @Override
                public void onSuccess(JsonElement data) {
                    NewToken tokenBean = new Gson().fromJson(data, new TypeToken<NewToken>() {
                    }.getType());
                    UserPrefs.setToken(mContext, tokenBean.getAccessToken());
                    UserPrefs.setFreshToken(mContext, tokenBean.getRefreshToken());
                    // The lifetime is stored multiplied by 1000, so an expiresIn of 7200 is saved
                    // as 7200000.
                    UserPrefs.setOutTime(mContext, tokenBean.getExpiresIn() * 1000);
                    UserPrefs.saveTime(mContext);
                    UserPrefs.setPhone(mContext, userPhone);
                    ToastUtils.showShort(mContext, "登录成功");
                    // The result must be set before finish to reach a caller that started this
                    // screen for a result.
                    setResult(10002);
                    finish();
                }
            });
        }
    }
}
