/*
 * Binds HomeAty's flHomeContent field to the frame that hosts the tab fragments and clears it in
 * unbind; a missing ID makes findRequiredView fail naming that field.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class HomeAty$$ViewBinder<T extends HomeAty> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fl_home_content, "field 'flHomeContent'");
        target.flHomeContent = finder.castView(view, R.id.fl_home_content, "field 'flHomeContent'");
    }

    @Override public void unbind(T target) {
        target.flHomeContent = null;
    }
}
