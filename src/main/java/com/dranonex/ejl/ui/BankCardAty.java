/*
 * Shows, edits and submits the user's bank card details: card number, holder name, bank, branch
 * area and branch. doMainUI wires every clickable view to onClick, then loadBankCard fetches the
 * saved card and fills the form. State shared across the callbacks carries the selection: code
 * holds the chosen bank's code, branchId holds the chosen branch's id, and the branch area is read
 * back from its view. A bank must be chosen before branches can be listed, and choosing a new bank
 * clears the branch. saveBankCard checks all of these values before it posts.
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
import com.dranonex.ejl.bean.VCardBean;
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
 * 银行卡管理页面
 */
public class BankCardAty extends BaseActivity {

    @Bind(R.id.iv_user_bank_card_back)
    ImageView ivUserBankCardBack;  //返回
    @Bind(R.id.tv_user_bank_card_ok)
    TextView tvUserBankCardOk;   //确定
    @Bind(R.id.edit_user_bank_card_num)
    EditText editUserBankCardNum; //银行卡号
    @Bind(R.id.edit_user_bank_card_name)
    EditText editUserBankCardName;//开户名
    @Bind(R.id.tv_user_bank_card_bank)
    TextView tvUserBankCardBank;  //选择银行
    @Bind(R.id.tv_user_bank_card_branch_area)
    TextView tvUserBankCardBranchArea;//支行地区
    @Bind(R.id.tv_user_bank_card_branch_name)
    TextView tvUserBankCardBranchName;//支行
    /**
     * Set from the saved card or from the branch dialog and cleared when a new bank is picked.
     * saveBankCard treats null or empty as no branch chosen.
     */
    String branchId; //选中支行的id

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_bank_card_layout;
    }

    @Override
    public void doMainUI() {
        ivUserBankCardBack.setOnClickListener(this);
        tvUserBankCardBranchArea.setOnClickListener(this);
        tvUserBankCardBank.setOnClickListener(this);
        tvUserBankCardOk.setOnClickListener(this);
        tvUserBankCardBranchName.setOnClickListener(this);
        // Runs after the listeners are set. Values from the response overwrite whatever the views
        // held.
        loadBankCard();
    }
    /**
     * Code of the selected bank, taken from the saved card or from the bank list dialog. Both the
     * branch lookup and the save require it.
     */
    String code;
    private void loadBankCard() {

        String token = UserPrefs.getToken(mContext);

        // Without a token the login screen opens and this screen closes, so no request is sent.
        if (TextUtils.isEmpty(token)){
          startActivity(new Intent(mContext, LoginAty.class));
            finish();
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("token", UserPrefs.getToken(mContext));

        asynGetData("https://www.shop.example/api/user/bank", map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                // The response is parsed as a single VCardBean. code and branchId are kept as well
                // as shown, so saving without changes resubmits the same bank and branch.
                VCardBean cardBean = new Gson().fromJson(json, new TypeToken<VCardBean>() {
                }.getType());

                code = cardBean.getBankCode();
                editUserBankCardNum.setText(cardBean.getCard());//银行卡号
                editUserBankCardName.setText(cardBean.getReal_name());//持卡人姓名
                tvUserBankCardBranchArea.setText(cardBean.getLocation());//支行地区
                tvUserBankCardBank.setText(cardBean.getBankName());//银行名称
                tvUserBankCardBranchName.setText(cardBean.getBranch());//支行名称

                branchId = cardBean.getBranchId();


                // An empty real name means the profile is incomplete. The screen then closes with
                // a message, even though the fields were already filled.
                if (TextUtils.isEmpty(cardBean.getReal_name())) {
                    ToastUtils.showLong(mContext, "请先完善个人资料");
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user_bank_card_back:
                finish();
                break;
            case R.id.tv_user_bank_card_ok:
                saveBankCard();
                break;
            case R.id.tv_user_bank_card_bank:
                loadBankList();
                break;
            case R.id.tv_user_bank_card_branch_area:
                // The picked address string goes straight into the area view. It is read back
                // later as the location for the branch lookup and the save.
                AddressPickerUtils.show(this, new AddressPickerUtils.AddressCallback() {
                    @Override
                    public void onAddressSelected(String adds) {
                        tvUserBankCardBranchArea.setText(adds);
                    }
                });
                break;
            case R.id.tv_user_bank_card_branch_name:
                String location = tvUserBankCardBranchArea.getText().toString();
                Map<String, String> map = new HashMap<>();
                // The bank is checked before the area, so when neither is set only the bank
                // message appears and no request is made.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort(mContext, "所属银行未选择");
                } else if (TextUtils.isEmpty(location)) {
                    ToastUtils.showShort(mContext, "支行地区未选择");
                } else {
                    map.put("bankCode", code);
                    map.put("address", location);
                    asynGetData("https://www.shop.example/api/comm/listBankBranches", map, new ResultCallback() {
                        @Override
                        public void onSuccess(JsonElement json) {
                            final List<BrandBankList> brandLists = new Gson().fromJson(json, new TypeToken<List<BrandBankList>>() {
                            }.getType());

                            // The dialog items are the branch names in response order, so the
                            // index which from the dialog maps straight back into brandLists.
                            String[] items = new String[brandLists.size()];
                            for (int i = 0; i < brandLists.size(); i++) {
                                items[i] = brandLists.get(i).getName();
                            }
                            DialogUtils.showListDialog(BankCardAty.this, "选择支行", items, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The id that gets saved and the name that is shown both come
                                    // from the same list entry.
                                    branchId = brandLists.get(which).getId();
                                    tvUserBankCardBranchName.setText(brandLists.get(which).getName());
                                }
                            });
                        }
                    });
                }
                break;
        }
    }

    /**
     * 保存数据到服务器
     */
    private void saveBankCard() {

        // Editing is allowed for the two listed user levels, or when the intent's boolean extra
        // data is true. Because that extra defaults to true, an intent without it also passes, and
        // only an explicit false blocks other levels.
        if (UserPrefs.getUserLevel(mContext).equals("经销商")||UserPrefs.getUserLevel(mContext).equals("分销商")||
                getIntent().getBooleanExtra("data",true)
                ) {
            // Spaces are stripped from the card number, so "1234 5678" is sent as "12345678".
            final String card = editUserBankCardNum.getText().toString().replaceAll(" ", "");

            final String name = editUserBankCardName.getText().toString();

            String location = tvUserBankCardBranchArea.getText().toString();

            final String branch = tvUserBankCardBranchName.getText().toString();

            String token = UserPrefs.getToken(mContext);

            if (TextUtils.isEmpty(token)) {
                startActivity(new Intent(mContext, LoginAty.class));
                finish();
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("token", UserPrefs.getToken(mContext));


            //空验证
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showShort(mContext, "所属银行不能为空");
            } else if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort(mContext, "持卡人姓名为空");
                editUserBankCardName.requestFocus();
            } else if (TextUtils.isEmpty(location)) {
                ToastUtils.showShort(mContext, "支行地区不能为空");
            } else if (TextUtils.isEmpty(branchId)) {
                ToastUtils.showShort(mContext, "支行名称不能为空");
            } else if (TextUtils.isEmpty(card)) {
                ToastUtils.showShort(mContext, "银行卡号不能为空");
                editUserBankCardNum.requestFocus();
            } else {

                // branch sends the displayed name and branchId sends the selected id. Both come
                // from the same dialog pick or from the loaded card.
                map.put("bank", code);
                map.put("card", card);
                map.put("name", name);
                map.put("location", location);
                map.put("branch", branch);
                map.put("branchId", branchId);
                asynGetData("https://www.shop.example/api/user/bank_update", map, new ResultCallback() {
                    @Override
                    public void onSuccess(JsonElement json) {
                        ToastUtils.showShort(mContext, "银行卡已经提交成功");
                        // The screen closes only once the server reports success. On any other
                        // outcome the form stays open.
                        finish();
                    }
                });
            }


        }else
            ToastUtils.showShort(mContext,UserPrefs.getUserLevel(mContext)+"无法修改银行卡信息");


    }


    /**
     * 选择所属银行
     */
    private void loadBankList() {
        // The bank list request sends no parameters.
        asynGetData("https://www.shop.example/api/comm/bank_list", null, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                final List<BankInfoBean> lists = new Gson().fromJson(json, new TypeToken<List<BankInfoBean>>() {
                }.getType());

                // item and lists share indexes, so which from the dialog selects both the shown
                // name and its code.
                final String[] item = new String[lists.size()];

                for (int i = 0; i < lists.size(); i++) {
                    item[i] = lists.get(i).getName();
                }


                DialogUtils.showListDialog(mContext, "请选择银行", item, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvUserBankCardBank.setText(item[which]);
                        code = lists.get(which).getCode();
                        // Changing the bank clears the branch id and name, because branches were
                        // listed for the old bank. The branch area is kept.
                        branchId = null;
                        tvUserBankCardBranchName.setText("");
                    }
                });
            }
        });
    }
}
