/*
 * Lets the user request a payout from an account. On start it fetches the account's settlement
 * details, fills the bank, card, balance, fee and tip views, and keeps the balance and fee in fen.
 * A text watcher trims input that exceeds the balance or has more than two decimals. The confirm
 * button validates the amount, shows a dialog with the fee and the net sum, and on confirmation
 * posts the amount in fen. billBean, amount, fee and approved are set only by the load callback,
 * so submitting depends on that call having succeeded.
 */
package com.dranonex.ejl.ui;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.BillJsBean;
import com.dranonex.ejl.utils.DialogUtils;
import com.dranonex.ejl.utils.NumberFormatUtils;
import com.dranonex.ejl.utils.ToastUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class ApplyJsAty extends BaseActivity {

    @Bind(R.id.iv_myincome_applay_js_back)
    ImageView       ivMyincomeApplayJsBack;
    @Bind(R.id.tv_myincome_apply_bank)
    TextView        tvMyincomeApplyBank;
    @Bind(R.id.tv_myincome_apply_card)
    TextView        tvMyincomeApplyCard;
    @Bind(R.id.tv_myincome_apply_total)
    TextView        tvMyincomeApplyTotal;
    @Bind(R.id.edit_myincome_apply_js)
    EditText        editMyincomeApplyJs;
    @Bind(R.id.tv_myincome_apply_cost)
    TextView        tvMyincomeApplyCost;
    @Bind(R.id.tv_myincome_apply_cost_num)
    TextView        tvMyincomeApplyCostNum;
    @Bind(R.id.tv_myincome_apply_type)
    TextView        tvMyincomeApplyType;
    @Bind(R.id.btn_myincome_apply_ok)
    Button          btnMyincomeApplyOk;
    /**
     * Settlement details from the successful load. onClick reads it only after checking approved,
     * which is set in the same callback.
     */
    BillJsBean      billBean;
    /**
     * Set true only when the loaded status equals 3; onClick refuses to submit while it is false.
     */
    boolean approved = false;
    private int accountId;

    @Override
    public int getLayoutId() {
        return R.layout.myincome_activity_applay_js_layout;
    }

    @Override
    public void doMainUI() {
        // A missing extra yields 0, which is still sent as accountId in the load request.
        accountId = getIntent().getIntExtra("accountId", 0);//根据 当前选择的账户获取详情
        ivMyincomeApplayJsBack.setOnClickListener(this);
        loadSettleInfo(accountId);
        editMyincomeApplyJs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is left alone so the user can clear it.
                if (s.length() != 0) {
                    String temp = s.toString();
                    try {
                        // Text that is not a number, such as a lone ".", makes valueOf throw; the
                        // catch below keeps it as typed.
                        double value = Double.valueOf(temp);
                        // Compares in fen. With amount 10000 (100.00 yuan), typing "100.5" gives
                        // 10050, so the last character is dropped, leaving "100.". Until the load
                        // succeeds amount is 0, so any positive entry is cut.
                        if (value * 100 > amount) {
                            ToastUtils.showShort(mContext, "申请结算金额超过总金额");
                            // setText triggers afterTextChanged again with the shortened text,
                            // which is then checked once more; the cursor is moved to the new end.
                            editMyincomeApplyJs.setText(temp.substring(0, temp.length() - 1));
                            editMyincomeApplyJs.setSelection(temp.length() - 1);
                        }
                        if (temp.contains(".")) {
                            // Example: "12.345" gives digitStr "345", three digits, so the text
                            // becomes "12.34".
                            String digitStr = temp.substring(temp.indexOf(".") + 1, temp.length());
                            if (digitStr.length() > 2) {
                                ToastUtils.showShort(mContext, "小数点后最多2位");
                                editMyincomeApplyJs.setText(temp.substring(0, temp.length() - 1));
                                editMyincomeApplyJs.setSelection(temp.length() - 1);
                            }
                        }
                    } catch (Exception ignored) {

                    }
                }
            }
        });
    }

    private void loadSettleInfo(long accountId) {//结算详情
        Map<String, String> map = new HashMap<>();
        String token = UserPrefs.getToken(mContext);
        map.put("token", token);
        map.put("accountId", String.valueOf(accountId));

        asynGetData("https://www.settlement.example/api/profit/settle_info", map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                // Amount and fee in the bean are in fen and are passed through formatFen before
                // the yuan suffix is added.
                billBean = new Gson().fromJson(json, new TypeToken<BillJsBean>() {
                }.getType());
                tvMyincomeApplyBank.setText(billBean.getBankName());
                tvMyincomeApplyCard.setText(billBean.getBankCode());
                tvMyincomeApplyTotal.setText(NumberFormatUtils.formatFen(billBean.getAmount()) + "元");//可结算金额
                tvMyincomeApplyType.setText(billBean.getTip());
                tvMyincomeApplyCostNum.setText(NumberFormatUtils.formatFen(billBean.getFee()) + "元");
                tvMyincomeApplyCost.setText("您的结算费用为" + NumberFormatUtils.formatFen(billBean.getFee()) + "元");
                amount = billBean.getAmount();
                fee = billBean.getFee();
                // When the balance does not exceed the fee, input is disabled and the button never
                // gets a listener, so nothing can be submitted from this screen.
                if(amount <= fee){
                    editMyincomeApplyJs.setEnabled(false);
                    editMyincomeApplyJs.setHint("可结算金额低于手续费");
                }else {
                    //只有在金额大于手续费的情况下才能点击
                    btnMyincomeApplyOk.setOnClickListener(ApplyJsAty.this);
                }
                // Any status other than 3 shows a toast and closes the screen; only status 3 sets
                // approved.
                if(billBean.getStatus()!=3){
                    ToastUtils.showShort(mContext, "资料未审核，或银行卡信息未提交");
                    finish();
                }else {
                    approved = true;
                }
            }
        });
    }

    /**
     * Balance and fee in fen, copied from billBean by the load callback; the text watcher compares
     * against amount.
     */
    long amount;
    long fee;

    private void submitSettle(long accountId, String money) {//申请结算
        Map<String, String> map = new HashMap<>();
        String token = UserPrefs.getToken(mContext);
        map.put("token", token);
        // Converts the typed yuan text to fen through NumberFormatUtils.multiply, e.g. "12.5"
        // times 100 gives 1250.
        map.put("amount", String.valueOf(NumberFormatUtils.multiply(Double.valueOf(money), 100.0)));//结算金额输入的金额，以分为单位
        map.put("accountId", String.valueOf(accountId));
        // Only the success path is handled here: it shows a toast and closes the screen.
        asynGetData("https://www.settlement.example/api/profit/settle", map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                ToastUtils.showShort(mContext, "结算申请成功");
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_myincome_applay_js_back:
                finish();
                break;
            case R.id.btn_myincome_apply_ok:
                final String money = editMyincomeApplyJs.getText().toString();
                // Approval is checked first. Then empty input or a lone "." is rejected, since
                // either would make Double.valueOf throw. The range checks come last.
                if(!approved){
                    ToastUtils.showShort(mContext, "资料未审核，或银行卡信息未提交，不能结算");
                    break;
                }
                if (TextUtils.isEmpty(money) || ".".equals(money)) {
                    ToastUtils.showShort(mContext, "请输入金额");
                    break;
                }
                // The amount must be at most the balance and above the fee, both compared in fen.
                if (Double.valueOf(money) * 100 > billBean.getAmount()) {
                    ToastUtils.showShort(mContext, "输入金额大于可结算金额");
                    break;
                }
                if (billBean.getAmount() <= billBean.getFee()) {
                    ToastUtils.showShort(mContext, "可结算金额少于手续费，不能结算");
                    break;
                }
                if (Double.valueOf(money) * 100 <= billBean.getFee()) {
                    ToastUtils.showShort(mContext, "结算金额不能低于手续费");
                    break;
                }
                // Net sum in fen. Input "50" with a fee of 200 gives 5000 - 200 = 4800, shown as
                // 48 yuan after dividing by 100 to two decimals.
                double netAmount = Double.valueOf(money) * 100 - billBean.getFee();
                //弹出弹框提醒手续费和最后的到账资金
                DialogUtils.showDialog(mContext, "提醒", "手续费" + NumberFormatUtils.formatFen(billBean.getFee()) + "元,到账金额为" + NumberFormatUtils.divide(netAmount, 100.0, 2) + "元", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Submits the account id from the loaded bean, not the intent extra,
                        // together with the raw typed text.
                        submitSettle(billBean.getAccountId(), money);
                    }
                }, "取消", null);
                break;
        }
    }
}
