/*
 * Screen with a title taken from the starting intent and two swipeable tabs, each a contribution
 * list. doMainUI sets the title, builds the pager and wires the back icon and the detail label,
 * which opens BanchShopAty. initPager adds the fragments in tab order, passes them and tabTitles
 * to the adapter, and then binds the tab strip to the pager.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.FragmentTabAdapter;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.ui.frag.ContributeListFrag;
import com.dranonex.ejl.widget.LazyViewPager;
import com.dranonex.ejl.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 累计收益明细（直接 / 间接）
 */
public class ProfitCumulativeDetailsAty extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_my_income_title)
    TextView tvMyIncomeTitle;
    @Bind(R.id.tv_my_income_detail)
    TextView tvFendian;
    @Bind(R.id.iv_my_income_back)
    ImageView ivBack;
    private LazyViewPager viewpager;
    private PagerSlidingTabStrip tabStrip;
    /**
     * Titles match fragments by index: 直接 goes with type 2 and 间接 with type 3.
     */
    private final String[] tabTitles = new String[]{"直接", "间接"};
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.myincome_activity_profitcumulativedetails_layout;
    }

    @Override
    public void doMainUI() {
        // A missing "title" extra gives null, which TextView shows as empty text.
        String title = getIntent().getStringExtra("title");
        tvMyIncomeTitle.setText(title);
        initPager();
        ivBack.setOnClickListener(this);
        tvFendian.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_my_income_back:
                finish();
                break;
            case R.id.tv_my_income_detail:
                startActivity(new Intent(mContext, BanchShopAty.class));
                break;
        }
    }

    private void initPager() {
        viewpager = (LazyViewPager) findViewById(R.id.viewpagers);
        // The order of these adds fixes the tab order; each fragment reads which list it shows
        // from its "type" argument.
        fragments.add(createFragment(2));
        fragments.add(createFragment(3));
        viewpager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments, tabTitles));
        viewpager.setCurrentItem(0);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabss);
        // 绑定viewpager
        tabStrip.setViewPager(viewpager);
    }

    /**
     * The type goes in a Bundle set as arguments rather than in a constructor, so the framework
     * can restore it when it recreates the fragment.
     */
    private ContributeListFrag createFragment(int type) {
        ContributeListFrag frag = new ContributeListFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        frag.setArguments(bundle);
        return frag;
    }
   
}
