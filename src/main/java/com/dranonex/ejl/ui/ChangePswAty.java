/*
 * Lets a user reset or change the account password with an SMS code. The phone number is first
 * used to request a captcha, and then the phone, the new password entered twice and the captcha
 * are submitted together. onClick routes the back arrow, the code button and the confirm button;
 * the code button only calls sendCaptcha while the countDownTimer field is null. A successful send
 * starts a 60-second countdown on the button that clears the field when it ends, and onDestroy
 * cancels a running countdown. A successful submit wipes the stored token, refresh token and phone
 * and returns to LoginAty.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.utils.FormatUtils;
import com.dranonex.ejl.utils.ToastUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class ChangePswAty extends BaseActivity {


    @Bind(R.id.iv_user_change_psw_back)
    ImageView ivUserChangePswBack;
    @Bind(R.id.tv_user_change_psw_title)
    TextView tvUserChangePswTitle;
    @Bind(R.id.edit_user_change_psw_userphone)
    EditText editUserChangePswUserphone;
    @Bind(R.id.edit_user_change_psw_password)
    EditText editUserChangePswPassword;
    @Bind(R.id.edit_user_change_psw_password2)
    EditText editUserChangePswPassword2;
    @Bind(R.id.edit_user_change_psw_vercode)
    EditText editUserChangePswVercode;
    @Bind(R.id.btn_user_change_psw_get_vcode)
    Button btnUserChangePswGetVcode;
    @Bind(R.id.btn_user_change_psw_ok)
    Button btnUserChangePswOk;

    /**
     * Holds the running countdown so onClick can test it and onDestroy can cancel it; null
     * otherwise.
     */
    CountDownTimer countDownTimer;
    /**
     * Value of the "type" intent extra; only "change" alters anything, by retitling the screen.
     */
    private String type;


    @Override
    public int getLayoutId() {
        return R.layout.user_activity_change_psw_layout;
    }

    @Override
    public void doMainUI() {
        type = getIntent().getStringExtra("type");
        if (type.equals("change")) {
            tvUserChangePswTitle.setText("修改密码");
        }

        ivUserChangePswBack.setOnClickListener(this);
        btnUserChangePswGetVcode.setOnClickListener(this);
        btnUserChangePswOk.setOnClickListener(this);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing a toast and focusing the
     * field at fault: phone empty, phone format per FormatUtils.isValidPhone, password empty,
     * confirmation empty, mismatch, captcha empty. The request is sent only when all of them pass.
     */
    private void submitPasswordChange() {
        String userPhone = editUserChangePswUserphone.getText().toString();
        String userPass = editUserChangePswPassword.getText().toString();
        String userPass2 = editUserChangePswPassword2.getText().toString();
        String userVcode = editUserChangePswVercode.getText().toString();

        if (TextUtils.isEmpty(userPhone)) {
            ToastUtils.showShort(mContext, "手机号不能为空");
            editUserChangePswUserphone.requestFocus();
        } else if (!FormatUtils.isValidPhone(userPhone)) {
            ToastUtils.showShort(mContext, "请输入正确手机号");
            editUserChangePswUserphone.requestFocus();
        } else if (TextUtils.isEmpty(userPass)) {
            ToastUtils.showShort(mContext, "密码为空");
            editUserChangePswPassword.requestFocus();
        } else if (TextUtils.isEmpty(userPass2)) {
            ToastUtils.showShort(mContext, "确认密码为空");
            editUserChangePswPassword2.requestFocus();
        } else if (!userPass.equals(userPass2)) {
            ToastUtils.showShort(mContext, "两次输入的密码不一致");
            editUserChangePswPassword.setText("");
            editUserChangePswPassword2.setText("");
            editUserChangePswPassword.requestFocus();
        } else if (TextUtils.isEmpty(userVcode)) {
            ToastUtils.showShort(mContext, "验证码为空");
            editUserChangePswVercode.requestFocus();
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("phone", userPhone);
            map.put("password", userPass);
            map.put("captcha", userVcode);
            asynGetData("https://www.appserver.example/api/user/pswd_mod", map, new ResultCallback() {
                @Override
                public void onSuccess(JsonElement data) {
                    // Success logs the user out locally. Token, refresh token and phone are set to
                    // empty strings and saveTime is called before LoginAty opens.
                    // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing LoginAty in the
                    // task, and this screen finishes itself.
                    ToastUtils.showLong(mContext, "密码已经修改成功，请重新登录");
                    UserPrefs.setToken(mContext, "");
                    UserPrefs.setFreshToken(mContext, "");
                    UserPrefs.saveTime(mContext);
                    UserPrefs.setPhone(mContext, "");
                    Intent intent = new Intent(mContext, LoginAty.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    /**
     * Validates only the phone number, with the same empty and format checks as the submit path,
     * before posting it for a captcha.
     */
    private void sendCaptcha() {
        String userPhone = editUserChangePswUserphone.getText().toString();
        if (TextUtils.isEmpty(userPhone)) {
            ToastUtils.showShort(mContext, "手机号为空");
            editUserChangePswUserphone.requestFocus();
        } else if (!FormatUtils.isValidPhone(userPhone)) {
            ToastUtils.showShort(mContext, "请输入正确手机号");
            editUserChangePswUserphone.requestFocus();
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("phone", userPhone);
            asynGetData("https://www.appserver.example/api/comm/captcha_send", map, new ResultCallback() {
                @Override
                public void onSuccess(JsonElement data) {
                    ToastUtils.showLong(mContext, "短信已经发送成功，收到后请填写");
                    // 60s resend countdown; a running timer blocks another request
                    CountDownTimer countDownTimer = new CountDownTimer(1000 * 60, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            btnUserChangePswGetVcode.setText(millisUntilFinished / 1000 + "s后重发");
                        }

                        @Override
                        public void onFinish() {
                            btnUserChangePswGetVcode.setText("获取验证码");
                            // Resetting the field to null here is what re-enables the code
                            // button's request path.
                            ChangePswAty.this.countDownTimer = null;
                        }
                    };
                    countDownTimer.start();
                    ChangePswAty.this.countDownTimer = countDownTimer;
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching the button after the activity is gone; onFinish
        // does not run on cancel, so the field is not reset.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user_change_psw_back:
                finish();
                break;
            case R.id.btn_user_change_psw_get_vcode:
                // A click during the countdown only shows a toast.
                if (countDownTimer == null) {
                    sendCaptcha();
                } else {
                    ToastUtils.showLong(mContext, "正在发送中，请勿重复点击");
                }
                break;
            case R.id.btn_user_change_psw_ok:
                submitPasswordChange();
                break;
        }
    }
}
