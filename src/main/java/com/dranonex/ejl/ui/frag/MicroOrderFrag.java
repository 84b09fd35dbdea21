/*
 * Hosts eight order-status pages in a pager with a tab strip and lets the user switch between
 * buyer and seller views. doMainUI builds one MOrderItemFrag for each status from 1 to 8, attaches
 * them through FragmentTabAdapter, and binds the strip to the pager. The popup on the type label
 * writes the static userType that the pages read for their own loads, and it posts a MOrderEvent
 * so started pages reload at once. A ShopOrderEven moves the pager to a given tab.
 */
package com.dranonex.ejl.ui.frag;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.FragmentTabAdapter;
import com.dranonex.ejl.base.BaseFragment;
import com.dranonex.ejl.bean.MOrderEvent;
import com.dranonex.ejl.bean.ShopOrderEven;
import com.dranonex.ejl.widget.LazyViewPager;
import com.dranonex.ejl.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MicroOrderFrag extends BaseFragment {


    @Bind(R.id.iv_frag_micro_o2o_back)
    ImageView ivFragMicroO2oBack;
    @Bind(R.id.tv_frag_micro_o2o_type)
    TextView tvFragMicroO2oType;

    @Bind(R.id.psts_frag_micro_o2o)
    PagerSlidingTabStrip pstsFragMicroO2o;
    @Bind(R.id.vpager_frag_micro_o2o_content)
    LazyViewPager vpagerFragMicroO2oContent;

    List<Fragment> fragments;

    FragmentTabAdapter pagerAdapter;


    private int type;
    // 1 = buyer, 2 = seller
    public static int userType =1;


    @Override
    public int getLayoutId() {
        return R.layout.start_frag_micro_o2o_layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ShopOrderEven event) {
        // The event's tab index selects the page; status s sits at position s - 1 in the fragments
        // list.
        vpagerFragMicroO2oContent.setCurrentItem(event.getTabPage());
    }

    @Override
    public void doMainUI() {

        String[] titles;
        tvFragMicroO2oType.setVisibility(View.VISIBLE);

        // Titles line up with statuses 1 to 8 added below, one title per page in the same order.
        titles = new String[]{"待付款", "待发货", "待收货", "待评价", "已完成", "已取消", "待退款", "已退款",};


        fragments = new ArrayList<>();

        fragments.add(createOrderFragment(1));
        fragments.add(createOrderFragment(2));
        fragments.add(createOrderFragment(3));
        fragments.add(createOrderFragment(4));
        fragments.add(createOrderFragment(5));
        fragments.add(createOrderFragment(6));
        fragments.add(createOrderFragment(7));
        fragments.add(createOrderFragment(8));

        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, titles);
        vpagerFragMicroO2oContent.setAdapter(pagerAdapter);

        // type keeps its default of 0, so the pager opens on the first tab, status 1.
        vpagerFragMicroO2oContent.setCurrentItem(type);

        pstsFragMicroO2o.setViewPager(vpagerFragMicroO2oContent);

        ivFragMicroO2oBack.setOnClickListener(this);
        tvFragMicroO2oType.setOnClickListener(this);


    }

    private MOrderItemFrag createOrderFragment(int type) {
        MOrderItemFrag fragment = new MOrderItemFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_frag_micro_o2o_back:

                getActivity().finish();
                break;
            case R.id.tv_frag_micro_o2o_type:
                PopupMenu popupMenu = new PopupMenu(mContext, tvFragMicroO2oType);
                popupMenu.getMenuInflater().inflate(R.menu.pop_order_layout, popupMenu.getMenu());
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        // Matches on the menu item titles from pop_order_layout. A title that
                        // matches neither leaves userType unchanged but still becomes the label
                        // text.
                        if(item.getTitle().equals("我是买家")){
                            userType=1;
                            // userType is set before the post, so later loads from refresh or
                            // resume use the same type as the event reload.
                            EventBus.getDefault().post(new MOrderEvent(1));

                        }else if(item.getTitle().equals("我是卖家")){
                            userType=2;
                            EventBus.getDefault().post(new MOrderEvent(2));
                        }
                        tvFragMicroO2oType.setText(item.getTitle());

                        return true;
                    }
                });
                break;
        }
    }
}
