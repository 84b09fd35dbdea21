/*
 * Runs a single order action chosen by intent extras, with no screen content of its own. A "type"
 * of 1 confirms delivery and 2 cancels the order given by "orderId". Each action posts its
 * request, and on success it shows a toast, posts a ShopOrderEven (3 for delivery, 5 for cancel)
 * and finishes.
 */
package com.dranonex.ejl.ui;

import android.text.TextUtils;
import android.view.View;

import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.ShopOrderEven;
import com.dranonex.ejl.utils.ToastUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.google.gson.JsonElement;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class OrderOperaAty extends BaseActivity {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void doMainUI() {
        int type =  getIntent().getIntExtra("type",0);
        int orderId = getIntent().getIntExtra("orderId",0);
        // Any other type, including a missing one read as 0, sends no request and does not call
        // finish here.
        if(type==1){
            deliverOrder(orderId);
        }else if(type==2){
            cancelOrder(orderId);
        }
    }

    @Override
    public void onClick(View v) {

    }
    private void deliverOrder(long orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        map.put("token", UserPrefs.getToken(mContext));

        asynGetData("https://www.store.example/api/order/deliver", map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                ToastUtils.showShort(mContext, "确认成功!");
                EventBus.getDefault().post(new ShopOrderEven(3));
                finish();
            }
        });
    }

    private void cancelOrder(long orderId) {
        Map<String, String> map = new HashMap<>();
        // Without a token only a toast is shown. deliverOrder has no such check and sends whatever
        // getToken returns.
        if (TextUtils.isEmpty(UserPrefs.getToken(mContext)))
            ToastUtils.showShort(mContext, "请登录");
        else {
            map.put("token", UserPrefs.getToken(mContext));
            map.put("orderId", String.valueOf(orderId));
            asynGetData("https://www.store.example/api/order/cancel", map, new ResultCallback() {
                @Override
                public void onSuccess(JsonElement json) {
                    ToastUtils.showShort(mContext, "订单取消成功");
                    EventBus.getDefault().post(new ShopOrderEven(5));
                    finish();
                }
            });
        }
    }
}
