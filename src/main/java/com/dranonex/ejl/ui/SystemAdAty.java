/*
 * Shows a back button and two tabbed pages, each a SystemAdFrag told what to show through an
 * integer type argument. doMainUI builds the fragments and gives them, with the titles, to a
 * FragmentTabAdapter on the pager. Only after that does it attach the tab strip to the pager.
 */
package com.dranonex.ejl.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.FragmentTabAdapter;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.ui.frag.SystemAdFrag;
import com.dranonex.ejl.widget.LazyViewPager;
import com.dranonex.ejl.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * @DESC:系统广告页面
 */
public class SystemAdAty extends BaseActivity {

    @Bind(R.id.iv_system_ad_back)
    ImageView ivSystemAdBack;
    @Bind(R.id.toolbar_system_ad)
    Toolbar toolbarSystemAd;
    @Bind(R.id.psts_system_ad_top)
    PagerSlidingTabStrip pstsSystemAdTop;
    @Bind(R.id.vpager_system_ad_content)
    LazyViewPager vpagerSystemAdContent;


    /**
     * Tab labels in page order: index 0 pairs with the type 1 fragment and index 1 with the type 2
     * fragment.
     */
    String[] titles = {
            "消息", "专题"
    };
    List<Fragment> fragments;


    @Override
    public int getLayoutId() {
        return R.layout.user_activity_systemad_layout;
    }

    @Override
    public void doMainUI() {
        fragments = new ArrayList<>();
        fragments.add(createFragment(1));
        fragments.add(createFragment(2));
        vpagerSystemAdContent.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles));
        vpagerSystemAdContent.setCurrentItem(0);
        vpagerSystemAdContent.setOffscreenPageLimit(0);
        pstsSystemAdTop.setViewPager(vpagerSystemAdContent);
        ivSystemAdBack.setOnClickListener(this);
    }

    /**
     * Passes type through the fragment's arguments bundle under the key "type", which Android
     * keeps when it recreates the fragment.
     */
    private SystemAdFrag createFragment(int type) {
        SystemAdFrag frag = new SystemAdFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        frag.setArguments(bundle);
        return frag;
    }


    /**
     * Only the back icon is wired to this listener, and tapping it closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_system_ad_back:
                finish();
                break;
        }
    }
}
