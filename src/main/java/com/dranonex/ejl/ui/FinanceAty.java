/*
 * Shows the finance menu screen, where the back button closes it and each of the other thirteen
 * tappable views shows the same short toast saying the feature is not open yet. doMainUI first
 * looks up all views, then registers this activity as their shared click listener. onClick tells
 * the views apart by id.
 */
package com.dranonex.ejl.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.utils.ToastUtils;

public class FinanceAty extends BaseActivity {

    /**
     * These views are looked up by id in initViews rather than bound by annotation, and each stays
     * null until initViews runs.
     */
    private ImageView backView, newCardView, applyView, adView3;
    private RelativeLayout housingLoanLayout, carLoanLayout, digitalConsumptionLayout, wealthLayout, crowdfundingLayout, insuranceLayout
    , loanLayout, creditCardLayout, stockLayout, moreLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_finance_aty;
    }

    @Override
    public void doMainUI() {
        // initViews must run before any setOnClickListener call below, since every field is null
        // until then.
        initViews();
        backView.setOnClickListener(this);
        housingLoanLayout.setOnClickListener(this);
        carLoanLayout.setOnClickListener(this);
        digitalConsumptionLayout.setOnClickListener(this);
        newCardView.setOnClickListener(this);
        wealthLayout.setOnClickListener(this);
        crowdfundingLayout.setOnClickListener(this);
        insuranceLayout.setOnClickListener(this);
        loanLayout.setOnClickListener(this);
        creditCardLayout.setOnClickListener(this);
        stockLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        applyView.setOnClickListener(this);
        adView3.setOnClickListener(this);
    }

    /**
     * Each findViewById result is cast to the field's type. It returns null unless a layout with
     * these ids is already the content view, and the cast throws ClassCastException if the id's
     * view has another type.
     */
    private void initViews() {
        backView = (ImageView) this.findViewById(R.id.iv_finance_back);
        housingLoanLayout = (RelativeLayout) this.findViewById(R.id.rl_finance_fangdai);
        carLoanLayout = (RelativeLayout) this.findViewById(R.id.rl_finance_chedai);
        digitalConsumptionLayout = (RelativeLayout) this.findViewById(R.id.rl_finance_shumaxiaofei);
        newCardView = (ImageView) this.findViewById(R.id.iv_finance_newcard);
        wealthLayout = (RelativeLayout) this.findViewById(R.id.rl_finance_licai);
        crowdfundingLayout = (RelativeLayout) this.findViewById(R.id.rl_finance_zhongchou);
        insuranceLayout = (RelativeLayout) this.findViewById(R.id.rl_finance_baoxian);
        loanLayout = (RelativeLayout) this.findViewById(R.id.rl_finance_daikuan);
        creditCardLayout = (RelativeLayout) this.findViewById(R.id.rl_finance_xinyongkashenqing);
        stockLayout = (RelativeLayout) this.findViewById(R.id.rl_finance_gupiao);
        moreLayout = (RelativeLayout) this.findViewById(R.id.rl_finance_gengduo);
        applyView = (ImageView) this.findViewById(R.id.iv_finance_shenqing);
        adView3 = (ImageView) this.findViewById(R.id.iv_finance_ad3);
    }

    @Override
    public void onClick(View v) {
        // All thirteen feature ids fall through to one toast branch, so a new entry needs only its
        // listener set in doMainUI and its id added to this list. Ids that are not listed do
        // nothing.
        switch (v.getId()) {
            case R.id.iv_finance_back:
                finish();
                break;
            case R.id.rl_finance_fangdai:
            case R.id.rl_finance_chedai:
            case R.id.rl_finance_shumaxiaofei:
            case R.id.iv_finance_newcard:
            case R.id.rl_finance_licai:
            case R.id.rl_finance_zhongchou:
            case R.id.rl_finance_baoxian:
            case R.id.rl_finance_daikuan:
            case R.id.rl_finance_xinyongkashenqing:
            case R.id.rl_finance_gupiao:
            case R.id.rl_finance_gengduo:
            case R.id.iv_finance_shenqing:
            case R.id.iv_finance_ad3:
                ToastUtils.showShort(mContext, "暂未开放，敬请期待");
                break;
            default:
                break;
        }
    }
}
