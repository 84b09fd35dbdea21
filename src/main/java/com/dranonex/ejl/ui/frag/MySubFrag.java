/*
 * Shows a paged member list with direct, indirect and total counts inside a pull-to-refresh and
 * load-more layout. doMainUI reads the list kind from the "type" argument, binds an adapter over
 * subItems and fetches page 0. Refresh and load-more both go through loadSubordinates, which
 * replaces the list for page 0 and appends for later pages. currentPage is shared by the load-more
 * listener, which raises it before asking, and the error callback, which lowers it again.
 */
package com.dranonex.ejl.ui.frag;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.MemberAdapter;
import com.dranonex.ejl.base.BaseFragment;
import com.dranonex.ejl.base.BaseRecyclerAdapter;
import com.dranonex.ejl.bean.MySubBean;
import com.dranonex.ejl.utils.SwipeLayoutUtils;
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

public class MySubFrag extends BaseFragment{

    @Bind(R.id.swipe_target)
    EmptyRecyclerView swipeTarget;
    @Bind(R.id.swipe_load_layout)
    SwipeToLoadLayout swipeLoadLayout;
    //直接下级
    @Bind(R.id.tv_zhijie_xiaji)
    TextView tv_zhijie_xiaji;
    //间接下级
    @Bind(R.id.tv_jianji)
    TextView tv_jianji;
    //全部
    @Bind(R.id.tv_quanbu)
    TextView tv_quanbu;
    private int type;
    /**
     * Last page asked for; page 0 is the first.
     */
    private int currentPage;
    MySubBean subInfo;
    List<MySubBean.SubListBean> subItems;
    MemberAdapter subAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.base_fresh_load_frag_layout_mysub;
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void doMainUI() {
        SwipeLayoutUtils.setupGoogleStyle(swipeLoadLayout, LayoutInflater.from(mContext));
        // An absent "type" key reads as 0; the value is sent as the "direct" request field.
        type = getArguments().getInt("type");
        subItems =new ArrayList<>();
        subAdapter = new MemberAdapter(R.layout.my_sub_item_layout,subItems);
        subAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        swipeTarget.setLayoutManager(new LinearLayoutManager(mContext));
        swipeTarget.setAdapter(subAdapter);
        swipeTarget.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        loadSubordinates(type,0);
        swipeLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadSubordinates(type,0);
                // Resetting here keeps load-more after a refresh starting again from page 1.
                currentPage = 0;
            }
        });

        swipeLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Pre-increment: with currentPage at 0 the first load-more asks for page 1 and
                // leaves currentPage at 1.
                loadSubordinates(type,++currentPage);
            }
        });

    }
    /**
     * Asks for one page of ten entries; both callbacks stop whichever swipe indicator is running.
     */
    private void loadSubordinates(final int type, final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("direct", String.valueOf(type));
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        map.put("token", UserPrefs.getToken(mContext));
        postForm("https://www.shop.example/api/user/subordinate", map, new ResultHandler() {
            @Override
            public void onSuccess(JsonElement data) {
                subInfo = new Gson().fromJson(data,new TypeToken<MySubBean>(){}.getType());
                // Counts come with every page, so each response also rewrites the three header
                // texts.
                tv_zhijie_xiaji.setText("直接下级:"+subInfo.getDirectCount()+"人");
                tv_jianji.setText("间接下级:"+subInfo.getIndirectCount()+"人");
                tv_quanbu.setText("全部:"+subInfo.getTotalCount()+"人");
                List<MySubBean.SubListBean> subList = subInfo.getSubList();
                // Clearing first means a refresh shows only the new first page, even when that
                // page is empty.
                if (page == 0) {
                    subItems.clear();
                    subAdapter.notifyDataSetChanged();
                }
                // An empty page adds nothing.
                if (subList.size() != 0) {
                    subItems.addAll(subList);
                    subAdapter.notifyDataSetChanged();
                }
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
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (page > 0) {
                    // Example: with currentPage at 2, load-more asks for 3 and sets currentPage to
                    // 3; on failure it goes back to 2, so the next attempt asks for 3 again. A
                    // failed page 0 leaves currentPage unchanged.
                    currentPage = page - 1;
                }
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
