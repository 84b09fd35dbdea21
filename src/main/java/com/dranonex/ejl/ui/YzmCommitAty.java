/*
 * Completes a card payment that needs an SMS verification code. doMainUI reads the paymentId extra
 * as a String, starts a 60-second countdown on the resend label and wires the three clicks.
 * Tapping the label posts paymentId to the send endpoint, and on success the countdown restarts.
 * The submit button posts paymentId and the typed code to the verify endpoint, finishing on pay
 * code 1 and otherwise showing the server message. The single countDownTimer field is shared by
 * doMainUI, requestVerifyCode and onDestroy, which cancels it.
 */
package com.dranonex.ejl.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.YbPayResultBean;
import com.dranonex.ejl.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付验证码提交
 */
public class YzmCommitAty extends BaseActivity {


    @Bind(R.id.iv_shop_pay_yb_yzm_back)
    ImageView ivShopPayYbYzmBack;
    @Bind(R.id.edit_shop_pay_commit_vercode)
    EditText editShopPayCommitVercode;
    @Bind(R.id.tv_shop_pay_commit_get_vcode)
    TextView tvShopPayCommitGetVcode;
    @Bind(R.id.btn_shop_pay_commit_ok)
    Button btnShopPayCommitOk;
    /**
     * Read with getStringExtra, so YbPayAty passes it as a String. It is null if the extra is
     * missing, and that null goes into both request maps.
     */
    String paymentId;

    /**
     * Holds the only running countdown. requestVerifyCode replaces it, and onDestroy cancels it so
     * ticks stop updating the label after the screen closes.
     */
    CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_pay_yb_yzm_layout;
    }

    @Override
    public void doMainUI() {
        paymentId = getIntent().getStringExtra("paymentId");
        // Runs for 60000 ms and ticks every 1000 ms. The label shows whole seconds by integer
        // division, so 59999 ms left shows "59s后重发".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                tvShopPayCommitGetVcode.setText(millisUntilFinished / 1000 + "s后重发");
            }

            @Override
            public void onFinish() {
                tvShopPayCommitGetVcode.setText("重新获取");
            }
        }.start();
        ivShopPayYbYzmBack.setOnClickListener(this);
        btnShopPayCommitOk.setOnClickListener(this);
        // The label stays clickable during the countdown. Nothing here blocks a resend request
        // while seconds are still shown.
        tvShopPayCommitGetVcode.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_shop_pay_yb_yzm_back:
                finish();
                break;
            case R.id.tv_shop_pay_commit_get_vcode:
                requestVerifyCode();
                break;
            case R.id.btn_shop_pay_commit_ok:
                submitCode();
                break;
        }
    }

    private void submitCode() {
        Map<String, String> map = new HashMap<>();
        map.put("paymentId", paymentId);
        // The code is sent exactly as typed. Unlike the card form, no spaces are stripped.
        map.put("captcha", editShopPayCommitVercode.getText().toString());
        asynGetData("https://www.payshop.example/api/payment/verify-pay", map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                YbPayResultBean bean = new Gson().fromJson(json, new TypeToken<YbPayResultBean>() {
                }.getType());
                // Only pay code 1 counts as success. Every other code keeps the screen open so the
                // user can correct and resubmit the code.
                if (bean.getPaycode() == 1) {
                    //支付成功
                    ToastUtils.showShort(mContext, "支付成功");
                    YzmCommitAty.this.finish();
                } else {//支付失败
                    ToastUtils.showShort(mContext, bean.getPaymsg());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null check guards the case where doMainUI never created a timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    //请求验证码
    private void requestVerifyCode() {
        Map<String, String> map = new HashMap<>();
        map.put("paymentId", paymentId);

        asynGetData("https://www.payshop.example/api/payment/verify-send", map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                ToastUtils.showShort(mContext, "短息发送成功，收到后请填写,或直接回复短信，完成支付");
                // The old timer is cancelled before it is replaced. Otherwise two timers would
                // keep writing alternate values to the same label.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = null;
                // The countdown restarts only after the send request succeeds. A failed request
                // leaves the label as it was.
                countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvShopPayCommitGetVcode.setText(millisUntilFinished / 1000 + "s后重发");
                    }

                    @Override
                    public void onFinish() {
                        tvShopPayCommitGetVcode.setText("重新获取");
                    }
                }.start();
            }
        });
    }
}
