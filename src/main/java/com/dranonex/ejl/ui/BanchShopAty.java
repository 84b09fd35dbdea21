/*
 * Shows branch shops in four tabs, each a BranchShopFrag given a status type in its arguments, and
 * fills three counters at the bottom from a server summary. doMainUI finds the views before
 * attaching listeners. loadShops(4) requests the totals with the stored token and redirects to
 * login when no token is stored.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.FragmentTabAdapter;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.BanchShopInfo;
import com.dranonex.ejl.ui.frag.BranchShopFrag;
import com.dranonex.ejl.utils.UserPrefs;
import com.dranonex.ejl.widget.LazyViewPager;
import com.dranonex.ejl.widget.PagerSlidingTabStrip;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 二级店铺管理界面
 */
public class BanchShopAty extends BaseActivity {

    private PagerSlidingTabStrip tabStrip;
    private LazyViewPager viewpager;
    /**
     * Tab titles are in the same order as the fragments added in initViews. The adapter pairs them
     * by position, so both must change together.
     */
    private final String[] titles = { "全部", "待完善", "待审核","通过"};
    private List<Fragment> fragments = new ArrayList<>();
    TextView indirectNumView, directNumView, allNumView;
    private ImageView backIcon;

    @Override
    public int getLayoutId() {
        return R.layout.mymicroshop_activity_banch_shop_layout;
    }

    @Override
    public void doMainUI() {
        initViews();
        initListeners();
    }

    private void initListeners() {
        backIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_my_bilingdetail_back:
                finish();
                break;
        }
    }

    private void initViews() {
        viewpager = (LazyViewPager) findViewById(R.id.viewpager);
        // Type 4 is used for the first tab and for the counters request, while the other tabs use
        // 1 to 3. Each fragment reads its type from its arguments bundle under the key type.
        fragments.add(createFragment(4));//全部
        fragments.add(createFragment(1));//待完善
        fragments.add(createFragment(2));//待审核
        fragments.add(createFragment(3));//通过


        viewpager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles));
        viewpager.setCurrentItem(0);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabStrip.setViewPager(viewpager);

        indirectNumView = (TextView) findViewById(R.id.tv_num_indirect_banch_bottom);
        directNumView = (TextView) findViewById(R.id.rl_direct_num_banch_bottom);
        allNumView = (TextView) findViewById(R.id.rl_all_num_banch_bottom);

        // backIcon is assigned here, so initViews must run before initListeners, or
        // setOnClickListener would meet a null field.
        backIcon = (ImageView) findViewById(R.id.iv_my_bilingdetail_back);
        // Counters are loaded once, with status 4 and page 0, whatever tab the user later shows.
        loadShops(4);
    }

    private BranchShopFrag createFragment(int type){
        BranchShopFrag frag = new BranchShopFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        frag.setArguments(bundle);
        return frag;
    }

    public void loadShops(int type) {
        Map<String, String> map = new HashMap<>();
        String token = UserPrefs.getToken(mContext);
        // Without a stored token no request is made; the user is sent to LoginAty and this screen
        // closes.
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginAty.class));
            finish();
            return;
        }
        map.put("token", token);
        map.put("status", type + "");
        map.put("page", "0");

        asynGetData("https://www.shopserver.example/api/shop/branch_shops", map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                BanchShopInfo banchShopInfo = new Gson().fromJson(json, new TypeToken<BanchShopInfo>() {
                }.getType());
                indirectNumView.setText(banchShopInfo.getTotalAgent() + "");
                directNumView.setText(banchShopInfo.getTotalVender() + "");
                // The inner parentheses add the two totals as numbers before they become text. For
                // example, 3 agents and 5 venders show 8, not 35.
                allNumView.setText((banchShopInfo.getTotalAgent() + banchShopInfo.getTotalVender()) + "");
            }
        });
    }
}
