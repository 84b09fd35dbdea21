/*
 * Collects a cardholder's name, ID number, phone, card number and bank branch, then submits them
 * for authentication. The bank is picked from a server list, which sets code. The region comes
 * from an address picker. The branch list is then fetched for that bank and region, and the pick
 * sets branchId. submitAuth checks the fields in order, sends the user to login when no token is
 * stored, and closes the screen once the server reports success. code and branchId are shared
 * between the click handlers and the network callbacks, so a bank must be chosen before a branch.
 */
package com.dranonex.ejl.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.BankInfoBean;
import com.dranonex.ejl.bean.BrandBankList;
import com.dranonex.ejl.utils.AddressPickerUtils;
import com.dranonex.ejl.utils.DialogUtils;
import com.dranonex.ejl.utils.ToastUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自动审核认证页面
 */
public class AutoAuthAty extends BaseActivity {
    @Bind(R.id.iv_auto_auth_list_back)
    ImageView iv_auto_auth_list_back;
    @Bind(R.id.tv_tijiao)
    TextView tv_tijiao;
    @Bind(R.id.edit_user_bank_address)
    TextView edit_user_bank_address;
    @Bind(R.id.edit_user_bank_zhihang)
    TextView edit_user_bank_zhihang;
    @Bind(R.id.edit_user_bank_suoshu_zhihang)
    TextView edit_user_bank_suoshu_zhihang;
    @Bind(R.id.edit_user_name)
    EditText edit_user_name;
    @Bind(R.id.edit_user_ic)
    EditText edit_user_ic;
    @Bind(R.id.edit_user_phone)
    EditText edit_user_phone;
    @Bind(R.id.edit_user_change_data_name)
    EditText edit_user_change_data_name;
    /**
     * Bank code of the chosen entry in the bank list. It is null until a bank is picked, and both
     * the branch lookup and submission require it.
     */
    String code;
    /**
     * Id of the chosen branch. It is set only from the branch dialog and is reset to null whenever
     * a bank is chosen, so a branch from a previous bank cannot be submitted.
     */
    String branchId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_auto_auth_layout;
    }

    @Override
    public void doMainUI() {
        // The activity handles every click itself; the three bank fields act as pickers through
        // these handlers rather than as typed input.
        iv_auto_auth_list_back.setOnClickListener(this);
        edit_user_bank_address.setOnClickListener(this);
        edit_user_bank_zhihang.setOnClickListener(this);
        edit_user_bank_suoshu_zhihang.setOnClickListener(this);
        tv_tijiao.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_auto_auth_list_back:// 返回
                finish();
                break;
            case R.id.edit_user_bank_address:// 银行列表
                loadBankList();
                break;
            case R.id.edit_user_bank_zhihang:// 地区
                AddressPickerUtils.show(this, new AddressPickerUtils.AddressCallback() {
                    @Override
                    public void onAddressSelected(String adds) {
                        edit_user_bank_zhihang.setText(adds);//支行地区
                    }
                });
                break;
            case R.id.edit_user_bank_suoshu_zhihang:// 支行列表
                // The branch lookup needs both a bank code and a region. Each missing value gets
                // its own toast, and the bank is checked first.
                final String location = edit_user_bank_zhihang.getText().toString();
                Map<String, String> params = new HashMap<>();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort(mContext, "发卡行未选择");
                } else if (TextUtils.isEmpty(location)) {
                    ToastUtils.showShort(mContext, "支行地区未选择");
                } else {
                    params.put("bankCode", code);
                    params.put("address", location);
                    asynGetData("https://www.shopserver.example/api/comm/listBankBranches", params, new ResultCallback() {
                        @Override
                        public void onSuccess(JsonElement json) {
                            final List<BrandBankList> brandLists = new Gson().fromJson(json, new TypeToken<List<BrandBankList>>() {
                            }.getType());

                            // Names are copied in list order, so the dialog's index maps straight
                            // back into brandLists. For example, with two branches, tapping the
                            // second gives which = 1 and brandLists.get(1). An empty response
                            // gives an empty dialog.
                            String[] strings = new String[brandLists.size()];
                            for (int i = 0; i < brandLists.size(); i++) {
                                strings[i] = brandLists.get(i).getName();
                            }
                            DialogUtils.showListDialog(AutoAuthAty.this, "选择支行", strings, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Keeps the id for submission and shows the name; that
                                    // displayed name is what submitAuth later sends as branch.
                                    branchId = brandLists.get(which).getId();
                                    edit_user_bank_suoshu_zhihang.setText(brandLists.get(which).getName());//所属支行
                                }

                            });
                        }
                    });
                }
                break;
            case R.id.tv_tijiao:
                submitAuth();
                break;
        }
    }

    private void loadBankList() {
        // The bank list is requested with no parameters. The current choice changes only when the
        // user taps an entry in the dialog.
        asynGetData("https://www.shopserver.example/api/comm/bank_list", null, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                final List<BankInfoBean> lists = new Gson().fromJson(json, new TypeToken<List<BankInfoBean>>() {
                }.getType());
                final String[] item = new String[lists.size()];
                for (int i = 0; i < lists.size(); i++) {
                    item[i] = lists.get(i).getName();
                }
                //列表
                DialogUtils.showListDialog(mContext, "请选择银行", item, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A new bank invalidates any branch picked for the previous one, so the id
                        // is cleared and the branch field emptied. The region text is kept.
                        edit_user_bank_address.setText(item[which]);
                        code = lists.get(which).getCode();
                        branchId = null;
                        edit_user_bank_suoshu_zhihang.setText("");
                    }
                });
            }
        });
    }

    private void submitAuth() {
        // Inputs are read as raw text without trimming, so a field holding only spaces passes the
        // emptiness checks below.
        String realname = edit_user_name.getText().toString();
        String idcard = edit_user_ic.getText().toString();
        String phone = edit_user_phone.getText().toString();
        String bankcard = edit_user_change_data_name.getText().toString();
        String branch = edit_user_bank_suoshu_zhihang.getText().toString();
        String zhihangAdress = edit_user_bank_zhihang.getText().toString();
        String token = UserPrefs.getToken(mContext);
        // Checking stops at the first empty value and shows a single toast. Bank and branch are
        // tested through code and branchId rather than the displayed text, so they count only when
        // picked from the dialogs.
        if (TextUtils.isEmpty(realname)) {
            ToastUtils.showShort(mContext, "持卡人姓名为空");
        }else if (TextUtils.isEmpty(idcard)) {
            ToastUtils.showShort(mContext, "身份证号码为空");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong(mContext, "手机号为空");
        }  else if (TextUtils.isEmpty(bankcard)) {
            ToastUtils.showShort(mContext, "银行卡号不能为空");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(mContext, "所属银行不能为空");
        }  else if (TextUtils.isEmpty(zhihangAdress)) {
            ToastUtils.showShort(mContext, "支行地区不能为空");
        }  else if (TextUtils.isEmpty(branchId)) {
            ToastUtils.showShort(mContext, "支行名称不能为空");
        } else {
            // The token is checked only after the form passes. Without a token the user is sent to
            // LoginAty and this screen closes, and the entered values are lost.
            if (TextUtils.isEmpty(token)) {
                startActivity(new Intent(mContext, LoginAty.class));
                finish();
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("idcard", idcard);
            params.put("realname", realname);
            params.put("phone", phone);
            params.put("branchId", branchId);
            params.put("bankcard", bankcard);
            params.put("bankCode", code);
            params.put("branch", branch);
            params.put("token", token);
            // Only the success path is handled in this callback: a toast, then the screen closes.
            asynGetData("https://www.shopserver.example/api/user/authenticate", params, new ResultCallback() {
                @Override
                public void onSuccess(JsonElement json) {
                    ToastUtils.showShort(mContext, "自动审核认证通过！");
                    finish();
                }
            });
        }
    }
}
