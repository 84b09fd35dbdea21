/*
 * Collects bank card details and submits them to the payment endpoint. doMainUI prefills name, ID
 * card and phone from intent extras, and when a payment id is given it shows the amount and locks
 * that field. The scan row opens the card.io camera scanner, and onActivityResult copies the
 * scanned number and valid expiry into the form. The confirm button strips spaces from every field
 * and requires a stored token, redirecting to LoginAty without one. It then posts the fields with
 * paymentId and turns the returned pay code into a toast. Code 1 finishes the screen, and code 8
 * hands off to YzmCommitAty for an SMS code.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.YbPayResultBean;
import com.dranonex.ejl.utils.NumberFormatUtils;
import com.dranonex.ejl.utils.ToastUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.HashMap;
import java.util.Map;

public class YbPayAty extends BaseActivity {


    @Bind(R.id.iv_shop_pay_list_back)
    ImageView ivShopPayListBack;
    @Bind(R.id.edit_shop_pay_yb_money)
    EditText editShopPayYbMoney;
    @Bind(R.id.edit_shop_pay_yb_phone)
    EditText editShopPayYbPhone;
    @Bind(R.id.edit_shop_pay_yb_name)
    EditText editShopPayYbName;
    @Bind(R.id.edit_shop_pay_yb_idcrad)
    EditText editShopPayYbIdcrad;
    @Bind(R.id.edit_shop_pay_yb_cardnum)
    EditText editShopPayYbCardnum;
    @Bind(R.id.edit_shop_pay_yb_vpyear)
    EditText editShopPayYbVpYear;
    @Bind(R.id.edit_shop_pay_yb_vpmonth)
    EditText editShopPayYbVpMonth;
    @Bind(R.id.edit_shop_pay_yb_cvv)
    EditText editShopPayYbCvv;
    @Bind(R.id.btn_shop_pay_yb_ok)
    Button btnShopPayYbOk;
    @Bind(R.id.rl_shop_pay_yb_scan)
    RelativeLayout rlShopPayCardScan;
    /**
     * Filled from intent extras in doMainUI. name, phone and idCard only seed the edit texts, and
     * the request reads the edited text instead. paymentId is reused when the request is built.
     */
    String name, phone, idCard;
    int paymentId;
    /**
     * Used only to display the amount through NumberFormatUtils.formatFen. The request map carries
     * paymentId and no amount, and the amount field's text is never read back.
     */
    long money;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_pay_yb_layout;
    }

    @Override
    public void doMainUI() {
        // A missing extra yields null, and setText(null) leaves the field empty.
        name = getIntent().getStringExtra("name");
        idCard = getIntent().getStringExtra("idcard");
        phone = getIntent().getStringExtra("phone");
        // A paymentId of 0 means no "id" extra was passed. Only a non-zero id locks the amount
        // field.
        paymentId = getIntent().getIntExtra("id", 0);
        money = getIntent().getLongExtra("money", 0);
        if (paymentId != 0) {
            editShopPayYbMoney.setText(NumberFormatUtils.formatFen(money));
            // Disabling the field keeps the amount for an existing payment from being edited.
            editShopPayYbMoney.setEnabled(false);
        }
        ivShopPayListBack.setOnClickListener(this);
        btnShopPayYbOk.setOnClickListener(this);
        rlShopPayCardScan.setOnClickListener(this);

        editShopPayYbName.setText(name);
        editShopPayYbIdcrad.setText(idCard);
        editShopPayYbPhone.setText(phone);
    }

    // Opens the card.io scanner to read the bank card with the camera.
    public void startCardScan() {
        // These are card.io's extra keys. The scanner requires the expiry date, asks for no CVV or
        // postal code, and still allows manual entry.
        Intent scanIntent = new Intent(this, CardIOActivity.class);
        scanIntent.putExtra("io.card.payment.requireExpiry", true);
        scanIntent.putExtra("io.card.payment.requireCVV", false);
        scanIntent.putExtra("io.card.payment.requirePostalCode", false);
        scanIntent.putExtra("io.card.payment.suppressManual", false);

        // onActivityResult does not check this request code. It reacts only to whether the
        // scan-result extra is present.
        startActivityForResult(scanIntent, 10010);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result without the scan extra, including a cancelled scan, shows the "scan failed,
        // enter manually" toast. The scan row is also hidden, so it can no longer be tapped.
        if (data != null && data.hasExtra("io.card.payment.scanResult")) {
            CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");
            // The formatted number contains spaces. The confirm handler removes them before
            // sending, so the request carries digits only.
            editShopPayYbCardnum.setText(scanResult.getFormattedCardNumber());
            if (scanResult.isExpiryValid()) {
                // The int fields are turned into text without padding. For example, expiryMonth 3
                // shows as "3", not "03".
                editShopPayYbVpYear.setText("" + scanResult.expiryYear);
                editShopPayYbVpMonth.setText("" + scanResult.expiryMonth);
            }
        } else {
            ToastUtils.showShort(mContext, "扫描失败，请手动输入");
            rlShopPayCardScan.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_shop_pay_list_back:
                finish();
                break;
            case R.id.rl_shop_pay_yb_scan:
                // On devices where card.io cannot use the camera, the row is made INVISIBLE. It
                // keeps its layout space but stops receiving clicks.
                if (CardIOActivity.canReadCardWithCamera()) {
                    startCardScan();
                } else {
                    ToastUtils.showShort(mContext, "您的设备不支持扫描识别银行卡");
                    rlShopPayCardScan.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.btn_shop_pay_yb_ok:
                // replaceAll removes every inner space, and trim then drops other leading or
                // trailing whitespace. For example, " 6222 0000 1111\n" becomes "622200001111".
                String IdCard = editShopPayYbIdcrad.getText().toString().replaceAll(" ", "").trim();
                String BuyerName = editShopPayYbName.getText().toString().replaceAll(" ", "").trim();
                String BuyerTel = editShopPayYbPhone.getText().toString().replaceAll(" ", "").trim();
                String CardNo = editShopPayYbCardnum.getText().toString().replaceAll(" ", "").trim();
                String ExpireYear = editShopPayYbVpYear.getText().toString().replaceAll(" ", "").trim();
                String ExpireMonth = editShopPayYbVpMonth.getText().toString().replaceAll(" ", "").trim();
                String Cvv = editShopPayYbCvv.getText().toString().replaceAll(" ", "").trim();
                String token = UserPrefs.getToken(mContext);
                // The token is checked after the fields are read. A null or empty token opens
                // LoginAty and finishes this screen, so the typed card data is discarded and
                // nothing is sent.
                if (TextUtils.isEmpty(token)) {
                    Intent intentLogin = new Intent(mContext, LoginAty.class);
                    startActivity(intentLogin);
                    finish();
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("token", UserPrefs.getToken(mContext));
                // Sent as "0" when the screen was opened without an "id" extra.
                map.put("paymentId", String.valueOf(paymentId));
                map.put("idCardCode", IdCard);
                map.put("buyerName", BuyerName);
                map.put("buyerTel", BuyerTel);
                map.put("creditCardCode", CardNo);
                map.put("expireYear", ExpireYear);
                map.put("expireMonth", ExpireMonth);
                map.put("cvv", Cvv);

                // Only onSuccess is handled here. Any failure handling lives in BaseActivity's
                // asynGetData.
                asynGetData("https://www.payshop.example/api/payment/pay", map, new ResultCallback() {
                    @Override
                    public void onSuccess(JsonElement json) {
                        YbPayResultBean bean = new Gson().fromJson(json, new TypeToken<YbPayResultBean>() {
                        }.getType());
                        // Code 1 finishes the screen. Codes 2 to 7 show fixed messages and keep
                        // the form open for another try. Any other code shows the server's own
                        // message.
                        switch (bean.getPaycode()) {

                            case 1:
                                ToastUtils.showShort(mContext, "支付成功");
                                YbPayAty.this.finish();

                                break;
                            case 2:
                                ToastUtils.showShort(mContext, "卡号有误或不支持的银行");
                                break;
                            case 3:
                                ToastUtils.showShort(mContext, "系统异常，请稍后重试");
                                break;
                            case 4:
                                ToastUtils.showShort(mContext, "有效期无效");
                                break;
                            case 5:
                                ToastUtils.showShort(mContext, "交易存在风险，扣款失败");
                                break;
                            case 6:
                                ToastUtils.showShort(mContext, "创建支付订单异常");
                                break;
                            case 7:
                                ToastUtils.showShort(mContext, "创建交易异常");
                                break;
                            // The payment id is passed on as a String because YzmCommitAty reads
                            // paymentId with getStringExtra. This screen finishes, so going back
                            // from the code screen skips this form.
                            case 8:
                                // a verification code is required to complete the payment
                                startActivity(new Intent(mContext, YzmCommitAty.class).putExtra("paymentId", String.valueOf(paymentId)));
                                YbPayAty.this.finish();
                                break;

                            default:
                                ToastUtils.showShort(mContext, bean.getPaymsg());
                                break;
                        }
                    }
                });
                break;
        }
    }
}
