/*
 * Shows billing details as four swipeable tabs, one per category, with a tab strip above them.
 * doMainUI wires the back button and then calls initViewPager. That method builds one
 * BilingDetailFrag per tab and tells each one its category through a type argument. It passes the
 * fragments and titles to a FragmentTabAdapter and links the strip to the pager.
 */
package com.dranonex.ejl.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.FragmentTabAdapter;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.ui.frag.BilingDetailFrag;
import com.dranonex.ejl.widget.LazyViewPager;
import com.dranonex.ejl.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单详情页面
 */
public class BilingDetailAty extends BaseActivity {

    private ImageView backButton;//返回按钮

    private LazyViewPager viewpager;//内容viewpager
    private PagerSlidingTabStrip tabStrip;//表头
    /**
     * Titles match the fragments by index, from 全部 with type 1 through 退款 with type 4.
     */
    private final String[] titles = {"全部", "收入", "提现", "退款"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.myincome_activity_bilingdetail_layout;
    }

    @Override
    public void doMainUI() {
        //获取实例
        backButton = (ImageView) findViewById(R.id.iv_my_bilingdetail_back);

        //添加监听
        backButton.setOnClickListener(this);

        initViewPager();

    }

    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_my_bilingdetail_back:
                finish();
                break;
        }
    }

    /**
     * 导航栏和内容VIEWpager实现
     */
    private void initViewPager() {
        viewpager = (LazyViewPager) findViewById(R.id.viewpager);
        //根据不同的类型标签创建不同的界面
        fragments.add(createFragment(1));
        fragments.add(createFragment(2));
        fragments.add(createFragment(3));
        fragments.add(createFragment(4));
        //viewpager适配器
        viewpager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles));
        viewpager.setCurrentItem(0);

        // The strip is linked only after the adapter is set, so the pager already has its pages
        // and titles when the strip attaches.
        tabStrip = ((PagerSlidingTabStrip) findViewById(R.id.tabs));
        tabStrip.setViewPager(viewpager);
    }


    /**
     * 根据type的值创建不同类型的fragment
     */
    private BilingDetailFrag createFragment(int type) {
        BilingDetailFrag fragment = new BilingDetailFrag();
        Bundle args = new Bundle();
        // The type travels in the fragment's arguments bundle, which Android restores when it
        // recreates the fragment.
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

}
