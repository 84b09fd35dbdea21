/*
 * Shows a paged list of bulletins in a pull-to-refresh, load-more list and opens a tapped bulletin
 * in a web view. doMainUI sets up the layout, the adapter and the listeners, then loads page 0. A
 * refresh reloads page 0, and a load-more asks for currentPage + 1. loadData either sends the user
 * to log in or posts a form request. Its callback replaces or extends adList, which the adapter
 * shares, and then stops whichever spinner is running.
 */
package com.dranonex.ejl.ui.frag;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.SystemAdAdp;
import com.dranonex.ejl.base.BaseFragment;
import com.dranonex.ejl.base.BaseRecyclerAdapter;
import com.dranonex.ejl.bean.BasePageListBean;
import com.dranonex.ejl.bean.SystemAdBean;
import com.dranonex.ejl.ui.LoginAty;
import com.dranonex.ejl.ui.XWebViewAty;
import com.dranonex.ejl.utils.BeanParser;
import com.dranonex.ejl.utils.SwipeLayoutUtils;
import com.dranonex.ejl.utils.ToastUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.dranonex.ejl.widget.DividerItemDecoration;
import com.dranonex.ejl.widget.EmptyRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息公告
 */

public class SystemAdFrag extends BaseFragment {

    @Bind(R.id.swipe_load_layout)
    SwipeToLoadLayout swipeLoadLayout;
    @Bind(R.id.swipe_target)
    EmptyRecyclerView swipeTarget;

    SystemAdAdp adapter;
    /**
     * The adapter holds this same list instance and it is changed in place, so assigning a new
     * list here would leave the adapter showing stale items.
     */
    List<SystemAdBean> adList;
    /**
     * Holds the page number the server last reported. It starts at 0, so a load-more before any
     * response asks for page 1.
     */
    int currentPage;
    /**
     * 为2时需要登录，请求时传Token
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.base_fresh_load_frag_layout;
    }

    @Override
    public void doMainUI() {

        SwipeLayoutUtils.setupGoogleStyle(swipeLoadLayout, LayoutInflater.from(mContext));

        // getInt returns 0 when the key is absent, and a type other than 2 never sends a token.
        type = getArguments().getInt("type");
        adList = new ArrayList<>();
        adapter = new SystemAdAdp(R.layout.item_list_system_ad_layout, adList);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes adList directly, so adapter positions must stay in the same
                // order as the list.
                mContext.startActivity(new Intent(mContext, XWebViewAty.class)
                        .putExtra("title", "公告详情")
                        .putExtra("url", "https://www.app-server.example/api/comm/readUserBulletin?bulletinId="+adList.get(position).getBulletinId()));
            }
        });
        swipeTarget.setLayoutManager(new LinearLayoutManager(mContext));
        swipeTarget.setAdapter(adapter);
        swipeTarget.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));

        // The first load runs before the listeners are attached, so its callback only stops
        // spinners that happen to be active.
        loadData(type, 0);

        swipeLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(type, 0);
            }
        });

        swipeLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(type, currentPage + 1);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    private void loadData(int type, final int page) {
        // For type 2 with no stored token, no request is sent, and both spinners are cleared so
        // the layout is not left spinning.
        if (type == 2 && TextUtils.isEmpty(UserPrefs.getToken(mContext))) {
            ToastUtils.showShort(mContext, "请登录");
            startActivity(new Intent(mContext, LoginAty.class));
            swipeLoadLayout.setRefreshing(false);
            swipeLoadLayout.setLoadingMore(false);
        }else {
            Map<String, String> map = new HashMap<>();
            map.put("type", String.valueOf(type));
            // For example, after the server reports page 2, the next load-more sends page 3.
            map.put("page", String.valueOf(page));
            if (type == 2) {
                map.put("token", UserPrefs.getToken(mContext));
            }
            postForm("https://www.app-server.example/api/comm/bulletin_list", map, new ResultHandler() {
                @Override
                public void onSuccess(JsonElement json) {
                    //数据解析
                    BasePageListBean pageListBean = BeanParser.parseBasePageList(json);
                    // The page number comes from the server, not from the page that was requested.
                    currentPage = pageListBean.getPage();
                    List<SystemAdBean> sysAdList = new Gson().fromJson(pageListBean.getList(), new TypeToken<List<SystemAdBean>>() {
                    }.getType());
                    // Clearing only for page 0 makes a refresh replace the list while later pages
                    // are appended to it.
                    if (page == 0) {
                        adList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // An empty page leaves the list unchanged, so an empty first page leaves the
                    // list cleared.
                    if (sysAdList.size() != 0) {
                        adList.addAll(sysAdList);
                        adapter.notifyDataSetChanged();
                    }
                    // One callback serves the first load, refresh and load-more, so only the
                    // spinner that is active gets stopped.
                    if (swipeLoadLayout.isRefreshing()) {
                        swipeLoadLayout.setRefreshing(false);
                    }
                    if (swipeLoadLayout.isLoadingMore()) {
                        swipeLoadLayout.setLoadingMore(false);
                    }
                }

                @Override
                public void onError() {
                    // The base handling runs first, then both spinners are reset so the user can
                    // pull again to retry.
                    super.onError();
                    if (swipeLoadLayout.isRefreshing()) {
                        swipeLoadLayout.setRefreshing(false);
                    }
                    if (swipeLoadLayout.isLoadingMore()) {
                        swipeLoadLayout.setLoadingMore(false);
                    }
                }
            });
        }
    }
}
