/*
 * Shows a total amount, loads the server's list of payment methods into a list, and turns a chosen
 * method into a payment request. The response to that request starts WeChat Pay, Alipay, or a
 * YbPayAty screen. doMainUI reads the amount from the "money" extra and fetches the options; a
 * list tap or one of four fixed setting bars calls requestPayment with a method ID. Alipay runs on
 * a worker thread and hands its result string back to mHandler, which picks the toast and decides
 * whether to close. totalMoney is shared by the display, the request and the YbPayAty launch.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alipay.sdk.app.PayTask;
import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.O2oNewListAdapter;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.base.BaseRecyclerAdapter;
import com.dranonex.ejl.bean.O2oNewResult;
import com.dranonex.ejl.bean.O2oPayResult;
import com.dranonex.ejl.bean.VipPayEvent;
import com.dranonex.ejl.bean.WxResultBean;
import com.dranonex.ejl.utils.PayResult;
import com.dranonex.ejl.utils.ToastUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.dranonex.ejl.widget.EmptyRecyclerView;
import com.dranonex.ejl.widget.ListDividerDecoration;
import com.dranonex.ejl.widget.SimpleSettingBar;
import com.dranonex.ejl.wxapi.WxApiHolder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipPayListAty extends BaseActivity {

    /**
     * The Alipay worker posts its raw result string under this code.
     */
    private static final int MSG_PAY_RESULT = 1;
    @Bind(R.id.iv_shop_pay_list_back)
    ImageView ivShopPayListBack;
    @Bind(R.id.tv_shop_pay_list_money)
    TextView tvShopPayListMoney;
    @Bind(R.id.tv_shop_pay_list_again)
    TextView tvShopPayListAgain;
    @Bind(R.id.ss_shop_pay_list_yb)
    SimpleSettingBar ssShopPayListYb;
    @Bind(R.id.ss_shop_pay_list_jd)
    SimpleSettingBar ssShopPayListJd;
    @Bind(R.id.ss_shop_pay_list_wx)
    SimpleSettingBar ssShopPayListWx;
    @Bind(R.id.ss_shop_pay_list_zfb)
    SimpleSettingBar ssShopPayListZfb;
    @Bind(R.id.recyclerview)
    EmptyRecyclerView recyclerView;
    O2oNewListAdapter adapter;
    /**
     * The adapter is built on this same list, so items are appended in place and then notified;
     * click positions index it directly.
     */
    List<O2oNewResult> payOptions;
    /**
     * Taken unchanged from the "money" extra (0 if absent), sent as totalCharge, and shown divided
     * by 100.
     */
    private int totalMoney;
    private IWXAPI wxApi;
    /**
     * The message's obj is only shown in a toast.
     */
    private static final int MSG_CHECK_RESULT = 2;

    /**
     * Created while the activity is constructed on the main thread, so handleMessage may update
     * the UI and call finish.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    // PayResult parses the string returned by PayTask.pay; its resultStatus
                    // chooses the branch below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.parseResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only "9000" closes the screen; "8000" only tells the user the result is
                    // being confirmed, and every other status, including null, counts as failure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort(mContext, "支付成功");
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showShort(mContext, "支付结果确认中");
                    } else {
                        ToastUtils.showShort(mContext, "支付失败");
                    }
                    break;
                case MSG_CHECK_RESULT:
                    ToastUtils.showShort(mContext, "检查结果为：" + msg.obj);
                    break;
            }
        }

        ;
    };


    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_pay_list_layout;
    }

    @Override
    public void doMainUI() {
        this.ivShopPayListBack.setOnClickListener(this);
        this.ssShopPayListYb.setOnClickListener(this);
        this.ssShopPayListJd.setOnClickListener(this);
        this.ssShopPayListZfb.setOnClickListener(this);
        this.ssShopPayListWx.setOnClickListener(this);
        totalMoney = getIntent().getIntExtra("money", 0);
        // Floating division for display, e.g. 1999 shows "19.99" and 2000 shows "20.0".
        tvShopPayListMoney.setText("总共金额：" + String.valueOf(totalMoney / 100.0));
        payOptions = new ArrayList<>();
        adapter = new O2oNewListAdapter(payOptions);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListDividerDecoration(this));
        recyclerView.setAdapter(adapter);
        //请求可以支付的方式
        Map<String, String> map = new HashMap<>();
        map.put("token", UserPrefs.getToken(mContext));
        // The list stays empty unless onSuccess delivers an array of O2oNewResult.
        asynGetData("https://shop.example/api/buyProduct/productPayShow", map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                List<O2oNewResult> bean = new Gson().fromJson(json, new TypeToken<List<O2oNewResult>>() {
                }.getType());
                payOptions.addAll(bean);
                adapter.notifyDataSetChanged();
            }
        });
        // A tapped row sends its server id as the paymentType, taking the same path as the fixed
        // bars.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                O2oNewResult bean = payOptions.get(position);
                requestPayment(bean.getId());
            }
        });
    }

    /**
     * type is sent as paymentType. Without a token the user is sent to LoginAty and this screen
     * closes, so no request is made.
     */
    private void requestPayment(int type) {
        String token = UserPrefs.getToken(mContext);
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginAty.class));
            finish();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", UserPrefs.getToken(mContext));
        // totalCharge is the raw integer amount, not the divided display value. o2o and upgarade
        // are constant for this screen.
        map.put("totalCharge", String.valueOf(totalMoney));
        map.put("o2o", String.valueOf(false));
        map.put("upgarade", "1");
        map.put("paymentType", String.valueOf(type));
        asynGetData("https://shop.example/api/payment/request", map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                O2oPayResult payInfoBean = new Gson().fromJson(json, new TypeToken<O2oPayResult>() {
                }.getType());
                // paymentId carries different content per branch: WeChat's signed parameters as
                // JSON text, Alipay's order string, or a number that Integer.parseInt reads for
                // YbPayAty. Any other type does nothing.
                switch (payInfoBean.getPaymentType()) {
                    case "WX":
                        WxResultBean wxResultBean = new Gson().fromJson(payInfoBean.getPaymentId(), WxResultBean.class);
                        startWxPay(wxResultBean);
                        // The event is posted as soon as the payment app is launched, before any
                        // payment result is known.
                        EventBus.getDefault().post(new VipPayEvent(true));
                        break;
                    case "ALIPAY":
                        startAlipay(payInfoBean.getPaymentId());
                        EventBus.getDefault().post(new VipPayEvent(true));
                        break;
                    case "YEEPAY":
                        // The amount is put as a long extra, so the receiver must read it as a
                        // long.
                        startActivity(new Intent(mContext, YbPayAty.class).putExtra("id", Integer.parseInt(payInfoBean.getPaymentId()))
                                .putExtra("money", (long) totalMoney));
                        break;
                }
            }
        });
    }

    /**
     * Builds the IWXAPI from the appid in the server response and stores it in the static
     * WxApiHolder.wxApi, shared with other code.
     */
    final void startWxPay(WxResultBean wx) {
        wxApi = WXAPIFactory.createWXAPI(mContext, wx.getAppid());
        WxApiHolder.wxApi = wxApi;
        // 微信客户端支持支付的最低 API 版本
        boolean isPaySupported = wxApi.getWXAppSupportAPI() >= 570425345;
        // If the installed client reports a lower supported level, no request is sent and only a
        // toast appears.
        if (isPaySupported) {
            // The sign was computed over these values, so each field is copied unchanged from the
            // server's data.
            PayReq req = new PayReq();
            req.appId = wx.getAppid();
            req.partnerId = wx.getPartnerid();
            req.prepayId = wx.getPrepayid();
            req.nonceStr = wx.getNoncestr();
            req.timeStamp = wx.getTimestamp();
            req.packageValue = wx.getPackageValue();
            req.sign = wx.getSign();
            wxApi.sendReq(req);
        } else {
            ToastUtils.showShort(mContext, "您未安装微信或者安装的版本过低，不支持微信支付");
        }
    }

    /**
     * 支付宝支付
     *
     * @param payInfo
     */
    public void startAlipay(final String payInfo) {
        // pay blocks until the Alipay flow returns. It therefore runs off the main thread and
        // delivers its result through a Message to mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(VipPayListAty.this);
                String result = alipay.pay(payInfo);
                android.os.Message msg = new android.os.Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * The fixed bars send hard-coded paymentType IDs directly, without consulting the server's
     * list.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_shop_pay_list_back:
                finish();
                break;

            case R.id.ss_shop_pay_list_jd:
                requestPayment(4);
                break;

            case R.id.ss_shop_pay_list_yb:
                requestPayment(3);
                break;

            case R.id.ss_shop_pay_list_wx:
                requestPayment(8);
                break;

            case R.id.ss_shop_pay_list_zfb:
                requestPayment(7);
                break;
        }
    }
}
