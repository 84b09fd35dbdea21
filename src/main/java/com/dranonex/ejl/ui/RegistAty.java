/*
 * Runs user registration: a phone field, two password fields, an inviter code, an SMS code, a
 * get-code button with a countdown, and a link to the agreement page. Clicks from all four
 * clickable views go through one onClick switch. The get-code path posts the phone number and, on
 * success, starts a 60-second timer. That timer is shared state: while it is non-null, further
 * code requests are refused. Register validates every field in a fixed order and posts only when
 * all checks pass; on success it saves the phone and closes.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.graphics.Paint;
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

/**
 * 注册
 */
public class RegistAty extends BaseActivity {

    @Bind(R.id.iv_user_regist_back)
    ImageView ivUserRegistBack;
    @Bind(R.id.edit_user_regist_userphone)
    EditText editUserRegistUserphone;
    @Bind(R.id.edit_user_regist_password)
    EditText editUserRegistPassword;
    @Bind(R.id.edit_user_regist_password2)
    EditText editUserRegistPassword2;
    @Bind(R.id.edit_user_regist_groompep)
    EditText editUserRegistGroompep;
    @Bind(R.id.edit_user_regist_vercode)
    EditText editUserRegistVercode;
    @Bind(R.id.btn_user_regist_get_vcode)
    Button btnUserRegistGetVcode;
    @Bind(R.id.tv_user_regist_argument)
    TextView tvUserRegistArgument;
    @Bind(R.id.btn_user_regist_ok)
    Button btnUserRegistOk;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_regist_layout;
    }

    @Override
    public void doMainUI() {
        // The activity itself is the listener for all four views, and onClick tells them apart by
        // view ID.
        btnUserRegistOk.setOnClickListener(this);
        btnUserRegistGetVcode.setOnClickListener(this);
        ivUserRegistBack.setOnClickListener(this);
        tvUserRegistArgument.setOnClickListener(this);

        // setFlags replaces the paint's whole flag set with the underline flag alone. That drops
        // anti-aliasing, which the next line turns back on, so the two lines must stay in this
        // order.
        tvUserRegistArgument.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvUserRegistArgument.getPaint().setAntiAlias(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user_regist_back:
                this.finish();
                break;
            case R.id.btn_user_regist_get_vcode:
                // A null timer means no countdown is running. Once a send succeeds, this branch
                // refuses new requests until onFinish clears the field.
                if(countDownTimer == null) {
                    loadMsg = "正在获取验证码";
                    requestCaptcha();
                }else {
                    ToastUtils.showLong(mContext, "正在发送中，请勿重复点击");
                }
                break;
            case R.id.tv_user_regist_argument:
                startActivity(new Intent(mContext, XWebViewAty.class)
                        .putExtra("title", "用户协议")
                        .putExtra("url", "https://www.api-server.example/api/comm/user_agreement"));
                break;
            case R.id.btn_user_regist_ok:
                register();
                break;
        }
    }

    /**
     * Only the success callback assigns this field. onFinish resets it to null, so it doubles as
     * the flag for whether a resend is allowed.
     */
    CountDownTimer countDownTimer;
    private void requestCaptcha(){
        String userPhone = editUserRegistUserphone.getText().toString();
        Map<String, String> map = new HashMap<String, String>();
        map.put("phone", userPhone);
        // The map is filled before this check. With an empty phone, no request is made and focus
        // moves to the phone field.
        if (TextUtils.isEmpty(userPhone)) {
            ToastUtils.showShort(mContext, "手机号为空");
            editUserRegistUserphone.requestFocus();
        } else {
            //请求获取验证码
            asynGetData("https://www.api-server.example/api/comm/captcha_send", map, new ResultCallback() {
                @Override
                public void onSuccess(JsonElement json) {
                    ToastUtils.showLong(mContext, "短信已经发送成功，收到后请填写");
                    // The timer runs for 60,000 ms and ticks every 1,000 ms. With 42,500 ms left,
                    // integer division gives 42, so the button reads "42s后重发".
                    countDownTimer = new CountDownTimer(60 * 1000 , 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            btnUserRegistGetVcode.setText(millisUntilFinished/1000+"s后重发");
                        }

                        @Override
                        public void onFinish() {
                            btnUserRegistGetVcode.setText("获取验证码");
                            // Clearing the field here re-enables the get-code branch in onClick.
                            countDownTimer = null;
                        }
                    };
                    countDownTimer.start();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the remaining ticks from updating the button after the activity is
        // destroyed. CountDownTimer.cancel does not call onFinish, so the label is left as it was.
        if(countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * 注册
     */
    private void register(){
        // All five fields are read first, then checked in order: phone empty, phone format,
        // password empty, confirmation empty, passwords equal, code empty, inviter empty. Only the
        // first failing check shows its message and moves focus to its field.
        String userPhone = editUserRegistUserphone.getText().toString();
        String password = editUserRegistPassword.getText().toString();
        String password2 = editUserRegistPassword2.getText().toString();
        String groomPep = editUserRegistGroompep.getText().toString();
        String vCode = editUserRegistVercode.getText().toString();
        if (TextUtils.isEmpty(userPhone)) {
            ToastUtils.showShort(mContext, "手机号码为空");
            editUserRegistUserphone.requestFocus();
        } else if (!FormatUtils.isValidPhone(userPhone)) {
            ToastUtils.showShort(mContext, "请输入正确的手机号");
            // An invalid phone is cleared so the user retypes it from scratch. For example, "123"
            // passes the empty check, fails isValidPhone, and leaves the field blank.
            editUserRegistUserphone.setText("");
            editUserRegistUserphone.requestFocus();
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(mContext, "密码为空");
            editUserRegistPassword.requestFocus();
        } else if (TextUtils.isEmpty(password2)) {
            ToastUtils.showShort(mContext, "确认密码为空");
            editUserRegistPassword2.requestFocus();
        } else if (!password.equals(password2)) {
            ToastUtils.showShort(mContext, "两次输入密码不一致");
            // On a mismatch, both password fields are wiped, not just the confirmation, and focus
            // returns to the first one.
            editUserRegistPassword.setText("");
            editUserRegistPassword2.setText("");
            editUserRegistPassword.requestFocus();
        } else if (TextUtils.isEmpty(vCode)) {
            ToastUtils.showShort(mContext, "验证码为空");
            editUserRegistVercode.requestFocus();
        } else if (TextUtils.isEmpty(groomPep)) {
            ToastUtils.showShort(mContext, "推荐人编码为空");
            editUserRegistGroompep.requestFocus();
        } else {
            // Reached only when every check has passed. The inviter code is sent under the key
            // "inviter".
            Map<String, String> map = new HashMap<String, String>();
            map.put("phone", userPhone);
            map.put("password", password);
            map.put("captcha", vCode);
            map.put("inviter", groomPep);
            asynGetData("https://www.api-server.example/api/user/register", map, new ResultCallback() {
                @Override
                public void onSuccess(JsonElement json) {
                    ToastUtils.showLong(mContext, "注册成功，欢迎使用");
                    // The phone is read from the field again when the reply arrives, not taken
                    // from the local value captured earlier, and is stored before the activity
                    // closes.
                    UserPrefs.setPhone(mContext, editUserRegistUserphone.getText().toString());
                    finish();
                }
            });
        }
    }
}
