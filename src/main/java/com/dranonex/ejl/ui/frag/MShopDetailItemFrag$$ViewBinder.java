/*
 * Connects the billing-detail fragment's list, swipe layout and two total TextViews to their views
 * by id, and clears all four on unbind.
 */
package com.dranonex.ejl.ui.frag;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dranonex.ejl.R;

public class MShopDetailItemFrag$$ViewBinder<T extends MShopDetailItemFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Here the swipe_target id is bound as a ListView, so this layout's swipe target must be a
    // ListView, not a RecyclerView.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mListView'");
    target.mListView = finder.<ListView>castView(view, R.id.swipe_target, "field 'mListView'");
    // Each lookup is required: a missing id makes binding fail with the quoted field description.
    view = finder.findRequiredView(source, R.id.swipe_load_layout, "field 'swipeLoadLayout'");
    target.swipeLoadLayout = finder.<SwipeToLoadLayout>castView(view, R.id.swipe_load_layout, "field 'swipeLoadLayout'");
    view = finder.findRequiredView(source, R.id.tv_share_total, "field 'tvShareTotal'");
    target.tvShareTotal = finder.<TextView>castView(view, R.id.tv_share_total, "field 'tvShareTotal'");
    view = finder.findRequiredView(source, R.id.tv_shop_total, "field 'tvShopTotal'");
    target.tvShopTotal = finder.<TextView>castView(view, R.id.tv_shop_total, "field 'tvShopTotal'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.swipeLoadLayout = null;
    target.tvShareTotal = null;
    target.tvShopTotal = null;
  }
}
