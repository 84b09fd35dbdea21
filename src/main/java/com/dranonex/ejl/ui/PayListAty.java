/*
 * Payment screen that shows the order total and sends the payment method the user picks to the
 * server. doMainUI parses the order passed in the starting intent, fills the amount labels, wires
 * the four fixed method rows and loads more payment channels into a list; a tap on a row or a list
 * item calls startPayment with a numeric type. startPayment posts the token, total, order ids and
 * type, then branches on the method named in the reply. Alipay runs on a worker thread and reports
 * back through mHandler, which closes the screen only on success, while the card path opens
 * another activity. doMainUI fills either commitOrder or quickPayBean, and startPayment checks
 * quickPayBean for null to decide which one it reads.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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
import com.dranonex.ejl.bean.CommitOrderBean;
import com.dranonex.ejl.bean.O2oNewResult;
import com.dranonex.ejl.bean.O2oPayResult;
import com.dranonex.ejl.bean.QucikPayBean;
import com.dranonex.ejl.bean.WxResultBean;
import com.dranonex.ejl.utils.NumberFormatUtils;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：支付列表页面
 */
public class PayListAty extends BaseActivity {
    /**
     * 支付宝SDK支付结果
     */
    private static final int MSG_ALIPAY_RESULT = 1;
    /**
     * Message code whose obj text handleMessage shows in a toast; it shares mHandler with the
     * Alipay result.
     */
    private static final int MSG_CHECK_RESULT = 2;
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
    /**
     * Raw JSON from the "data" extra, parsed once in doMainUI into one of the two beans below.
     */
    private String orderJson;
    private CommitOrderBean commitOrder;
    /**
     * Set only on the quick-pay path; startPayment treats a non-null value here as quick pay and
     * reads commitOrder otherwise.
     */
    private QucikPayBean quickPayBean;

    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI wxApi;
    /**
     * The adapter is built on resultList itself. The channel request appends to that list and
     * notifies, and a click reads the same list by position, so positions stay aligned.
     */
    O2oNewListAdapter channelAdapter;
    List<O2oNewResult> resultList;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_pay_list_layout;
    }

    @Override
    public void doMainUI() {
        ivShopPayListBack.setOnClickListener(this);

        orderJson = getIntent().getStringExtra("data");
        // Without an "isQuick" extra the JSON is parsed as a normal CommitOrderBean.
        boolean isQuick = getIntent().getBooleanExtra("isQuick", false);
        if (!isQuick) {//非快速支付
            commitOrder = new Gson().fromJson(orderJson, new TypeToken<CommitOrderBean>() {
            }.getType());
            // Both labels get the same figure, formatted from the total's long value; the quick
            // branch below does the same with getMoney.
            tvShopPayListMoney.setText("总共金额：" + NumberFormatUtils.formatFen(commitOrder.getTotalMoney().longValue()) + "元");
            tvShopPayListAgain.setText("还需付款：" + NumberFormatUtils.formatFen(commitOrder.getTotalMoney().longValue()) + "元");
        } else {//快速支付
            quickPayBean = new Gson().fromJson(orderJson, new TypeToken<QucikPayBean>() {
            }.getType());
            tvShopPayListMoney.setText("总共金额：" + NumberFormatUtils.formatFen(quickPayBean.getMoney().longValue()) + "元");
            tvShopPayListAgain.setText("还需付款：" + NumberFormatUtils.formatFen(quickPayBean.getMoney().longValue()) + "元");
        }

        ssShopPayListYb.setOnClickListener(this);
        ssShopPayListJd.setOnClickListener(this);
        ssShopPayListZfb.setOnClickListener(this);
        ssShopPayListWx.setOnClickListener(this);

        resultList=new ArrayList<>();
        channelAdapter=new O2oNewListAdapter(resultList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListDividerDecoration(this));
        recyclerView.setAdapter(channelAdapter);

        Map<String, String> map = new HashMap<>();
        map.put("token", UserPrefs.getToken(mContext));
        // Fetches the extra payment channels using only the token. Each returned item's id is
        // later sent as paymentType, just as the fixed rows send 3, 4, 7 or 8.
        asynGetData("https://www.shop.example/api/buyProduct/productPayShow", map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                List<O2oNewResult> bean = new Gson().fromJson(json, new TypeToken<List<O2oNewResult>>() {
                }.getType());
                resultList.addAll(bean);
                channelAdapter.notifyDataSetChanged();
            }
        });

        channelAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes resultList directly, so it has to come from this adapter, which
                // is backed by that list.
                O2oNewResult bean = resultList.get(position);
                startPayment(bean.getId());
            }
        });
    }


    /**
     * Requests a payment of the given method type for the current order. With no stored token it
     * opens the login screen and closes this one instead. The request carries the total as the
     * bean's number turned to text and the order ids joined by commas; the type named in the reply
     * then decides how payment continues.
     */
    private void startPayment(int type) {
        String token = UserPrefs.getToken(mContext);
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginAty.class));
            finish();
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("token", UserPrefs.getToken(mContext));
        // quickPayBean decides both the amount and the ids; a normal order uses its total and its
        // list of orders.
        if (quickPayBean != null) {
            map.put("totalCharge", quickPayBean.getMoney() + "");
        } else {
            map.put("totalCharge", commitOrder.getTotalMoney() + "");
        }
        if (quickPayBean != null) {
            map.put("orderIds", quickPayBean.getOrderId());
        } else {
            // Joins each order id followed by a comma, then cuts the last comma: ids 11 and 12
            // give "11,12," and then "11,12". With no orders the cut is substring(0, -1), which
            // throws, so at least one order is required.
            String orderIds = "";
            for (int i = 0; i < commitOrder.getOrders().size(); i++) {
                CommitOrderBean.orderInfo bean = commitOrder.getOrders().get(i);
                orderIds += bean.getOrderId() + ",";
            }
            map.put("orderIds", orderIds.substring(0, orderIds.length() - 1));
        }
        map.put("o2o", String.valueOf(false));
        map.put("paymentType", String.valueOf(type));

        asynGetData("https://www.shop.example/api/payment/request", map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                // A reply with no paymentType would make the string switch below throw a
                // NullPointerException.
                O2oPayResult payInfoBean = new Gson().fromJson(json, new TypeToken<O2oPayResult>() {
                }.getType());
                // The reply's paymentType decides the path. WX only shows a notice, ALIPAY hands
                // paymentId to the Alipay SDK, YEEPAY opens the card form for the payment, and any
                // other value does nothing.
                switch (payInfoBean.getPaymentType()) {
                    case "WX"://微信支付
                        ToastUtils.showShort(mContext, "微信支付暂未开启");
                        break;
                    case "ALIPAY"://阿里支付
                        startAlipay(payInfoBean.getPaymentId());
                        break;
                    case "YEEPAY"://易宝支付
                        // The card screen receives paymentId as an int and the amount by parsing
                        // totalCharge back out of the request map. Both must be plain integer
                        // text, or Integer.parseInt or Long.parseLong throws.
                        startActivity(new Intent(mContext, YbPayAty.class).putExtra("id", Integer.parseInt(payInfoBean.getPaymentId()))
                                .putExtra("money", Long.parseLong(map.get("totalCharge"))));
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Opens the WeChat client with the server's prepay fields. It builds the API for the given app
     * id and also stores it in the static WxApiHolder.wxApi. The request is sent only when the
     * installed client's supported API level reaches the threshold; otherwise a toast says WeChat
     * payment is unavailable.
     */
    private void startWxPay(WxResultBean wx) {
        //判断微信客户端是否支持支付
        wxApi = WXAPIFactory.createWXAPI(mContext, wx.getAppid());
        WxApiHolder.wxApi = wxApi;
        boolean wxPayValid = wxApi.getWXAppSupportAPI() >= 570425345;
        if (wxPayValid) {
            final PayReq req = new PayReq();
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
     * 阿里支付
     */
    public void startAlipay(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(PayListAty.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo);
                // 构造Message 对象
                Message msg = new Message();
                // The raw result string travels in obj, and handleMessage parses it with
                // PayResult.
                msg.what = MSG_ALIPAY_RESULT;
                msg.obj = result;
                // 将Message 对象post 到Handler
                mHandler.sendMessage(msg);
            }
        };
        // 支付调用会阻塞，放到子线程执行
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 阿里支付结果回调
     */
    private Handler mHandler = new Handler() {
        // The Handler is created with no Looper argument during field setup, so it is tied to the
        // thread that builds the activity and runs these cases there. That is what lets the worker
        // thread's result show toasts and call finish.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ALIPAY_RESULT: {
                    // Only status 9000 closes the screen; 8000 and every other status leave the
                    // user here to choose again.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.parseResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort(mContext, "支付成功");
                        finish();
                    } else {
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showShort(mContext, "支付结果确认中");
                        } else {
                            ToastUtils.showShort(mContext, "支付失败");
                        }
                    }
                    break;
                }
                case MSG_CHECK_RESULT: {

                    ToastUtils.showShort(mContext, "检查结果为：" + msg.obj);

                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Each row's type number is sent unchanged as paymentType; ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.iv_shop_pay_list_back:
                finish();
                break;
            case R.id.ss_shop_pay_list_yb://易宝钱包
                startPayment(3);
                break;
            case R.id.ss_shop_pay_list_jd://京东支付

                startPayment(4);
                break;
            case R.id.ss_shop_pay_list_wx://微信支付
                startPayment(8);
                break;
            case R.id.ss_shop_pay_list_zfb://支付宝支付

                startPayment(7);
                break;
        }
    }

}
