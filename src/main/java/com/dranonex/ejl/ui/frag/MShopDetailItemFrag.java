/*
 * Shows a paged list of income detail entries for one contribution type, plus two totals, fetched
 * from the income detail endpoint. doMainUI creates the adapter over details, reads the "type"
 * argument, sets up refresh and load-more, and loads page 0. All three paths go through
 * loadDetails. Each response updates currentPage, appends to or replaces the entries, and rewrites
 * both total labels.
 */
package com.dranonex.ejl.ui.frag;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.MicroshopBilingDetailAdapter;
import com.dranonex.ejl.base.BaseFragment;
import com.dranonex.ejl.bean.DetailPageListBean;
import com.dranonex.ejl.bean.ShopDetailBean;
import com.dranonex.ejl.ui.LoginAty;
import com.dranonex.ejl.utils.BeanParser;
import com.dranonex.ejl.utils.NumberFormatUtils;
import com.dranonex.ejl.utils.SwipeLayoutUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MShopDetailItemFrag extends BaseFragment {


    @Bind(R.id.tv_share_total)
    TextView tvShareTotal;
    @Bind(R.id.tv_shop_total)
    TextView tvShopTotal;
    @Bind(R.id.swipe_target)
    ListView mListView;
    @Bind(R.id.swipe_load_layout)
    SwipeToLoadLayout swipeLoadLayout;

 
    MicroshopBilingDetailAdapter detailAdapter;

    /**
     * Raw list shared with detailAdapter; loadDetails changes it in place and then notifies the
     * adapter.
     */
    List details;

    /**
     * Contribution type from the "type" argument. It is sent as "type" and decides which label the
     * share total gets.
     */
    int mType;

    /**
     * Page reported by the last response, starting at 0; load-more requests currentPage + 1.
     */
    int currentPage = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_microshop_billdetail;
    }

    @Override
    public void doMainUI() {
        SwipeLayoutUtils.setupGoogleStyle(swipeLoadLayout, LayoutInflater.from(mContext));

        details = new ArrayList();

        detailAdapter = new MicroshopBilingDetailAdapter(mContext, details);
        mListView.setAdapter(detailAdapter);

        // Read before loadDetails(0) below, because that request sends it.
        mType = getArguments().getInt("type");


        setupRefreshListeners();

        loadDetails(0);

    }

    private void setupRefreshListeners() {
        swipeLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDetails(0);
            }
        });

        swipeLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadDetails(currentPage + 1);
            }
        });

    }

    private void loadDetails(final int page) {
        Map<String, String> map = new HashMap<>();
        String token = UserPrefs.getToken(mContext);
        // An empty token opens the login screen, finishes the host activity and returns before any
        // request is made.
        if (TextUtils.isEmpty(token)) {

            startActivity(new Intent(mContext, LoginAty.class));
            getActivity().finish();
            return;
        }
        map.put("type", String.valueOf(mType));
        map.put("token", token);
        map.put("page", String.valueOf(page));
        postForm("https://www.mall.example/api/shop/income_detail", map, new ResultHandler() {
            @Override
            public void onSuccess(JsonElement data) {

                DetailPageListBean detailPageListBean = BeanParser.parseDetailPageList(data);

                currentPage = detailPageListBean.getPage();
                List<ShopDetailBean> list = new Gson().fromJson(detailPageListBean.getList(), new TypeToken<List<ShopDetailBean>>() {
                }.getType());

                // Clearing follows the page the server reports, so a response for page 0 replaces
                // the entries and any later page appends.
                if (currentPage == 0) {
                    details.clear();
                }
                if (list.size() != 0) {
                    details.addAll(list);
                }
                detailAdapter.notifyDataSetChanged();

                // mType 1 picks the first label for the contribution total and any other value
                // picks the second. Both labels show the same getTotalContribute value.
                if (mType == 1) {
                    tvShareTotal.setText("直接贡献分润:" + NumberFormatUtils.formatFen(detailPageListBean.getTotalContribute()));


                } else {
                    tvShareTotal.setText("间接贡献分润:" + NumberFormatUtils.formatFen(detailPageListBean.getTotalContribute()));

                }

                // The shop total comes from a different field, getTotalContribution, and is
                // rewritten on each page, so it shows the latest response.
                tvShopTotal.setText("购物获得总分润:" + NumberFormatUtils.formatFen(detailPageListBean.getTotalContribution()));
                // Stopping both indicators on success and on error ends whichever gesture started
                // this load.
                if (swipeLoadLayout.isRefreshing()) swipeLoadLayout.setRefreshing(false);
                if (swipeLoadLayout.isLoadingMore()) swipeLoadLayout.setLoadingMore(false);
            }

            @Override
            public void onError() {
                super.onError();
                if (swipeLoadLayout.isRefreshing()) swipeLoadLayout.setRefreshing(false);
                if (swipeLoadLayout.isLoadingMore()) swipeLoadLayout.setLoadingMore(false);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
