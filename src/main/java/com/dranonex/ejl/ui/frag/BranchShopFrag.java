/*
 * Shows a paged list of branch shops filtered by the integer passed in the "type" argument.
 * doMainUI prepares the list, sets refresh to reload page 0 and load-more to request currentPage +
 * 1, then loads the first page. loadShops sends the token, the filter and the page. Its success
 * handler parses the whole response into BanchShopInfo, records the returned page, rebuilds or
 * extends items and stops the spinners. The error handler only stops the spinners. If no token is
 * stored, the login screen opens and the host activity finishes.
 */
package com.dranonex.ejl.ui.frag;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.BranchShopAdp;
import com.dranonex.ejl.base.BaseFragment;
import com.dranonex.ejl.bean.BanchShopInfo;
import com.dranonex.ejl.bean.BranchShops;
import com.dranonex.ejl.ui.LoginAty;
import com.dranonex.ejl.utils.SwipeLayoutUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.dranonex.ejl.widget.DividerItemDecoration;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BranchShopFrag extends BaseFragment {
    @Bind(R.id.swipe_load_layout)
    SwipeToLoadLayout swipeLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    List<BranchShops> items;
    private int type;
    BranchShopAdp adapter;
    /**
     * Updated only from server responses; it starts at 0, so a load-more before any success asks
     * for page 1.
     */
    int currentPage = 0;

    @Override
    public int getLayoutId() {
        return R.layout.myincome_fragment_bilingdetail_layout2;
    }

    @Override
    public void doMainUI() {

        SwipeLayoutUtils.setupGoogleStyle(swipeLoadLayout, LayoutInflater.from(mContext));
        // A missing "type" argument reads as 0, which is then sent as the status filter.
        type = getArguments().getInt("type");


        items = new ArrayList<>();

        adapter = new BranchShopAdp(items);
        swipeTarget.setLayoutManager(new LinearLayoutManager(mContext));
        swipeTarget.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        swipeTarget.setAdapter(adapter);

        swipeLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadShops(type, 0);
            }
        });
        swipeLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The next page is one past the page the server last reported, not past the page
                // last requested.
                loadShops(type, currentPage + 1);
            }
        });

        loadShops(type, 0);
    }

    @Override
    public void onClick(View v) {

    }


    public void loadShops(final int type, final int page) {

        String token = UserPrefs.getToken(mContext);
        // Returning here sends no request, so no callback updates the list or the spinners.
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginAty.class));
            getActivity().finish();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", UserPrefs.getToken(mContext));
        // The argument named type is sent under the "status" key, and values are turned into
        // strings by concatenation.
        map.put("status", type + "");
        map.put("page", page + "");
        postForm("https://www.appserver.example/api/shop/branch_shops", map, new ResultHandler() {


                    @Override
                    public void onSuccess(JsonElement json) {


                        BanchShopInfo banchShopInfo = new Gson().fromJson(json, new TypeToken<BanchShopInfo>() {
                        }.getType());
                        // The page arrives as a string; a value that is not a plain integer makes
                        // parseInt throw inside the success handler.
                        currentPage = Integer.parseInt(banchShopInfo.getPage());


                        // Only a page-0 response clears the list, so refreshes replace rows while
                        // load-more appends them.
                        if (page == 0) {
                            items.clear();
                        }
                        // A response without a list still refreshes the adapter and stops the
                        // spinners, and adds nothing.
                        if (items != null && banchShopInfo.getList() != null) {
                            items.addAll(banchShopInfo.getList());
                        }
                        adapter.notifyDataSetChanged();
                        // Either spinner may be active, because refresh and load-more share this
                        // handler.
                        if (swipeLoadLayout.isLoadingMore()) {
                            swipeLoadLayout.setLoadingMore(false);
                        }
                        if (swipeLoadLayout.isRefreshing()) {
                            swipeLoadLayout.setRefreshing(false);
                        }

                    }

                    @Override
                    public void onError() {
                        super.onError();
                        if (swipeLoadLayout.isLoadingMore()) {
                            swipeLoadLayout.setLoadingMore(false);
                        }
                        if (swipeLoadLayout.isRefreshing()) {
                            swipeLoadLayout.setRefreshing(false);
                        }
                    }
                }

        );


    }


}
