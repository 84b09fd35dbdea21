/*
 * Main screen with four bottom tabs, each showing a fragment inside fl_home_content. doMainUI sets
 * up the FragmentTabHost, builds one tab for each entry of the parallel arrays tabFragments,
 * tabTitles and tabIcons, and opens the tab named by the intent's "tab" extra. The tab host is
 * kept in a static field so selectHomeTab can switch to the first tab from other classes; that
 * call only works after doMainUI has run. Back presses are intercepted, and the app exits only on
 * a second press within two seconds.
 */
package com.dranonex.ejl.ui;

import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.ui.frag.HomeFrag;
import com.dranonex.ejl.ui.frag.MyMicroHomeFrag;
import com.dranonex.ejl.ui.frag.ShopCarFrag;
import com.dranonex.ejl.ui.frag.UserCenterFrag;
import com.dranonex.ejl.utils.ActivityStack;
import com.dranonex.ejl.utils.ToastUtils;

public class HomeAty extends BaseActivity {


    /**
     * Set in doMainUI and dereferenced by selectHomeTab without a null check; it points at the tab
     * host of the most recently set-up HomeAty.
     */
    static FragmentTabHost tabHost;
    @Bind(R.id.fl_home_content)
    FrameLayout flHomeContent;
    /**
     * The three arrays are indexed together, so they must keep the same length and order; the
     * setup loop runs over tabFragments' length.
     */
    private Class[] tabFragments = {
            HomeFrag.class,
            MyMicroHomeFrag.class,
            ShopCarFrag.class,
            UserCenterFrag.class
    };
    /**
     * Zero until the first back press, so the first press always shows the hint instead of
     * exiting.
     */
    private long lastExitTime;
    /**
     * These titles also serve as the tab tags passed to newTabSpec.
     */
    private String[] tabTitles = {"首页", "店铺", "购物车", "我的"};
    private int[] tabIcons = {
            R.drawable.ico_mvp_home_home_selector,
            R.drawable.ico_mvp_home_shop_selector,
            R.drawable.ico_mvp_home_car_selector,
            R.drawable.ico_mvp_home_my_selector
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_aty;
    }

    public static void selectHomeTab() {
        tabHost.setCurrentTab(0);
    }

    @Override
    public void onClick(View v) {
    }

    private View createTabView(int index) {
        View tabView = LayoutInflater.from(mContext).inflate(R.layout.item_home_tab_item_view, null);
        ImageView imageView = (ImageView) tabView.findViewById(R.id.imageview);
        imageView.setImageResource(tabIcons[index]);
        TextView textView = (TextView) tabView.findViewById(R.id.textview);
        textView.setText(tabTitles[index]);
        return tabView;
    }

    @Override
    public void doMainUI() {
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);

        // Defaults to the first tab; the value goes to setCurrentTab without a range check.
        int tab = this.getIntent().getIntExtra("tab", 0);

        // setup must come before any addTab call, because it tells the host which manager and
        // container to use for the fragments.
        tabHost.setup(this, getSupportFragmentManager(), R.id.fl_home_content);
        int count = tabFragments.length;
        for (int i = 0; i < count; i++) {
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitles[i]).setIndicator(createTabView(i));
            tabHost.addTab(tabSpec, tabFragments[i], null);
            tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.bg_menu_list_selector);
            tabHost.getTabWidget().setDividerDrawable(null);

        }
        tabHost.setCurrentTab(tab);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key super.onKeyDown is never called; the return value stays false.
        boolean isConsumed = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // a second back press within two seconds exits the app
            if (System.currentTimeMillis() - lastExitTime <= 2 * 1000) {
                // Presses at 10000 ms and 11500 ms are 1500 ms apart, so the second one exits; a
                // gap of 2500 ms only shows the hint again.
                ActivityStack.getInstance().exitApp(mContext);
            } else {
                // This press starts a new two-second window.
                lastExitTime = System.currentTimeMillis();
                ToastUtils.showShort(mContext, "再次点击，退出应用");
            }
        } else {
            isConsumed = super.onKeyDown(keyCode, event);
        }
        return isConsumed;
    }

}
