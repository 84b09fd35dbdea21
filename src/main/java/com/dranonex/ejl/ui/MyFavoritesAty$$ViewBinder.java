/*
 * Wires the six view fields of the favorites screen to views found in a layout source, and clears
 * them again. bind looks up each id with findRequiredView and casts the view to the field's
 * declared type with castView. The description string names the field for the finder's error
 * reporting. unbind sets the same six fields to null, so the target no longer holds those views.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

public class MyFavoritesAty$$ViewBinder<T extends com.dranonex.ejl.ui.MyFavoritesAty>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * The source is the object the finder searches, such as an activity or a view. A missing id
	 * makes findRequiredView fail instead of leaving the field null.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_my_favorites_back, "field 'ivMyFavoritesBack'");
		target.ivMyFavoritesBack = finder.castView(view, R.id.iv_my_favorites_back, "field 'ivMyFavoritesBack'");
		view = finder.findRequiredView(source, R.id.toolbar_my_favorites, "field 'toolbarMyFavorites'");
		target.toolbarMyFavorites = finder.castView(view, R.id.toolbar_my_favorites, "field 'toolbarMyFavorites'");
		view = finder.findRequiredView(source, R.id.lv_my_favorites_list, "field 'lvMyFavoritesListView'");
		target.lvMyFavoritesListView = finder.castView(view, R.id.lv_my_favorites_list, "field 'lvMyFavoritesListView'");
		view = finder.findRequiredView(source, R.id.tv_my_favorites_edit, "field 'tvMyFavoritesEdit'");
		target.tvMyFavoritesEdit = finder.castView(view, R.id.tv_my_favorites_edit, "field 'tvMyFavoritesEdit'");
		view = finder.findRequiredView(source, R.id.ll_my_favorites_bottom, "field 'llMyFavoritesBottom'");
		target.llMyFavoritesBottom = finder.castView(view, R.id.ll_my_favorites_bottom, "field 'llMyFavoritesBottom'");
		view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmptyView'");
		target.tvEmptyView = finder.castView(view, R.id.tv_empty, "field 'tvEmptyView'");
	}

	/**
	 * This must mirror bind field for field; any field bound above but not cleared here keeps its
	 * view referenced after unbinding.
	 */
	@Override
	public void unbind(T target) {
		target.ivMyFavoritesBack = null;
		target.toolbarMyFavorites = null;
		target.lvMyFavoritesListView = null;
		target.tvMyFavoritesEdit = null;
		target.llMyFavoritesBottom = null;
		target.tvEmptyView = null;
	}
}
