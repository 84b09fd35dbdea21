/*
 * Shows a screen with a fixed title, a lazy view pager of two MShopDetailItemFrag pages under a
 * sliding tab strip, and a back button that closes the activity. doMainUI relies on the @Bind
 * fields already being set. It builds the pages, ties the strip to the pager, and then registers
 * the back listener, while the activity itself handles the clicks.
 */
package com.dranonex.ejl.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.FragmentTabAdapter;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.ui.frag.MShopDetailItemFrag;
import com.dranonex.ejl.widget.LazyViewPager;
import com.dranonex.ejl.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class MShopIncomeDetailAty extends BaseActivity {

     /**
      * Tab labels matched by position to the fragments list: the first title goes with the type 1
      * page and the second with the type 2 page.
      */
     private final String[] tabTitles = { "直接", "间接" };
     private List<Fragment> fragments = new ArrayList<Fragment>();
     private PagerSlidingTabStrip tabStrip;

     @Bind(R.id.tv_my_income_title)
     TextView tvMyIncomeTitle;
     @Bind(R.id.viewpagers)
     LazyViewPager viewpager;
     @Bind(R.id.iv_my_income_back)
     ImageView mBackImage;

     @Override
     public int getLayoutId() {
          return R.layout.activity_microshop_billdetail;
     }

     @Override
     public void doMainUI() {
          tvMyIncomeTitle.setText("店铺累计收入");
          initViewPager();
          bindClickListeners();
     }

     private void bindClickListeners() {
          mBackImage.setOnClickListener(this);
     }


     /**
      * The fragments are added before the adapter is built, and the strip is attached only after
      * the pager has its adapter and starting page.
      */
     private void initViewPager() {
          fragments.add(createItemFragment(1));
          fragments.add(createItemFragment(2));
          viewpager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments, tabTitles));
          viewpager.setCurrentItem(0);
          tabStrip = ((PagerSlidingTabStrip) findViewById(R.id.tabss));
          tabStrip.setViewPager(viewpager);
     }

     /**
      * The type travels in the argument bundle rather than a constructor value, so the fragment
      * can read it back after the system recreates it.
      */
     private MShopDetailItemFrag createItemFragment(int type) {

          MShopDetailItemFrag fragment = new MShopDetailItemFrag();
          Bundle args = new Bundle();
          args.putInt("type", type);
          fragment.setArguments(args);
          return fragment;
     }

     /**
      * Only the back image is registered with this listener, so any other id falls through to the
      * empty default.
      */
     @Override public void onClick(View v) {

          switch (v.getId()) {
               case R.id.iv_my_income_back:
                    finish();
                    break;
               default:
                    break;

          }

     }
}
