/*
 * Hosts two order lists in a swipeable pager with a tab strip and a back icon. doMainUI creates
 * one O2oItemFrag per status, pairs them by position with the two titles, and attaches the pager
 * to the tab strip; a click on the back icon closes the host activity.
 */
package com.dranonex.ejl.ui.frag;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.FragmentTabAdapter;
import com.dranonex.ejl.base.BaseFragment;
import com.dranonex.ejl.widget.LazyViewPager;
import com.dranonex.ejl.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的o2o
 */

public class O2oOrderFrag extends BaseFragment {

    @Bind(R.id.iv_frag_micro_o2o_back)
    ImageView ivFragMicroO2oBack;
    @Bind(R.id.psts_frag_micro_o2o)
    PagerSlidingTabStrip pstsFragMicroO2o;
    @Bind(R.id.vpager_frag_micro_o2o_content)
    LazyViewPager vpagerFragMicroO2oContent;
    FragmentTabAdapter pagerAdapter;
    List<Fragment> fragments;


    /**
     * Android re-creates fragments through a public no-argument constructor, so settings travel
     * through arguments rather than constructor parameters.
     */
    public O2oOrderFrag() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.start_frag_micro_o2o_layout;
    }

    @Override
    public void doMainUI() {

        fragments = new ArrayList<>();
        O2oItemFrag doneFragment = createItemFragment(1);

        O2oItemFrag failedFragment = createItemFragment(4);

        fragments.add(doneFragment);
        fragments.add(failedFragment);
        String[] titles = new String[]{"已完成", "付款失败"};
        // The child fragment manager keeps the pages nested in this fragment; titles[i] labels
        // fragments.get(i).
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, titles);
        vpagerFragMicroO2oContent.setAdapter(pagerAdapter);
        vpagerFragMicroO2oContent.setCurrentItem(0);
        pstsFragMicroO2o.setViewPager(vpagerFragMicroO2oContent);
        ivFragMicroO2oBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_frag_micro_o2o_back://返回
                getActivity().finish();
                break;
        }
    }

    /**
     * 按订单状态创建一个订单列表页
     */
    private O2oItemFrag createItemFragment(int type) {

        O2oItemFrag frag = new O2oItemFrag();
        Bundle bundle = new Bundle();
        // O2oItemFrag reads this key in doMainUI and sends it as the "status" field of its
        // requests.
        bundle.putInt("type",type);
        frag.setArguments(bundle);

        return frag;
    }


}
