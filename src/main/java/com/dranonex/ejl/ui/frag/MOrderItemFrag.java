/*
 * Shows one order-status page as a pull-to-refresh, load-more list of orders fetched from the
 * order list endpoint. doMainUI builds the adapter over a shared row list and hooks up the swipe
 * listeners. Resume, refresh, load-more and a MOrderEvent from the event bus all go through
 * loadOrders, which posts the token, status, page and buyer/seller type. Each response is
 * flattened into header, item and footer rows in list before the adapter redraws. The buyer/seller
 * type comes from MicroOrderFrag.userType, except on event reloads, which take it from the event.
 */
package com.dranonex.ejl.ui.frag;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.ShopOrderAdapter;
import com.dranonex.ejl.base.BaseFragment;
import com.dranonex.ejl.bean.BasePageListBean;
import com.dranonex.ejl.bean.ItemBean;
import com.dranonex.ejl.bean.MOrderEvent;
import com.dranonex.ejl.bean.MShopOrderBean;
import com.dranonex.ejl.bean.OrderShopBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MOrderItemFrag extends BaseFragment {


    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipe_load_layout)
    SwipeToLoadLayout swipeLoadLayout;
    /**
     * Order status sent as "status". doMainUI sets it from the "type" argument, so the fragment
     * must be created with that argument, as MicroOrderFrag.createOrderFragment does.
     */
    private int type;

    /**
     * Page number last reported by the server; load-more asks for the page after it.
     */
    int currentPage;

    /**
     * Flattened rows shown by orderAdapter; they are cleared only when page 0 is requested.
     */
    List<OrderShopBean> list;
    ShopOrderAdapter orderAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_micro_shop_layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so a MOrderEvent posted while the fragment
        // is stopped does not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MOrderEvent event) {
        // Reloads from page 0 with the user type carried by the event, so the rows of the previous
        // type are replaced.
        loadOrders(0, event.getType());
    }


    @Override
    public void doMainUI() {
        SwipeLayoutUtils.setupGoogleStyle(swipeLoadLayout, LayoutInflater.from(mContext));

        type = getArguments().getInt("type");

        list = new ArrayList<>();

        orderAdapter = new ShopOrderAdapter(list);
        // The empty view is inflated against the RecyclerView's parent to get layout params, but
        // it is not attached there (false).
        orderAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.item_empty_layout, (ViewGroup) swipeTarget.getParent(), false));
        swipeTarget.setAdapter(orderAdapter);
        swipeTarget.setLayoutManager(new LinearLayoutManager(mContext));
        swipeTarget.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));

        swipeLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOrders(0, MicroOrderFrag.userType);
            }
        });

        swipeLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: if the last response reported page 2, this requests page 3 and its rows
                // are appended.
                loadOrders(currentPage + 1, MicroOrderFrag.userType);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen refetches page 0 and replaces the
        // list.
        loadOrders(0, MicroOrderFrag.userType);

    }

    private void loadOrders(final int page, int userType) {

        String token = UserPrefs.getToken(mContext);

        // Without a token no request is made; the login screen opens and the host activity
        // finishes.
        if (TextUtils.isEmpty(token)) {

            startActivity(new Intent(mContext, LoginAty.class));
            getActivity().finish();
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("token", UserPrefs.getToken(mContext));
            map.put("status", String.valueOf(type));
            map.put("page", String.valueOf(page));
            map.put("type", String.valueOf(userType));

            postForm("https://www.mall.example/api/order/list", map, new ResultHandler() {
                @Override
                public void onSuccess(JsonElement data) {

                    BasePageListBean pageBean = BeanParser.parseBasePageList(data);

                    // Taken from the response rather than from the requested page, so the next
                    // load-more follows the server's numbering.
                    currentPage = pageBean.getPage();
                    List<MShopOrderBean> orders = new Gson().fromJson(pageBean.getList(), new TypeToken<List<MShopOrderBean>>() {
                    }.getType());

                    // Uses the requested page: a refresh replaces the rows, and any other page
                    // appends to them.
                    if (page == 0) {
                        list.clear();
                    }
                    if (orders != null && orders.size() != 0) {

                        // each order becomes a header row, one row per item and a footer row
                        for (MShopOrderBean mShopOrderBean : orders) {

                            // Example: an order with two items adds four rows, a kind 1 header,
                            // two kind 2 item rows and a kind 3 footer.
                            list.add(new OrderShopBean(1, mShopOrderBean));
                            for (ItemBean itemBean : mShopOrderBean.getItemlist()) {
                                list.add(new OrderShopBean(2, mShopOrderBean, itemBean, mShopOrderBean.getType(), mShopOrderBean.getOrderId()));
                            }
                            list.add(new OrderShopBean(3, mShopOrderBean));

                        }
                    }

                    orderAdapter.notifyDataSetChanged();

                    // Both indicators are stopped here and in onError, so the spinner stops
                    // whether the request succeeds or fails.
                    if (swipeLoadLayout.isLoadingMore()) swipeLoadLayout.setLoadingMore(false);
                    if (swipeLoadLayout.isRefreshing()) swipeLoadLayout.setRefreshing(false);


                }

                @Override
                public void onError() {
                    super.onError();
                    if (swipeLoadLayout.isLoadingMore()) swipeLoadLayout.setLoadingMore(false);
                    if (swipeLoadLayout.isRefreshing()) swipeLoadLayout.setRefreshing(false);

                }
            });
        }

    }

    @Override
    public void onClick(View v) {

    }
}
