/*
 * Shows the signed-in user's product favorites in a list, with an edit mode for selecting and
 * removing entries. doMainUI attaches an adapter over favoriteGroups and calls loadFavorites,
 * which opens LoginAty when no token is stored and otherwise fetches the list and refills
 * favoriteGroups. The check-all box and setItemChecked keep checkedStates, one flag per group, in
 * step with the item checks. removeSelected sends one delete request per checked item. Once every
 * request has succeeded or failed, checkAllDeleted reloads the list.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.FavoritesGroupAdapter;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.FavoritesBean;
import com.dranonex.ejl.utils.UserPrefs;
import com.dranonex.ejl.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的收藏
 */

public class MyFavoritesAty extends BaseActivity {
    /**
     * Request code for the login screen; onActivityResult either reloads or closes this screen
     * depending on the result.
     */
    public static final int REQUEST_LOGIN = 111;
    @Bind(R.id.iv_my_favorites_back) ImageView ivMyFavoritesBack;
    @Bind(R.id.toolbar_my_favorites) Toolbar toolbarMyFavorites;
    @Bind(R.id.lv_my_favorites_list) ListView lvMyFavoritesListView;
    @Bind(R.id.tv_my_favorites_edit) TextView tvMyFavoritesEdit;
    @Bind(R.id.ll_my_favorites_bottom) LinearLayout llMyFavoritesBottom;
    @Bind(R.id.tv_empty) TextView tvEmptyView;
    private CheckBox cbCheckAll;
    private Button btnRemove;
    private boolean editMode = false;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place rather than
     * replaced; a load adds at most one group, the product favorites.
     */
    List<List<? extends FavoritesBean.FavoriteItem>> favoriteGroups;
    FavoritesGroupAdapter favoritesAdapter;
    /**
     * Holds one flag per group, indexed like favoriteGroups. It stays null until a load returns at
     * least one product favorite.
     */
    boolean[] checkedStates;
    private int favoriteType;
    private boolean checkAllSynced = true;

    @Override public int getLayoutId() {
        return R.layout.activity_my_favorites;
    }

    @Override public void doMainUI() {
        cbCheckAll = ((CheckBox) findViewById(R.id.cbox_my_favorites_check_all));
        btnRemove = ((Button) findViewById(R.id.btn_my_favorites_remove));

        // The adapter has to wrap this very list before loading, so that later in-place changes
        // reach the ListView; the empty view shows while the list is empty.
        favoriteGroups = new ArrayList<>();
        favoritesAdapter = new FavoritesGroupAdapter(mContext, favoriteGroups);
        lvMyFavoritesListView.setAdapter(favoritesAdapter);
        lvMyFavoritesListView.setEmptyView(tvEmptyView);
        // editMode starts false, so this hides the bottom bar until the user enters edit mode.
        updateBottomBarVisibility();
        bindClickListeners();
        loadFavorites(2);
    }

    // 更新编辑模式下的底部操作栏可见性
    private void updateBottomBarVisibility() {
        if (editMode) {
            llMyFavoritesBottom.setVisibility(View.VISIBLE);
        } else {
            llMyFavoritesBottom.setVisibility(View.GONE);
        }
    }

    private void bindClickListeners() {
        ivMyFavoritesBack.setOnClickListener(this);
        tvMyFavoritesEdit.setOnClickListener(this);
        btnRemove.setOnClickListener(this);
        // Select-all is driven by clicks, not by checked-state changes, so the programmatic
        // setChecked calls in setItemChecked and checkAllDeleted do not re-run setAllChecked.
        cbCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                setAllChecked(cbCheckAll.isChecked());
            }
        });
    }

    /**
     * Marks every item in every group with b and redraws, then sets every group flag to b so
     * checkedStates agrees with the check-all box.
     */
    private void setAllChecked(boolean b) {
        // 设置全选/全不选
        for (List<? extends FavoritesBean.FavoriteItem> list : favoriteGroups) {
            for (FavoritesBean.FavoriteItem item : list) {
                item.setIsChecked(b);
            }
        }
        favoritesAdapter.notifyDataSetChanged();
        Arrays.fill(checkedStates, b);
    }

    /**
     * 在收藏列表子项选择状态发生改变的时候回调<br>
     * 用于同步全选按钮的状态
     *
     * @param position 位置
     * @param isChecked 该位置的选项状态
     */
    public void setItemChecked(int position, boolean isChecked) {
        // Only a real change does any work. The scan then checks the box exactly when every flag
        // is true; for example, flags {true, false} leave it unchecked.
        if (checkedStates[position] != isChecked) {
            checkedStates[position] = isChecked;

            boolean isAllChecked = true;
            for (boolean b : checkedStates) {
                if (!b) {
                    isAllChecked = false;
                }
            }
            if (isAllChecked) {
                cbCheckAll.setChecked(true);
            } else {
                cbCheckAll.setChecked(false);
            }
            checkAllSynced = false;

            favoritesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the login request is handled here. Result code 10002 reloads the favorites; any other
     * result closes this screen, since the list cannot be fetched without a token.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 登陆界面
        if (requestCode == REQUEST_LOGIN) {
            if (resultCode == 10002) {
                loadFavorites(2);
            } else {
                finish();
            }
        }
    }

    /**
     * type is sent as the request's type parameter and page is always 0. Without a stored token
     * nothing is fetched, and the login screen is opened for a result instead.
     */
    private void loadFavorites(int type) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(UserPrefs.getToken(mContext))) {
            ToastUtils.showShort(mContext, "请登录");
            startActivityForResult(new Intent(mContext, LoginAty.class), REQUEST_LOGIN);
        } else {
            map.put("token", UserPrefs.getToken(mContext));
            map.put("page", "0");
            map.put("type", "" + type);
            asynGetData("https://www.shop.example/api/user/favorite_list", map, new ResultCallback() {
                @Override public void onSuccess(JsonElement json) {
                    FavoritesBean bean = new Gson().fromJson(json, new TypeToken<FavoritesBean>() {
                    }.getType());
                    // Cleared before refilling so a reload never appends duplicates. With no
                    // product favorites the list stays empty, checkedStates keeps its previous
                    // array and edit mode ends, as there is nothing left to edit.
                    favoriteGroups.clear();
                    if (bean.getProductFavorites().size() != 0) {
                        favoriteGroups.add(bean.getProductFavorites());
                        // A new flag array is sized to the group count, here 1, so the check flags
                        // from before are dropped on every non-empty reload.
                        checkedStates = new boolean[favoriteGroups.size()];
                    } else {
                        editMode = false;
                        tvMyFavoritesEdit.setText("编辑");
                        updateBottomBarVisibility();
                        favoritesAdapter.setEditMode(false);
                    }

                    favoritesAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_my_favorites_back:
                finish();
                break;
            case R.id.tv_my_favorites_edit:
                // Edit mode can only be toggled while something is loaded. The label shows what
                // the next tap will do: 取消 while editing, 编辑 otherwise.
                if (favoriteGroups != null && !favoriteGroups.isEmpty()) {
                    if (!editMode) {
                        tvMyFavoritesEdit.setText("取消");
                    } else {
                        tvMyFavoritesEdit.setText("编辑");
                    }
                    editMode = !editMode;
                    updateBottomBarVisibility();
                    favoritesAdapter.setEditMode(editMode);
                    favoritesAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(mContext, "没有可编辑的内容!");
                }
                break;
            case R.id.btn_my_favorites_remove:
                removeSelected();
                break;
            default:
                break;
        }
    }

    private void removeSelected() {
        // While a reload runs, or once nothing is left, there is no group to remove from.
        if (favoriteGroups.isEmpty()) {
            return;
        }
        showWaitDialog("正在处理");
        final List<Long> listsDel = new ArrayList<>();
        // Only the first group is scanned. Each checked item is cast to a product item to get the
        // id sent for deletion.
        for (FavoritesBean.FavoriteItem item : favoriteGroups.get(0)) {
            if (item.isChecked()) {
                listsDel.add(((FavoritesBean.FavoriteProductItem) item).getProductId());
            }
        }
        // Holds one bit per delete request, set when that request finishes either way;
        // checkAllDeleted reads bits 0 to size-1.
        final BitSet completedBitSet = new BitSet(listsDel.size());
        completedBitSet.set(0, false);
        completedBitSet.set(0, false);
        // Each request carries its own index so its callback marks its own bit. For ids {11, 12},
        // bits 0 and 1 must both be set before the reload runs.
        for (int i = 0; i < listsDel.size(); i++) {
            deleteFavorite(listsDel, i, completedBitSet);
        }
		// With nothing checked no request starts, so no callback would hide the wait dialog; it is
		// hidden here instead.
		if (listsDel.size() ==0){
			hideWaitDialog();
		}
    }

    /**
     * Sends the id at pos with type 2. With no stored token no request is sent, the login screen
     * opens, and the bit for pos stays clear.
     */
    private void deleteFavorite(final List<Long> listsDel, final int pos, final BitSet completeBitSet) {
        final Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(UserPrefs.getToken(mContext))) {
            ToastUtils.showShort(mContext, "请登录");
            startActivity(new Intent(mContext, LoginAty.class));
        } else {
            map.put("token", UserPrefs.getToken(mContext));
            map.put("favoriteId", "" + listsDel.get(pos));
            map.put("type", "2");
            asynGetData("https://www.shop.example/api/user/favorite_del", map, new ResultCallback() {
                @Override public void onSuccess(JsonElement json) {
                    completeBitSet.set(pos);
                    checkAllDeleted(completeBitSet, listsDel.size());
                }

                // A failed delete also sets its bit, so one failure does not hold back the reload;
                // the list that comes back shows which items remain.
                @Override public void onFail() {
                    super.onFail();
                    completeBitSet.set(pos);
                    checkAllDeleted(completeBitSet, listsDel.size());
                }
            });
        }
    }

    // 所有删除请求都结束后刷新列表
    final void checkAllDeleted(BitSet completeBitSet, int size) {
        // Stops at the first clear bit among 0 to size-1. For example, with size 3 and only bits 0
        // and 2 set, bit 1 keeps the reload from running.
        boolean isAllComplete = true;
        for (int i = 0; i < size; i++) {
            if (!completeBitSet.get(i)) {
                isAllComplete = false;
                break;
            }
        }
        if (isAllComplete) {
            hideWaitDialog();
            // The list is emptied before the reload, so removeSelected returns early while the
            // fetch is in flight; the check-all box is then reset to unchecked.
            favoriteGroups.clear();
            loadFavorites(2);
            cbCheckAll.setChecked(false);
        }
    }
}
