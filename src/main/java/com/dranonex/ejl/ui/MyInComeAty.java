/*
 * Shows the user's income summary above a list of wallet entries, and opens the detail, settlement
 * and withdrawal screens. doMainUI inflates a header layout, finds its views, wires the clicks and
 * puts the header on a RecyclerView adapter over walletList. It then requests the profit summary
 * with the stored token. The response fills the header texts and icon and appends its wallets to
 * walletList. walletBean stays null until that response arrives, and the settle and withdraw
 * clicks check for null before reading the wallet id.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.MyIncomeAdapter;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.MyWalletBean;
import com.dranonex.ejl.utils.GlideUtils;
import com.dranonex.ejl.utils.NumberFormatUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.dranonex.ejl.widget.ListDividerDecoration;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyInComeAty extends BaseActivity {
    @Bind(R.id.iv_my_income_back) ImageView ivMyIncomeBack;
    @Bind(R.id.recy_income) RecyclerView recyIncome;
    TextView tvO2oTotal;
    TextView tvBalance;
    TextView tvTotalIncome;
    private ImageView ivShopProfitImg;
    private TextView tvShopProfitTotal;
    private TextView tvShopProfitValid;
    private TextView tvShopProfitDetail;
    private TextView tvShopProfitSettle;
    private ImageView ivO2oProfitImg;
    private TextView tvO2oProfitTotal;
    private TextView tvAllProfitSettle;
    private TextView tvO2oProfitValid;
    private TextView tvO2oProfitDetail;
    private TextView tvO2oProfitSettle;
    @Bind(R.id.tv_my_income_detail) TextView tvMyIncomeDetail;
    TextView tvFenrunMoney;
    TextView tvTitleFenrun;
    ImageView ivFenrunIcon;
    private TextView tvWithdraw;

    MyIncomeAdapter incomeAdapter;
    /**
     * Shared with incomeAdapter by reference; the response's wallets are appended to it in place.
     */
    List<MyWalletBean.IncomeBean.WalletsBean> walletList;
    /**
     * Null until the profit request succeeds.
     */
    MyWalletBean walletBean;

    @Override public int getLayoutId() {
        return R.layout.myincome_activity_home_layout;
    }

    @Override public void doMainUI() {
        // The header is inflated with no parent so it can be handed to the adapter as a header.
        // bindHeadViews must run before the click wiring below, which uses its views.
        View headView = getLayoutInflater().inflate(R.layout.include_income_head_layout, null);
        bindHeadViews(headView);

        ivMyIncomeBack.setOnClickListener(this);
        tvMyIncomeDetail.setOnClickListener(this);
        tvShopProfitDetail.setOnClickListener(this);
        tvShopProfitSettle.setOnClickListener(this);
        tvO2oProfitDetail.setOnClickListener(this);
        tvO2oProfitSettle.setOnClickListener(this);
        tvAllProfitSettle.setOnClickListener(this);
        tvWithdraw.setOnClickListener(this);

        walletList = new ArrayList<>();

        incomeAdapter = new MyIncomeAdapter(walletList);
        incomeAdapter.addHeaderView(headView);
        // A one-column grid lays the entries out as a plain vertical list.
        recyIncome.setLayoutManager(new GridLayoutManager(this, 1));
        recyIncome.addItemDecoration(new ListDividerDecoration(this, true));

        recyIncome.setAdapter(incomeAdapter);

        Map<String, String> map = new HashMap<>();
        String token = UserPrefs.getToken(mContext);
        // The view setup above has already run; without a token only the request is skipped, and
        // the login screen replaces this one.
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginAty.class));
            finish();
            return;
        }
        map.put("token", token);
        asynGetData("https://www.shop.example/api/profit/mine", map, new ResultCallback() {
            @Override public void onSuccess(JsonElement json) {
                walletBean = new Gson().fromJson(json, new TypeToken<MyWalletBean>() {
                }.getType());

                tvO2oTotal.setText(NumberFormatUtils.formatFen(walletBean.getTopAmount()));
                // The newline puts the caption and the formatted amount on separate lines of the
                // same TextView.
                tvTotalIncome.setText("累计收入(元)\n" + NumberFormatUtils.formatFen(walletBean.getAccAmount()));
                tvBalance.setText("账户余额(元)\n" + NumberFormatUtils.formatFen(walletBean.getBanlanceAmount()));

                tvFenrunMoney.setText(NumberFormatUtils.formatFen(walletBean.getProfit().getAmount()));
                tvTitleFenrun.setText(walletBean.getProfit().getTitle());
                GlideUtils.loadImage(MyInComeAty.this, ivFenrunIcon, walletBean.getProfit().getIcon());

                // The wallets are appended, and the request runs once per doMainUI, so the list
                // holds a single response's entries.
                walletList.addAll(walletBean.getIncome().getWallets());
                incomeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Views are looked up in the header itself rather than the activity, because the header is not
     * part of the activity's own layout.
     */
    private void bindHeadViews(View headView) {
        tvO2oTotal = ((TextView) headView.findViewById(R.id.tv_income_o2o_total));
        tvBalance = ((TextView) headView.findViewById(R.id.tv_income_balance));
        tvTotalIncome = ((TextView) headView.findViewById(R.id.tv_income_total));
        ivShopProfitImg = ((ImageView) headView.findViewById(R.id.iv_shop_profit_img));
        tvShopProfitTotal = ((TextView) headView.findViewById(R.id.tv_shop_profit_total));
        tvShopProfitValid = ((TextView) headView.findViewById(R.id.tv_shop_profit_valid));
        tvShopProfitDetail = ((TextView) headView.findViewById(R.id.tv_shop_profit_detail));
        tvShopProfitSettle = ((TextView) headView.findViewById(R.id.tv_shop_profit_settle));
        ivO2oProfitImg = ((ImageView) headView.findViewById(R.id.iv_o2o_profit_img));
        tvO2oProfitTotal = ((TextView) headView.findViewById(R.id.tv_o2o_profit_total));
        tvO2oProfitValid = ((TextView) headView.findViewById(R.id.tv_o2o_profit_valid));
        tvO2oProfitDetail = ((TextView) headView.findViewById(R.id.tv_o2o_profit_detail));
        tvO2oProfitSettle = ((TextView) headView.findViewById(R.id.tv_o2o_profit_settle));
        tvAllProfitSettle = ((TextView) headView.findViewById(R.id.tv_all_profit_settle));
        tvFenrunMoney = (TextView) headView.findViewById(R.id.tv_fenrun_money);
        tvTitleFenrun = (TextView) headView.findViewById(R.id.tv_title_fenrun);
        tvWithdraw = (TextView) headView.findViewById(R.id.tv_tixian);
        ivFenrunIcon = (ImageView) headView.findViewById(R.id.iv_o2o_profit_img_fenrun);
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_my_income_back:
                finish();
                break;

            // Settle-all and withdraw share one branch, and both pass the profit wallet id. Before
            // the summary arrives, a tap does nothing.
            case R.id.tv_all_profit_settle:
            case R.id.tv_tixian:
                if (walletBean == null) {
                    break;
                }
                startActivity(
                        new Intent(mContext, ApplyJsAty.class).putExtra("accountId", walletBean.getProfit().getWalletId()));
                break;
            case R.id.tv_shop_profit_detail:
                // The shop detail screen is opened with a fixed accountId of 0, not a value from
                // the response.
                startActivity(new Intent(mContext, MShopIncomeDetailAty.class).putExtra("accountId", 0));
                break;
            case R.id.tv_o2o_profit_detail:
                startActivity(
                        new Intent(this, ProfitCumulativeDetailsAty.class).putExtra("title", "分润详情"));
                break;
            // Same target and extra as settle-all, guarded the same way against a missing summary.
            case R.id.tv_o2o_profit_settle:
                if (walletBean == null) {
                    break;
                }
                startActivity(
                        new Intent(mContext, ApplyJsAty.class).putExtra("accountId", walletBean.getProfit().getWalletId()));
                break;
            case R.id.tv_my_income_detail:
                startActivity(new Intent(mContext, BilingDetailAty.class));
                break;
            default:
                break;
        }
    }
}
