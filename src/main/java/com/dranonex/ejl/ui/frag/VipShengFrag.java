/*
 * Lists the level-up items of one MyVipBean in a vertical list inside a swipe layout that supports
 * pull-to-refresh and load-more. doMainUI styles the swipe layout, builds a VipLevelAdapter from
 * the bean's secrets together with its current level id and int_val, and attaches the adapter, a
 * linear layout manager and a divider to the list. The swipe listeners only turn off whichever
 * indicator is active, so the list always shows the data from the bean the fragment was created
 * with. The bound views and mContext must be ready before doMainUI runs.
 */
package com.dranonex.ejl.ui.frag;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.VipLevelAdapter;
import com.dranonex.ejl.base.BaseFragment;
import com.dranonex.ejl.base.BaseRecyclerAdapter;
import com.dranonex.ejl.bean.MyVipBean;
import com.dranonex.ejl.utils.SwipeLayoutUtils;
import com.dranonex.ejl.widget.DividerItemDecoration;
import com.dranonex.ejl.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class VipShengFrag extends BaseFragment {
    @Bind(R.id.swipe_load_layout)
    SwipeToLoadLayout swipeLoadLayout;
    @Bind(R.id.swipe_target)
    EmptyRecyclerView swipeTarget;

    /**
     * Set only through the constructor; doMainUI reads its secrets and level, so it must not be
     * null.
     */
    MyVipBean vipBean;
    private VipLevelAdapter adapter;
    private List<MyVipBean.SecretsBean> secrets;

    public VipShengFrag(MyVipBean vipBean) {
        super();
        this.vipBean = vipBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vip_shengjimijue_layout;
    }

    @Override
    public void doMainUI() {
        // Applies the shared header/footer style, inflating the indicator views with mContext's
        // inflater.
        SwipeLayoutUtils.setupGoogleStyle(swipeLoadLayout, LayoutInflater.from(mContext));
        secrets = new ArrayList<>();

        // The adapter takes the bean's secrets list directly, along with the member's current
        // level id and int_val.
        adapter = new VipLevelAdapter(R.layout.my_vip_list_layout, vipBean.getSecrets(), vipBean.getLevel().getId(), vipBean.getLevel().getInt_val());

        adapter.setOnChildClickListener(new BaseRecyclerAdapter.OnChildClickListener() {

            @Override
            public void onChildClick(BaseRecyclerAdapter adapter, View view, int position) {

            }
        });
        // The LinearLayoutManager defaults to vertical, which matches the VERTICAL divider added
        // below.
        swipeTarget.setLayoutManager(new LinearLayoutManager(mContext));
        swipeTarget.setAdapter(adapter);
        swipeTarget.addItemDecoration(new DividerItemDecoration(mContext,
                LinearLayoutManager.VERTICAL));
        // refresh and load-more only stop the indicators, nothing is reloaded
        swipeLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each flag is checked first, so only the indicator that is actually running gets
                // switched off.
                if (swipeLoadLayout.isRefreshing()) {
                    swipeLoadLayout.setRefreshing(false);
                }
                if (swipeLoadLayout.isLoadingMore()) {
                    swipeLoadLayout.setLoadingMore(false);
                }
            }
        });
        swipeLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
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
    public void onClick(View view) {
        view.getId();
    }
}
