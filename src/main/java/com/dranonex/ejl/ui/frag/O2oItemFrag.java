/*
 * Shows one paged list of orders filtered by a status taken from the "type" argument, inside a
 * pull-to-refresh and load-more layout. doMainUI builds the adapter over orders with an
 * empty-state view and fetches page 0. Refresh asks for page 0 again and load-more for the page
 * after currentPage. loadOrders sends users without a token to the login screen; otherwise it
 * posts the request, and on success it takes currentPage from the page number in the response
 * rather than from the page requested.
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
import com.dranonex.ejl.adapter.O2oOrderAdapter;
import com.dranonex.ejl.base.BaseFragment;
import com.dranonex.ejl.bean.BasePageListBean;
import com.dranonex.ejl.bean.O2oOrderBean;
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

public class O2oItemFrag extends BaseFragment {

    @Bind(R.id.swipe_load_layout)
    SwipeToLoadLayout swipeLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    private int type;
    /**
     * Set only from a successful response, so after a failed load-more the next attempt asks for
     * the same page again.
     */
    int currentPage;
    List orders;
    O2oOrderAdapter orderAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.user_activity_system_ad_layout;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void doMainUI() {

        SwipeLayoutUtils.setupGoogleStyle(swipeLoadLayout, LayoutInflater.from(mContext));
        type = getArguments().getInt("type");

        // Raw list shared with the adapter; loadOrders changes it in place and then notifies the
        // adapter.
        orders = new ArrayList();

        orderAdapter = new O2oOrderAdapter(orders,type);

        // Inflated against the list's parent so its layout parameters fit that container, but not
        // attached to it; the adapter decides when it is shown.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_layout, (ViewGroup) swipeTarget.getParent(), false);
        orderAdapter.setEmptyView(emptyView);

        swipeTarget.setAdapter(orderAdapter);
        swipeTarget.setLayoutManager(new LinearLayoutManager(mContext));
        swipeTarget.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));

        loadOrders(0);

        swipeLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOrders(0);
            }
        });

        swipeLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: if the last response reported page 2, this asks for page 3.
                loadOrders(currentPage+1);
            }
        });
    }

    private void loadOrders(final int page) {
        hideWaitDialog();
        String token = UserPrefs.getToken(mContext);
        // With no stored token no request is made; the login screen opens and the host activity
        // closes.
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginAty.class));
            getActivity().finish();
            return;
        }


        Map<String, String> map = new HashMap<>();
        map.put("token", UserPrefs.getToken(mContext));
        map.put("status", String.valueOf(type));
        map.put("page", String.valueOf(page));

        postForm("https://www.shop.example/api/o2ocounter/order_list", map, new ResultHandler() {

            @Override
            public void onSuccess(JsonElement data) {
                // The page wrapper carries the list as raw JSON, which is converted to
                // O2oOrderBean items separately below.
                BasePageListBean pageListBean = BeanParser.parseBasePageList(data);
                currentPage = pageListBean.getPage();
                List<O2oOrderBean> dataList = new Gson().fromJson(pageListBean.getList(), new TypeToken<List<O2oOrderBean>>() {
                }.getType());

                // Page 0 replaces the list and later pages append. The adapter is notified even
                // when nothing was added, so a cleared list can show the empty view.
                if (page == 0) {
                    orders.clear();
                }

                if (dataList != null && dataList.size() != 0) {
                    orders.addAll(dataList);
                }
                orderAdapter.notifyDataSetChanged();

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
        });
    }


}
