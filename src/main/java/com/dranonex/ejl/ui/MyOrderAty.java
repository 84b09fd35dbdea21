/*
 * Order screen with two tabs, O2O checkout orders and shop orders, each hosting its own fragment
 * class. The three arrays are parallel by index, so the i-th title, icon and fragment class form
 * one tab, and the "type" extra picks which tab opens first.
 */
package com.dranonex.ejl.ui;

import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.ui.frag.MicroOrderFrag;
import com.dranonex.ejl.ui.frag.O2oOrderFrag;

public class MyOrderAty extends BaseActivity {
    @Bind(android.R.id.tabhost)
    FragmentTabHost tabhost;
    @Bind(android.R.id.tabcontent)
    FrameLayout tabcontent;
    @Bind(R.id.fl_micro_order_include)
    FrameLayout flMicroOrderInclude;

    private Class[] fragmentClasses = {O2oOrderFrag.class, MicroOrderFrag.class};
    private int[] tabIcons = {R.drawable.ico_o2o_order_selector, R.drawable.ico_mirco_order_selector};
    private String[] tabTitles = {"O2O收银订单", "店铺订单"};

    /**
     * Initial tab index from the "type" extra; 0, the O2O tab, when absent.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.myincome_activity_order_layout;
    }

    @Override
    public void doMainUI() {
        type = getIntent().getIntExtra("type", 0);
        // setup must run before addTab; fragments are placed in fl_micro_order_include rather than
        // the tabcontent frame.
        tabhost.setup(this, getSupportFragmentManager(), R.id.fl_micro_order_include);

        for (int i = 0; i < tabTitles.length; i++) {
            TabHost.TabSpec tabSpec = tabhost.newTabSpec(tabTitles[i]).setIndicator(createTabView(i));
            tabhost.addTab(tabSpec, fragmentClasses[i], null);
            // Tab views exist only after addTab, so child i's background is set right after adding
            // it.
            tabhost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.bg_click_list_selector);
        }
        tabhost.setCurrentTab(type);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Builds the indicator view for tab i from tabIcons and tabTitles, inflated without a parent.
     */
    private View createTabView(int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_tab_layout, null);

        ImageView tabIcon = (ImageView) view.findViewById(R.id.iv_item_shop_tab_img);

        tabIcon.setImageResource(tabIcons[i]);


        TextView tabTitle = (TextView) view.findViewById(R.id.tv_item_shop_tab_name);
        tabTitle.setText(tabTitles[i]);
        return view;
    }

}
