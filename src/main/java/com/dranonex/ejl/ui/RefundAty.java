/*
 * Refund request screen. doMainUI reads the order id and wires the back and OK clicks. applyRefund
 * checks the reason and the stored token, then posts the token, order id and reason with
 * asynGetData, and on success shows a toast and closes.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.utils.ToastUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * 申请退款
 */
public class RefundAty extends BaseActivity {

    @Bind(R.id.iv_order_refund_back)
    ImageView ivOrderRefundBack;
    @Bind(R.id.edit_order_refund_reason)
    EditText editOrderRefundReason;
    @Bind(R.id.btn_order_refund_ok)
    Button btnOrderRefundOk;

    private int orderId;

    @Override
    public int getLayoutId() {
        return R.layout.order_activity_refund_layout;
    }

    @Override
    public void doMainUI() {
        // Without an "id" extra the order id is 0 and is sent as "0".
        orderId = getIntent().getIntExtra("id", 0);
        ivOrderRefundBack.setOnClickListener(this);
        btnOrderRefundOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_order_refund_back:
                finish();
                break;
            case R.id.btn_order_refund_ok:
                applyRefund();
                break;
        }
    }

    private void applyRefund() {
        // Trimmed, so a reason of only spaces is rejected and the trimmed text is what gets sent.
        String reason = editOrderRefundReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showShort(mContext, "请填写退款原因");
            editOrderRefundReason.requestFocus();
            return;
        }
        String token = UserPrefs.getToken(mContext);
        if (TextUtils.isEmpty(token)) {
            // Opens the login screen without a result. The refund is not resent, so the user has
            // to tap OK again after signing in.
            startActivity(new Intent(mContext, LoginAty.class));
            return;
        }
        // All values go as strings, so orderId is converted with String.valueOf.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("orderId", String.valueOf(orderId));
        map.put("reason", reason);
        asynGetData("https://www.store.example/api/order/refund", map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                ToastUtils.showShort(mContext, "退款申请已提交");
                finish();
            }
        });
    }
}
