/*
 * Shows a paged list of personal market shops with pull-to-refresh and load-more. doMainUI sets up
 * the list and listeners and loads page 0. A refresh reloads page 0, and load-more asks for
 * currentPage + 1. Each successful response sets currentPage from the returned page, replaces or
 * extends shopList, which the adapter shares, and then stops whichever loading indicator is
 * running. Without a stored token the screen opens login and closes instead of loading.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.PersonalMarketAdapter;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.BasePageListBean;
import com.dranonex.ejl.bean.PersonalMarketInfo;
import com.dranonex.ejl.utils.BeanParser;
import com.dranonex.ejl.utils.SwipeLayoutUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人集市
 */
public class IndividualMarketAty extends BaseActivity {

    @Bind(R.id.iv_individual_market_back)
    ImageView ivIndividualMarketBack;
    @Bind(R.id.swipe_load_layout)
    SwipeToLoadLayout swipeLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;

    /**
     * The adapter is given this same list instance, so it must be cleared and filled in place,
     * never reassigned.
     */
    List<PersonalMarketInfo> shopList;
    PersonalMarketAdapter adapter;
    /**
     * Last page number the response reported. It starts at 0 and changes only on success, so a
     * failed load-more asks for the same next page again.
     */
    int currentPage;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_individual_market_layout;
    }

    @Override
    public void doMainUI() {
        SwipeLayoutUtils.setupGoogleStyle(swipeLoadLayout, getLayoutInflater());
        ivIndividualMarketBack.setOnClickListener(this);

        shopList = new ArrayList<>();
        adapter = new PersonalMarketAdapter(shopList);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setAdapter(adapter);

        swipeLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadShops(0);
            }
        });
        swipeLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadShops(currentPage + 1);
            }
        });
        loadShops(0);
    }

    /**
     * Page 0 replaces the rows, later pages append.
     */
    private void loadShops(final int page) {
        String token = UserPrefs.getToken(mContext);
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginAty.class));
            finish();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("page", String.valueOf(page));
        asynGetData("https://www.shop.example/api/shop/personal_list", map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                BasePageListBean pageListBean = BeanParser.parseBasePageList(json);
                // Uses the page from the response, not the page requested. For example, a request
                // for page 3 answered with page 2 leaves currentPage at 2, so the next load-more
                // asks for 3 again.
                currentPage = pageListBean.getPage();
                List<PersonalMarketInfo> list = new Gson().fromJson(pageListBean.getList(), new TypeToken<List<PersonalMarketInfo>>() {
                }.getType());
                // Clearing happens only here, after a successful parse, so a failed refresh leaves
                // the old rows on screen.
                if (page == 0) {
                    shopList.clear();
                }
                // A null parse result adds no rows, but the adapter is still notified and the
                // indicator stopped.
                if (list != null) {
                    shopList.addAll(list);
                }
                adapter.notifyDataSetChanged();
                stopLoading();
            }

            @Override
            public void onFail() {
                stopLoading();
            }
        });
    }

    private void stopLoading() {
        // Each state is checked before it is cleared, so one call works after either a refresh or
        // a load-more.
        if (swipeLoadLayout.isRefreshing()) swipeLoadLayout.setRefreshing(false);
        if (swipeLoadLayout.isLoadingMore()) swipeLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_individual_market_back:
                finish();
                break;
        }
    }
}
