/*
 * Connects ContributeListFrag's four views to its inflated layout. bind finds each required view
 * by id in the source and casts it to the field's type: the ListView that serves as swipe target,
 * the swipe layout, and two total labels. unbind sets every field back to null, so none of these
 * views are kept.
 */
package com.dranonex.ejl.ui.frag;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dranonex.ejl.R;

public class ContributeListFrag$$ViewBinder<T extends com.dranonex.ejl.ui.frag.ContributeListFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Here the swipe_target id is a ListView. Declaring the field as another view type would make
    // the cast fail when binding.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'listView'");
    target.listView = finder.castView(view, R.id.swipe_target, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipe_load_layout, "field 'swipeLoadLayout'");
    target.swipeLoadLayout = finder.castView(view, R.id.swipe_load_layout, "field 'swipeLoadLayout'");
    // Both total labels are required, so binding throws if the layout lacks either id.
    view = finder.findRequiredView(source, R.id.tv_bill_detail_total, "field 'tvBillDetailTotal'");
    target.tvBillDetailTotal = finder.castView(view, R.id.tv_bill_detail_total, "field 'tvBillDetailTotal'");
    view = finder.findRequiredView(source, R.id.tv_bill_detail_o2o, "field 'tvBillDetailO2o'");
    target.tvBillDetailO2o = finder.castView(view, R.id.tv_bill_detail_o2o, "field 'tvBillDetailO2o'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.swipeLoadLayout = null;
    target.tvBillDetailTotal = null;
    target.tvBillDetailO2o = null;
  }
}
