/*
 * Activity that does its work as soon as doMainUI runs. It sends the order given by the orderId
 * extra to the order/deliver endpoint, together with the user's token. On success it shows a
 * toast, posts ShopOrderEven(3) on the default EventBus for any subscribers, and finishes. Only
 * onSuccess is overridden, so this code does not close the activity when the request fails.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.ShopOrderEven;
import com.dranonex.ejl.utils.ToastUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.google.gson.JsonElement;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class ConfirmReceiptAty extends BaseActivity {
    /**
     * Falls back to 0 when the starting intent has no orderId extra, and is sent as that text.
     */
    int orderId = 0;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void doMainUI() {
        orderId = getIntent().getIntExtra("orderId", 0);
        confirmReceipt();
    }


    private void confirmReceipt() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", String.valueOf(orderId));
        params.put("token", UserPrefs.getToken(mContext));
        asynGetData("https://www.app-server.example/api/order/deliver", params, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                ToastUtils.showShort(mContext,"确认成功!");
                EventBus.getDefault().post(new ShopOrderEven(3));
                finish();
            }
        });
    }
}
