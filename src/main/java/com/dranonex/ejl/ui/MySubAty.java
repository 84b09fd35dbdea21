/*
 * Screen listing a user's direct and indirect subordinates as two swipeable pages under a tab
 * strip. Both pages are MySubFrag instances that differ only in their "type" argument, and the
 * strip is attached to the pager so the tabs follow paging.
 */
package com.dranonex.ejl.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.FragmentTabAdapter;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.ui.frag.MySubFrag;
import com.dranonex.ejl.widget.LazyViewPager;
import com.dranonex.ejl.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 *  我的下级页面
 *
 */

public class MySubAty extends BaseActivity {

    @Bind(R.id.iv_my_sub_back)               // 返回按钮
    ImageView iv_my_sub_back;

    @Bind(R.id.psts_my_sub_ad_top)            //头标签
    PagerSlidingTabStrip psts_my_sub_ad_top;

    @Bind(R.id.vpager_my_sub_ad_content)      //内容界面
    LazyViewPager vpager_my_sub_ad_content;


    List<Fragment> fragments;
    /**
     * Titles pair with fragments by index: page 0 is direct (type 1), page 1 is indirect (type 0).
     */
    String[] tabTitles = {"直接下级","间接下级"};


    @Override
    public int getLayoutId() {
        return R.layout.user_activity_my_sub_layout;
    }

    @Override
    public void doMainUI() {

        fragments = new ArrayList<>();
        // Type 1 is added first so it sits under the first title.
        fragments.add(createSubFragment(1));
        fragments.add(createSubFragment(0));

        vpager_my_sub_ad_content.setAdapter(
                new FragmentTabAdapter(getSupportFragmentManager(), fragments, tabTitles));
        vpager_my_sub_ad_content.setCurrentItem(0);
        vpager_my_sub_ad_content.setOffscreenPageLimit(0);
        psts_my_sub_ad_top.setViewPager(vpager_my_sub_ad_content);

        iv_my_sub_back.setOnClickListener(this);
    }

    /**
     * The type travels in the arguments Bundle, the only input the fragment is given here.
     */
    private MySubFrag createSubFragment(int type) {

        MySubFrag frag = new MySubFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        frag.setArguments(bundle);

        return frag;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_my_sub_back:
                finish();
                break;
            default:
        }
    }
}
