/*
 * Shows a paged list of billing entries for the type passed in the fragment arguments. doMainUI
 * sets up the list and swipe layout, then loads page 0. Pull-to-refresh loads page 0 again, and
 * load-more asks for the page after currentPage. loadDetails posts the token, type and page. On
 * success it stores the page counters, replaces or extends items, and stops whichever spinner is
 * running. On error it only stops the spinners. Without a stored token it opens the login screen
 * and closes the host activity instead of sending anything.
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
import com.dranonex.ejl.adapter.BillDetailAdp;
import com.dranonex.ejl.base.BaseFragment;
import com.dranonex.ejl.bean.BasePageListBean;
import com.dranonex.ejl.bean.BillDetail;
import com.dranonex.ejl.ui.LoginAty;
import com.dranonex.ejl.utils.BeanParser;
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

public class BilingDetailFrag extends BaseFragment {
    @Bind(R.id.swipe_target)
    RecyclerView recyclerView;
    @Bind(R.id.swipe_load_layout)
    SwipeToLoadLayout swipeLoadLayout;
    BillDetailAdp adapter;
    List<BillDetail.ListEntity> items;
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.myincome_fragment_bilingdetail_layout2;
    }


    @Override
    public void doMainUI() {

        SwipeLayoutUtils.setupGoogleStyle(swipeLoadLayout, LayoutInflater.from(mContext));

        // Arguments must be set on the fragment before the view is built; if the "type" key is
        // absent, Bundle.getInt yields 0.
        type = getArguments().getInt("type");


        items = new ArrayList<>();

        // The adapter is built over items, so later changes to items are shown through
        // notifyDataSetChanged.
        adapter = new BillDetailAdp(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.HORIZONTAL));
        recyclerView.setAdapter(adapter);


        swipeLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDetails(type, 0);
            }
        });
        swipeLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // currentPage is the page number the server last reported, so a response for page
                // 2 makes this request page 3.
                loadDetails(type, currentPage + 1);
            }
        });

        loadDetails(type, 0);


    }

    /**
     * Both fields are overwritten by every successful response, whichever page was asked for.
     */
    int currentPage;
    int totalPage;

    @Override
    public void onClick(View v) {

    }


    public void loadDetails(final int type, final int page) {
        Map<String, String> map = new HashMap<>();
        String token = UserPrefs.getToken(mContext);
        // An empty or null token ends the call here, so neither result callback runs for this
        // attempt.
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginAty.class));
            getActivity().finish();
            return;
        }
        map.put("token", token);
        map.put("type", String.valueOf(type));
        map.put("page", String.valueOf(page));


        postForm("https://www.appserver.example/api/profit/billing_details", map, new ResultHandler() {
            @Override
            public void onSuccess(JsonElement json) {
                BasePageListBean pageListBean = BeanParser.parseBasePageList(json);


                currentPage = pageListBean.getPage();
                totalPage = pageListBean.getTotalPage();
                List<BillDetail.ListEntity> list = new Gson().fromJson(pageListBean.getList(), new TypeToken<List<BillDetail.ListEntity>>() {
                }.getType());

                // Page 0 means a fresh load, so old rows are dropped before the new ones are
                // added; any other page appends.
                if (page == 0) {
                    items.clear();
                }
                if (list.size() != 0) {
                    items.addAll(list);
                }

                adapter.notifyDataSetChanged();

                // Both spinners are checked because this one handler serves both the refresh path
                // and the load-more path.
                if (swipeLoadLayout.isRefreshing()) {
                    swipeLoadLayout.setRefreshing(false);
                }
                if (swipeLoadLayout.isLoadingMore()) {
                    swipeLoadLayout.setLoadingMore(false);
                }

            }

            @Override
            public void onError() {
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
