/*
 * Lets the user enter an amount in yuan, pick a payment option loaded from the server, and request
 * a payment with it. A TextWatcher turns the entered text into totalAmountFen on each change. The
 * option list is fetched once into payOptions, which backs the adapter. A click on an option, or
 * on a sub-option picked from a dialog, calls requestPayment with that id. The server's reply
 * decides which screen opens with its paymentId, and then this screen finishes.
 */
package com.dranonex.ejl.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.O2oNewAdapter;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.base.BaseRecyclerAdapter;
import com.dranonex.ejl.bean.O2oNewResult;
import com.dranonex.ejl.bean.O2oPayResult;
import com.dranonex.ejl.utils.DialogUtils;
import com.dranonex.ejl.utils.NumberFormatUtils;
import com.dranonex.ejl.utils.ToastUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.dranonex.ejl.widget.EmptyRecyclerView;
import com.dranonex.ejl.widget.ListDividerDecoration;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class O2oPayListAty extends BaseActivity {

    @Bind(R.id.iv_shop_o2o_pay_list_back)
    ImageView ivShopO2oPayListBack;
    @Bind(R.id.edit_shop_o2o_pay_list_money)
    EditText editShopO2oPayListMoney;
    @Bind(R.id.recyclerview)
    EmptyRecyclerView recyclerView;

    /**
     * Item clicks read this list by adapter position, so it has to hold the same rows the adapter
     * shows; only loadPayOptions fills it.
     */
    List<O2oNewResult> payOptions;
    O2oNewAdapter payOptionAdapter;
    /**
     * The amount in fen (1 yuan is 100 fen), kept by the text watcher and sent as totalCharge. It
     * starts at 0 and is left unchanged when the text becomes empty.
     */
    private long totalAmountFen;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_o2o_pay_list_layout;
    }

    @Override
    public void doMainUI() {
        ivShopO2oPayListBack.setOnClickListener(this);
        // The watcher is added before the "data" extra is written into the field, so the prefilled
        // amount also passes through it and sets totalAmountFen.
        editShopO2oPayListMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    String temp = s.toString();
                    if (temp.contains(".")) {//如果包含过包含.
                        String digitStr = temp.substring(temp.indexOf(".") + 1, temp.length());
                        if (digitStr.length() > 2) {//两位小数 需要截取字符串
                            ToastUtils.showShort(O2oPayListAty.this,"小数点后最多2位");
                            // Only the last character is dropped, so "12.345" becomes "12.34" with
                            // the cursor at 5. setText runs this watcher again for the shorter
                            // text before the code below continues.
                            editShopO2oPayListMoney.setText(temp.substring(0, temp.length() - 1));
                            editShopO2oPayListMoney.setSelection(temp.length() - 1);//设置光标
                        }
                    }
                    // "#.00" gives two decimals, e.g. "12.3" -> "12.30" -> 1230.0 -> 1230 fen.
                    // Math.round rounds to the fen, so 19.99 gives 1999 and not 1998. The format
                    // writes a "." whatever the device locale, so the text parses back.
                    DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
                    try {
                        // The field is read again rather than temp, so after a cut the shortened
                        // text is parsed. Input such as "." throws NumberFormatException, and the
                        // amount becomes 0.
                        String str = df.format(Double.valueOf(editShopO2oPayListMoney.getText().toString()));
                        double d = Double.valueOf(str) * 100;//元转分
                        totalAmountFen = Math.round(d);
                    } catch (NumberFormatException e) {
                        totalAmountFen = 0;
                    }
                }


            }
        });
        // The extra is a fen amount held as a string, and Long.parseLong throws if it is not a
        // whole number.
        if (getIntent().hasExtra("data")) {
            editShopO2oPayListMoney.setText(NumberFormatUtils.formatFen(Long.parseLong(getIntent().getStringExtra("data"))));
        }

        payOptions = new ArrayList<>();
        payOptionAdapter = new O2oNewAdapter(payOptions);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListDividerDecoration(this));
        recyclerView.setAdapter(payOptionAdapter);
        // Rows appear only once the loadPayOptions callback has added them and notified the
        // adapter.
        loadPayOptions();
        // The click checks the text rather than totalAmountFen, so an empty field stops here with
        // a toast. An option with no sub-options is requested by its own id. Otherwise a dialog
        // lists the sub-option names in order, and the chosen index maps back to the sub-option at
        // that index, whose id is requested.
        payOptionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                if (TextUtils.isEmpty(editShopO2oPayListMoney.getText().toString()))
                    ToastUtils.showShort(mContext, "金额不能为空");
                else {
                    final O2oNewResult bean = payOptions.get(position);
                    if (bean.getSubOptions().size() == 0)
                        requestPayment(bean.getId());
                    else {
                        String[] items = new String[bean.getSubOptions().size()];
                        for (int i = 0; i < bean.getSubOptions().size(); i++)
                            items[i] = bean.getSubOptions().get(i).getName();

                        DialogUtils.showListDialog(mContext, "选择到账时间", items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestPayment(bean.getSubOptions().get(which).getId());
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Sends the token, parses the reply as a JSON array of O2oNewResult and appends the items to
     * payOptions. It is called once, from doMainUI, and does not clear the list first.
     */
    private void loadPayOptions() {
        Map<String, String> map = new HashMap<>();
        map.put("token", UserPrefs.getToken(mContext));

        asynGetData("https://www.store.example/api/o2ocounter/payShow", map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                List<O2oNewResult> bean = new Gson().fromJson(json, new TypeToken<List<O2oNewResult>>() {
                }.getType());
                payOptions.addAll(bean);
                payOptionAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_shop_o2o_pay_list_back:
                finish();
                break;
        }
    }

    /**
     * type is the id of an option or sub-option and is sent as paymentType. Without a token the
     * user is sent to LoginAty and this screen finishes. The empty-amount check repeats the one in
     * the click handler.
     */
    private void requestPayment(int type) {
        String token = UserPrefs.getToken(mContext);
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginAty.class));
            finish();
            return;
        }
        if (TextUtils.isEmpty(editShopO2oPayListMoney.getText().toString()))
            ToastUtils.showShort(mContext, "金额不能为空");
        else {
            Map<String, String> map = new HashMap<>();
            map.put("token", UserPrefs.getToken(mContext));
            // For example, an entry of "19.99" is sent as "1999".
            map.put("totalCharge", totalAmountFen + "");
            map.put("paymentType", String.valueOf(type));

            asynGetData("https://www.store.example/api/payment/request", map, new ResultCallback() {
                @Override
                public void onSuccess(JsonElement json) {
                    O2oPayResult payInfoBean = new Gson().fromJson(json, new TypeToken<O2oPayResult>() {
                    }.getType());
                    // paymentId is passed on in every matched case. It becomes the QR content for
                    // O2oPayAty, where type 1 shows the payway_wx label and any other type shows
                    // payway_aliay. It becomes "data" for ScanQcodeActity and "url" for
                    // XWebViewAty. For any other paymentType nothing is started, but finish still
                    // runs.
                    switch (payInfoBean.getPaymentType()) {
                        case "WX_QRCODE":
                            startActivity(new Intent(mContext, O2oPayAty.class).putExtra("type", 1).putExtra("info", payInfoBean.getPaymentId()));
                            break;
                        case "ALIPAY_QRCODE":
                            startActivity(new Intent(mContext, O2oPayAty.class).putExtra("type", 2).putExtra("info", payInfoBean.getPaymentId()));
                            break;
                        case "SCAN":
                            startActivity(new Intent(mContext, ScanQcodeActity.class).putExtra("data", payInfoBean.getPaymentId()));
                            break;
                        case "H5":
                        case "MISHUA_H5":
                            startActivity(new Intent(mContext, XWebViewAty.class).putExtra("url", payInfoBean.getPaymentId()));
                            break;
                    }
                    finish();
                }
            });
        }
    }
}
