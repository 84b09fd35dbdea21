/*
 * ButterKnife view binder for VipHuiFrag. bind looks up each of the fragment's eight @Bind ids in
 * the source and assigns the view to the matching field; unbind sets all eight fields back to
 * null. findRequiredView fails instead of returning null when an id is not found in the layout,
 * using the quoted field description in its error.
 */
package com.dranonex.ejl.ui.frag;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class VipHuiFrag$$ViewBinder<T extends VipHuiFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_huilv, "field 'll_huilv'");
    target.ll_huilv = view;
    view = finder.findRequiredView(source, R.id.ll_sanji_fan, "field 'll_sanji_fan'");
    target.ll_sanji_fan = view;
    view = finder.findRequiredView(source, R.id.ll_jiadian, "field 'll_jiadian'");
    target.ll_jiadian = view;
    view = finder.findRequiredView(source, R.id.ll_lingdao, "field 'll_lingdao'");
    target.ll_lingdao = view;
    view = finder.findRequiredView(source, R.id.ll_fenrun, "field 'll_fenrun'");
    target.ll_fenrun = view;
    view = finder.findRequiredView(source, R.id.ll_sanji_fenrun, "field 'll_sanji_fenrun'");
    target.ll_sanji_fenrun = view;
    view = finder.findRequiredView(source, R.id.tv_putong_feilv, "field 'tv_putong_feilv'");
    // Only the two TextView fields go through castView; the six row fields are plain View and take
    // the found view as is.
    target.tv_putong_feilv = finder.castView(view, R.id.tv_putong_feilv, "field 'tv_putong_feilv'");
    view = finder.findRequiredView(source, R.id.tv_feilv, "field 'tv_feilv'");
    target.tv_feilv = finder.castView(view, R.id.tv_feilv, "field 'tv_feilv'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field releases the fragment's references to the views.
    target.ll_huilv = null;
    target.ll_sanji_fan = null;
    target.ll_jiadian = null;
    target.ll_lingdao = null;
    target.ll_fenrun = null;
    target.ll_sanji_fenrun = null;
    target.tv_putong_feilv = null;
    target.tv_feilv = null;
  }
}
