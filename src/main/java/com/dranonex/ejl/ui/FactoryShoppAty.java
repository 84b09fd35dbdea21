/*
 * Shows one shop's page with three product grids, filled page by page from a product endpoint,
 * plus buttons to call the shop, add it to favorites and go back. doMainUI reads the shop id and
 * title from the launching intent, binds an adapter over each of three lists and triggers the
 * first load. Pull-to-refresh clears the lists and reloads page 0, while load-more asks for the
 * page after currentPage. Each successful response appends to the lists, updates currentPage and
 * the phone number, and shows or hides each section by whether its list is empty.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.ProductGridAdapter;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.ProductInfo;
import com.dranonex.ejl.bean.ProductListInfo;
import com.dranonex.ejl.utils.DialUtils;
import com.dranonex.ejl.utils.SwipeLayoutUtils;
import com.dranonex.ejl.utils.ToastUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.dranonex.ejl.widget.GridViewForScrollView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FactoryShoppAty extends BaseActivity {


    @Bind(R.id.gridViewForScrollView1)
    GridViewForScrollView gridViewForScrollView1;
    @Bind(R.id.gridViewForScrollView2)
    GridViewForScrollView gridViewForScrollView2;
    @Bind(R.id.gridViewForScrollView3)
    GridViewForScrollView gridViewForScrollView3;
    @Bind(R.id.iv_flagshishop_left)
    ImageView back;
    @Bind(R.id.shop_avast)
    ImageView shop_avast;
    @Bind(R.id.im_shopsigns_layout)
    ImageView iv_sign;
    @Bind(R.id.lv_gr1)
    LinearLayout lv_gr1;
    @Bind(R.id.lv_gr2)
    LinearLayout lv_gr2;
    @Bind(R.id.lv_gr3)
    LinearLayout lv_gr3;

    @Bind(R.id.swipe_load_layout)
    SwipeToLoadLayout swipeLoadLayout;
    @Bind(R.id.iv_phone)
    ImageView iv_phone;
    @Bind(R.id.iv_collect)
    ImageView iv_collect;
    /**
     * Last page index that loaded successfully. Only onSuccess changes it, so a failed load-more
     * asks for the same next page again.
     */
    private int currentPage = 0;
    @Bind(R.id.tv_flagshishop_title)
    TextView tv_Title;
    /**
     * Each adapter wraps the list of the same position below. The lists are only mutated in place
     * and never reassigned, so notifyDataSetChanged on an adapter reflects the new items.
     */
    ProductGridAdapter latest1Adapter;
    ProductGridAdapter latest7Adapter;
    ProductGridAdapter previousAdapter;
    List<ProductInfo> latest1Products;
    List<ProductInfo> latest7Products;
    List<ProductInfo> previousProducts;

    private String shopId;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_flagshipshop_layout;
    }



    @Override
    public void doMainUI() {
        SwipeLayoutUtils.setupGoogleStyle(swipeLoadLayout, getLayoutInflater());
        shopId = getIntent().getStringExtra("shopId");
        String title =  getIntent().getStringExtra("title");
        if(!TextUtils.isEmpty(title)){
            // When the title is non-empty it is shown with a suffix meaning "'s shop", so a title
            // X becomes X的店铺.
            tv_Title.setText(title+"的店铺");
        }
        iv_phone.setOnClickListener(this);
        iv_collect.setOnClickListener(this);
        latest1Products = new ArrayList<>();
        latest7Products = new ArrayList<>();
        previousProducts = new ArrayList<>();
        latest1Adapter = new ProductGridAdapter(mContext, latest1Products);
        latest7Adapter = new ProductGridAdapter(mContext, latest7Products);
        previousAdapter = new ProductGridAdapter(mContext, previousProducts);

        gridViewForScrollView1.setAdapter(latest1Adapter);
        gridViewForScrollView2.setAdapter(latest7Adapter);
        gridViewForScrollView3.setAdapter(previousAdapter);

        swipeLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The lists are cleared before the reload because onSuccess only appends, so this
                // makes the page 0 results replace the old items instead of following them.
                latest1Products.clear();
                latest7Products.clear();
                previousProducts.clear();
                loadProducts(0);
            }
        });
        swipeLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last successful one, so currentPage 2 requests page
                // 3. currentPage moves only once that response arrives.
                loadProducts(currentPage + 1);
            }
        });


        loadProducts(0);
        back.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_flagshishop_left:
                finish();
                break;
            case R.id.iv_phone:  //拔打电话
                DialUtils.call(mContext, phone);
                break;
            case R.id.iv_collect:
                addToFavorites();
                break;
            case R.id.iv_personakMallImg_layout:
                startActivity(new Intent(mContext, IndividualMarketAty.class));
                break;
            default:
                break;
        }
    }

    /**
     * Shop phone number, refreshed from every successful product load and read by the call button.
     */
    String phone;

    public void loadProducts(final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("page", page + "");
        asynGetData("https://www.shop.example/api/shop/product_home", map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                ProductListInfo productListInfo = new Gson().fromJson(json, new TypeToken<ProductListInfo>() {
                }.getType());
                // currentPage is set to the requested page rather than incremented, so a refresh
                // resets it to 0.
                currentPage = page;
                phone = productListInfo.getPhone();
                // addAll appends to what is already listed, which is how load-more grows each grid
                // page after page.
                latest1Products.addAll(productListInfo.getLatest1());
                latest7Products.addAll(productListInfo.getLatest7());
                previousProducts.addAll(productListInfo.getPrevious());

                latest1Adapter.notifyDataSetChanged();
                latest7Adapter.notifyDataSetChanged();
                previousAdapter.notifyDataSetChanged();

                // Each section is hidden while its list holds no items across all pages loaded so
                // far, and is shown again as soon as one arrives.
                if (latest1Products.size() == 0) {
                    lv_gr1.setVisibility(View.GONE);
                } else {
                    lv_gr1.setVisibility(View.VISIBLE);

                }


                if (latest7Products.size() == 0) {
                    lv_gr2.setVisibility(View.GONE);
                } else {
                    lv_gr2.setVisibility(View.VISIBLE);

                }


                if (previousProducts.size() == 0) {
                    lv_gr3.setVisibility(View.GONE);
                } else {
                    lv_gr3.setVisibility(View.VISIBLE);

                }


                // Both indicators are stopped on success and on failure, so the layout is left
                // idle whichever gesture started the request.
                if (swipeLoadLayout.isRefreshing())
                    swipeLoadLayout.setRefreshing(false);
                if (swipeLoadLayout.isLoadingMore())
                    swipeLoadLayout.setLoadingMore(false);


            }

            @Override
            public void onFail() {
                super.onFail();
                if (swipeLoadLayout.isRefreshing())
                    swipeLoadLayout.setRefreshing(false);
                if (swipeLoadLayout.isLoadingMore())
                    swipeLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * Without a saved token the user is sent to login and this screen is closed, so no favorite
     * request is made. Otherwise the shop id and token are sent, and only a successful response
     * shows a toast.
     */
    public void addToFavorites() {
        String token = UserPrefs.getToken(mContext);
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginAty.class));
            finish();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("shopId", "" + shopId);
        map.put("token", "" + token);
        asynGetData("https://www.shop.example/api/user/favorite_add", map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                ToastUtils.showShort(mContext, "收藏成功");
            }
        });

    }
}
