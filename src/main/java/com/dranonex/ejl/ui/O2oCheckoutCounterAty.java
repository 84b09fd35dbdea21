/*
 * Checkout screen where the cashier types an amount and confirms it to open the O2O payment list.
 * A text watcher caps input at two decimal places; confirm rejects empty input, rounds to two
 * decimals and passes the amount times 100 as a string.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.utils.ToastUtils;
import com.flyco.roundview.RoundTextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
     * O2O收银台
     */
    public class O2oCheckoutCounterAty extends BaseActivity {
        @Bind(R.id.iv_o2o_pay_back)
        ImageView ivO2oPayBack;
        @Bind(R.id.edit_o2o_pay_money)
        EditText editO2oPayMoney;
        @Bind(R.id.btn_o2o_pay_ok)
        RoundTextView btnO2oPayOk;


        @Override
        public int getLayoutId() {
            return R.layout.myincome_activity_o2o_layout;
        }

        @Override
        public void doMainUI() {

            ivO2oPayBack.setOnClickListener(this);
            btnO2oPayOk.setOnClickListener(this);

            editO2oPayMoney.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                   // When more than two digits follow the first ".", the last character is removed
                   // and the cursor moved to the end; e.g. "12.345" becomes "12.34". setText fires
                   // this watcher again, so a longer paste keeps losing one character per pass,
                   // with a toast each time.
                   if (s.length() != 0 ){
                       String temp = s.toString();
                       if(temp.contains(".")){
                           String digitStr = temp.substring(temp.indexOf(".") +1,temp.length());
                           if(digitStr.length() > 2){
                               ToastUtils.showShort(O2oCheckoutCounterAty.this,"小数点后最多2位");
                               editO2oPayMoney.setText(temp.substring(0,temp.length()-1));
                               editO2oPayMoney.setSelection(temp.length() - 1);
                           }

                       }


                   }

                }
            });

        }

        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.iv_o2o_pay_back:
                    finish();
                    break;

                case R.id.btn_o2o_pay_ok:

                    // A lone "." is rejected as empty because it cannot be parsed as a number.
                    if (TextUtils.isEmpty(editO2oPayMoney.getText().toString()) || ".".equals(editO2oPayMoney.getText().toString())){
                        ToastUtils.showShort(mContext,"金额不能为空");
                    }else {
                        // US symbols force "." as the separator so the formatted text parses back
                        // as a Double; e.g. "12.5" formats to "12.50", and times 100 gives 1250.
                        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
                        String format = df.format(Double.valueOf(editO2oPayMoney.getText().toString()));
                        double v = new Double(format) * 100;
                        // 四舍五入到分，避免浮点误差（如 0.29 * 100 = 28.999...）
                        long value = Math.round(v);
                        // The amount goes as the string form of a long under "data", and this
                        // screen closes.
                        startActivity(new Intent(mContext, O2oPayListAty.class).putExtra("data",String.valueOf(value)));
                        finish();
                    }


                    break;
            }
        }

    }
