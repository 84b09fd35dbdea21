/*
 * Shows the membership-benefit page for one MyVipBean. doMainUI writes the fee rate and a rate
 * label, then picks which benefit rows to show from the level id: id 1 gives the standard-rate
 * layout, id 2 one VIP set of rows, and any id above 2 another. For an id of 0 or less, only the
 * fee-rate text and the always-visible row are set, and the other rows keep their layout defaults.
 * The views come from the @Bind fields, which must be bound before doMainUI runs.
 */
package com.dranonex.ejl.ui.frag;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseFragment;
import com.dranonex.ejl.bean.MyVipBean;

@SuppressLint("ValidFragment")
public class VipHuiFrag extends BaseFragment {
    @Bind(R.id.ll_huilv)
    View ll_huilv;
    @Bind(R.id.ll_sanji_fan)
    View ll_sanji_fan;
    @Bind(R.id.ll_jiadian)
    View ll_jiadian;
    @Bind(R.id.ll_lingdao)
    View ll_lingdao;
    @Bind(R.id.ll_fenrun)
    View ll_fenrun;
    @Bind(R.id.ll_sanji_fenrun)
    View ll_sanji_fenrun;

    @Bind(R.id.tv_putong_feilv)
    TextView tv_putong_feilv;
    @Bind(R.id.tv_feilv)
    TextView tv_feilv;

    /**
     * Set only through the constructor; doMainUI reads its level, so it must not be null.
     */
    MyVipBean vipBean;

    public VipHuiFrag(MyVipBean vipBean) {
        super();
        this.vipBean = vipBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vip_huiyuanquanyi_layout;
    }

    @Override
    public void doMainUI() {
        // Appends the fee-rate label to getFeeRate(), for example a rate of 0.6 gives "0.6刷卡费率".
        tv_feilv.setText(vipBean.getLevel().getFeeRate() + "刷卡费率");
        ll_huilv.setVisibility(View.VISIBLE);
        // Level 1 removes ll_sanji_fan entirely (GONE) but only hides the other four rows
        // (INVISIBLE), so those four still take up their space.
        if (vipBean.getLevel().getId() == 1) {
            ll_sanji_fan.setVisibility(View.GONE);
            ll_jiadian.setVisibility(View.INVISIBLE);
            ll_fenrun.setVisibility(View.INVISIBLE);
            ll_lingdao.setVisibility(View.INVISIBLE);
            ll_sanji_fenrun.setVisibility(View.INVISIBLE);

            tv_putong_feilv.setText("普通费率");

        } else if (vipBean.getLevel().getId() == 2) {
            ll_sanji_fan.setVisibility(View.VISIBLE);
            ll_jiadian.setVisibility(View.GONE);
            ll_fenrun.setVisibility(View.GONE);
            ll_lingdao.setVisibility(View.GONE);
            ll_sanji_fenrun.setVisibility(View.VISIBLE);
            tv_putong_feilv.setText("VIP费率");

        } else if (vipBean.getLevel().getId() > 2) {
            ll_sanji_fan.setVisibility(View.VISIBLE);
            ll_jiadian.setVisibility(View.VISIBLE);
            ll_fenrun.setVisibility(View.VISIBLE);
            ll_lingdao.setVisibility(View.VISIBLE);
            ll_sanji_fenrun.setVisibility(View.GONE);
            tv_putong_feilv.setText("VIP费率");
        }
    }

    @Override
    public void onClick(View view) {

    }
}
