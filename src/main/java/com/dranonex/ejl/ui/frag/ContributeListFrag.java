/*
 * Lists contributions of the type given in the fragment arguments, one page at a time, and shows
 * two totals above the list. doMainUI attaches the adapter, has refresh reload page 0 and
 * load-more request the page after currentPage, then starts the first load. loadContributes posts
 * the token, type and page. On success it parses a DetailPageListBean, records its page, clears or
 * extends the adapter, rewrites both totals and stops the spinners. Errors only stop the spinners.
 */
package com.dranonex.ejl.ui.frag;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.ContributeAdp;
import com.dranonex.ejl.base.BaseFragment;
import com.dranonex.ejl.bean.Contribute;
import com.dranonex.ejl.bean.DetailPageListBean;
import com.dranonex.ejl.utils.BeanParser;
import com.dranonex.ejl.utils.NumberFormatUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContributeListFrag extends BaseFragment {

    @Bind(R.id.swipe_target)
    ListView listView;
    @Bind(R.id.swipe_load_layout)
    SwipeToLoadLayout swipeLoadLayout;
    @Bind(R.id.tv_bill_detail_total)
    TextView tvBillDetailTotal;
    @Bind(R.id.tv_bill_detail_o2o)
    TextView tvBillDetailO2o;
    private int type;
    private List<Contribute> items;
    ContributeAdp adapter;

    @Override
    public int getLayoutId() {
        return R.layout.myincome_fragment_bilingdetail_layout;
    }

    @Override
    public void doMainUI() {
        // A missing "type" argument reads as 0, which gets the indirect label later.
        type = getArguments().getInt("type");
        items = new ArrayList<>();
        adapter = new ContributeAdp(mContext, items);
        listView.setAdapter(adapter);

        swipeLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadContributes(type, 0);
            }
        });
        swipeLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadContributes(type, currentPage + 1);
            }
        });

        loadContributes(type, 0);
    }


    /**
     * Holds the page number from the latest successful response, which load-more increments by
     * one.
     */
    int currentPage;

    public void loadContributes(final int type, final int page) {
        Map<String, String> map = new HashMap<>();
        // The stored token is sent as it is, without an emptiness check before the request.
        map.put("token", UserPrefs.getToken(mContext));
        map.put("type", String.valueOf(type));
        map.put("page", String.valueOf(page));
        postForm("https://www.appserver.example/api/profit/contribute_list", map, new ResultHandler() {
            @Override
            public void onSuccess(JsonElement json) {
                DetailPageListBean pageListBean = BeanParser.parseDetailPageList(json);

                currentPage = pageListBean.getPage();
                List<Contribute> list = new Gson().fromJson(pageListBean.getList(), new TypeToken<List<Contribute>>() {
                }.getType());
                // Rows are changed through adapter.clear and addAll rather than through items, and
                // each change is followed by its own notify.
                if (page == 0) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                // A null or empty list leaves the rows unchanged, but the totals below are still
                // rewritten.
                if (list != null && list.size() != 0) {
                    adapter.addAll(list);
                    adapter.notifyDataSetChanged();
                }
                // Type 2 gets the direct-contribution label; every other type, including 0, gets
                // the indirect one.
                if (type == 2) {
                    tvBillDetailTotal.setText("直接贡献分润:" + NumberFormatUtils.formatFen(pageListBean.getTotalContribute()));
                } else {
                    tvBillDetailTotal.setText("间接贡献分润:" + NumberFormatUtils.formatFen(pageListBean.getTotalContribute()));
                }
                // Both totals come from each page's response, so a load-more replaces them with
                // the latest values too.
                tvBillDetailO2o.setText("O2O获得总分润:" + NumberFormatUtils.formatFen(pageListBean.getTotalContribution()));
                // This handler serves both refresh and load-more, so each spinner is stopped only
                // if it is running.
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


    @Override
    public void onClick(View v) {

    }
}
