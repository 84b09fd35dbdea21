/*
 * Shows a paged list of flagship shops for one category, with a grid of featured shops as a header
 * row above the list. doMainUI wires the pull-to-refresh layout, both adapters and the click
 * handlers, then reads the title and categoryId from the intent and loads page 0. onNewIntent
 * repeats that read and reload when the activity is reused. loadShops is the only path to the
 * server: refresh asks for page 0, load-more asks for currentPage + 1, and the page number in the
 * reply decides whether the lists are reset. Both adapters wrap shopList and headList directly, so
 * those lists are changed in place and not replaced after setup.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.FlagShopListAdapter;
import com.dranonex.ejl.adapter.FlagShopListHeadAdp;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.base.BaseRecyclerAdapter;
import com.dranonex.ejl.bean.FlagListBean;
import com.dranonex.ejl.bean.FlagShopListBean;
import com.dranonex.ejl.bean.FlagShopListTopBean;
import com.dranonex.ejl.utils.SwipeLayoutUtils;
import com.dranonex.ejl.widget.EmptyRecyclerView;
import com.dranonex.ejl.widget.GridViewForScrollView;
import com.dranonex.ejl.widget.ListDividerDecoration;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlagShopListAty extends BaseActivity {


    @Bind(R.id.swipe_target)
    EmptyRecyclerView swipeTarget;
    @Bind(R.id.swipe_load_layout)
    SwipeToLoadLayout swipeLoadLayout;
    @Bind(R.id.iv_flag_shop_list_back)
    ImageView ivFlagShopListBack;
    @Bind(R.id.tv_flag_shop_list_title)
    TextView tvFlagShopListTitle;
    FlagShopListAdapter shopAdapter;
    List<FlagShopListTopBean> headList;
    FlagShopListHeadAdp headAdapter;
    List<FlagShopListBean> shopList;
    /**
     * Category sent with every request; it is 0 when the intent carries no such extra.
     */
    private int categoryId;
    /**
     * Last page number the server reported, not the one requested; load-more asks for this value
     * plus one.
     */
    private int currentPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_flag_shop_list_aty;
    }

    @Override
    public void doMainUI() {

        SwipeLayoutUtils.setupGoogleStyle(swipeLoadLayout, getLayoutInflater());

        // Inflated without a parent and handed to shopAdapter as a header view, so the
        // featured-shop grid scrolls with the list.
        View headView = getLayoutInflater().inflate(R.layout.include_flag_shop_head_layout, null);
        GridViewForScrollView gridView = (GridViewForScrollView) headView.findViewById(R.id.gv_flag_shop_head);


        ivFlagShopListBack.setOnClickListener(this);


        // The adapter keeps this list, so later loads must change its contents rather than assign
        // a new list.
        shopList = new ArrayList<>();
        shopAdapter = new FlagShopListAdapter(shopList);

        headList = new ArrayList<>();
        headAdapter = new FlagShopListHeadAdp(this, headList);
        gridView.setAdapter(headAdapter);

        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.addItemDecoration(new ListDividerDecoration(this));
        shopAdapter.addHeaderView(headView);
        swipeTarget.setAdapter(shopAdapter);

        swipeLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Refresh always restarts at page 0, which makes the reply clear both lists.
                loadShops(0);
            }
        });
        swipeLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //上拉加载
                loadShops(currentPage + 1);
            }
        });


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is taken as an index into headList, so the grid's order must match
                // headList.
                startActivity(new Intent(mContext, FlagshipAty.class)
                        .putExtra("shopId", headList.get(position).getShopId()));
            }
        });

        shopAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(new Intent(mContext, FlagshipAty.class)
                        .putExtra("shopId", shopList.get(position).getShopId()));
            }
        });

        tvFlagShopListTitle.setText(getIntent().getStringExtra("title"));
        categoryId = getIntent().getIntExtra("categoryId", 0);
        loadShops(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent below would still return the intent the activity was first
        // started with.
        setIntent(intent);
        tvFlagShopListTitle.setText(getIntent().getStringExtra("title"));
        categoryId = getIntent().getIntExtra("categoryId", 0);
        loadShops(0);
    }

    private void loadShops(int page) {
        Map<String, String> map = new HashMap<>();

        map.put("page", String.valueOf(page));
        map.put("categoryId", String.valueOf(categoryId));
        asynGetData("https://www.shop-api.example/api/flagshipStore/zone", map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {

                FlagListBean bean = new Gson().fromJson(json, new TypeToken<FlagListBean>() {
                }.getType());

                // After pages 0 and 1 have loaded, currentPage is 1 and the next load-more asks
                // for page 2.
                currentPage = bean.getPage();
                // Page 0 marks a fresh load: the shop list is emptied and the header grid is
                // replaced, whereas later pages only append.
                if (bean.getPage() == 0) {
                    shopList.clear();
                    headList.clear();
                    headList.addAll(bean.getFlagshipStoreList());
                    headAdapter.notifyDataSetChanged();
                }
                // A null or empty picture list adds nothing, but the adapter is still notified and
                // the indicators are still stopped.
                if (bean.getPictureList() != null && bean.getPictureList().size() != 0) {
                    shopList.addAll(bean.getPictureList());
                }
                shopAdapter.notifyDataSetChanged();
                // Both indicators are checked whichever gesture started the load, so one callback
                // serves refresh and load-more alike.
                if (swipeLoadLayout.isRefreshing()) swipeLoadLayout.setRefreshing(false);
                if (swipeLoadLayout.isLoadingMore()) swipeLoadLayout.setLoadingMore(false);

            }

            @Override
            public void onFail() {
                super.onFail();
                // On failure the lists and currentPage stay as they were, so a later load-more
                // asks for the same next page again.
                if (swipeLoadLayout.isRefreshing()) swipeLoadLayout.setRefreshing(false);
                if (swipeLoadLayout.isLoadingMore()) swipeLoadLayout.setLoadingMore(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_flag_shop_list_back:

                finish();
                break;
        }
    }
}
