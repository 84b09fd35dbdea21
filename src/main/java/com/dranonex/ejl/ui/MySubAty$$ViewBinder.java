/*
 * Binds MySubAty's back button, tab strip and pager fields to views in the given source by
 * resource id, and clears them again on unbind. findRequiredView fails when an id is not found,
 * and castView converts the found view to the field's declared type.
 */
package com.dranonex.ejl.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;
import com.dranonex.ejl.widget.LazyViewPager;
import com.dranonex.ejl.widget.PagerSlidingTabStrip;

public class MySubAty$$ViewBinder<T extends MySubAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_my_sub_back, "field 'iv_my_sub_back'");
    target.iv_my_sub_back = finder.castView(view, R.id.iv_my_sub_back, "field 'iv_my_sub_back'");
    view = finder.findRequiredView(source, R.id.psts_my_sub_ad_top, "field 'psts_my_sub_ad_top'");
    target.psts_my_sub_ad_top = finder.castView(view, R.id.psts_my_sub_ad_top, "field 'psts_my_sub_ad_top'");
    view = finder.findRequiredView(source, R.id.vpager_my_sub_ad_content, "field 'vpager_my_sub_ad_content'");
    target.vpager_my_sub_ad_content = finder.castView(view, R.id.vpager_my_sub_ad_content, "field 'vpager_my_sub_ad_content'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops this activity's references to its views.
    target.iv_my_sub_back = null;
    target.psts_my_sub_ad_top = null;
    target.vpager_my_sub_ad_content = null;
  }
}
