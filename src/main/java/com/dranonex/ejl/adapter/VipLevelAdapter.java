/*
 * Binds membership level rows with a title, a description and one action button. The button's look
 * and target depend on the levelId given at construction, the row's adapter position and the
 * item's own level. Level 1 items lead to VipPayListAty with the stored money, and other items
 * open QCcodeAty.
 */
package com.dranonex.ejl.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseRecyclerAdapter;
import com.dranonex.ejl.base.RecyclerHolder;
import com.dranonex.ejl.bean.MyVipBean;
import com.dranonex.ejl.ui.QCcodeAty;
import com.dranonex.ejl.ui.VipPayListAty;

import java.util.List;

/**
 * 我的会员
 */
public class VipLevelAdapter extends BaseRecyclerAdapter<MyVipBean.SecretsBean> {
    private int levelId;
    private int money;
    /**
     * Holds the button of whichever row was bound last; convert reassigns it on each call and uses
     * it only within that call.
     */
    TextView payButton;

    /**
     * levelId controls whether the first row is disabled; money is forwarded to the payment screen.
     */
    public VipLevelAdapter(int layoutResId, List<MyVipBean.SecretsBean> data, int levelId, int money) {
        super(layoutResId, data);
        this.levelId = levelId;
        this.money = money;
    }

    @Override
    protected void convert(RecyclerHolder helper, MyVipBean.SecretsBean item) {
        helper.setText(R.id.tv_shengji, item.getTitle());
        helper.setText(R.id.tv_weihufei, item.getSecret());
        payButton=helper.findView(R.id.tv_jiaofeishengji);
        // Level 1 items get the pay-to-upgrade label; every other level gets the share label.
        payButton.setText(item.getLevel() == 1 ? "缴费升级" : "我要分享");
        // When levelId is not 1, only the row at adapter position 0 is greyed out and disabled.
        if (levelId != 1 && helper.getAdapterPosition() == 0) {
            helper.findView(R.id.tv_jiaofeishengji).setEnabled(false);
            helper.findView(R.id.tv_jiaofeishengji).setBackgroundResource(R.drawable.shap_vip_shengji_hui);
            payButton.setTextColor(payButton.getContext().getResources().getColor(R.color.bg_line));
            // In this greyed-out branch only items whose level is not 1 get a click listener; a
            // level-1 item has none set here.
            if (item.getLevel() != 1) {
                helper.findView(R.id.tv_jiaofeishengji).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.getContext().startActivity(new Intent(v.getContext(), QCcodeAty.class));
                    }
                });
            }
        } else {
            // Every other row is explicitly re-enabled and re-coloured red and black, which undoes
            // the grey state if the view was recycled from position 0.
            helper.findView(R.id.tv_jiaofeishengji).setEnabled(true);
            helper.findView(R.id.tv_jiaofeishengji).setBackgroundResource(R.drawable.shap_vip_shengji_red);
            payButton.setTextColor(payButton.getContext().getResources().getColor(R.color.black));
            if (item.getLevel() == 1) {
                helper.findView(R.id.tv_jiaofeishengji).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // money travels as an int extra named "money".
                        v.getContext().startActivity(new Intent(v.getContext(), VipPayListAty.class).putExtra("money",money));
                    }
                });
            } else {
                helper.findView(R.id.tv_jiaofeishengji).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.getContext().startActivity(new Intent(v.getContext(), QCcodeAty.class));
                    }
                });
            }

        }
    }
}
