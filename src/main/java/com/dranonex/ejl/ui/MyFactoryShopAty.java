/*
 * Shows a shop page with the shop's brand image, avatar, name and phone, and two product grids fed
 * from one paged backend endpoint, all inside a swipe layout that supports pull-to-refresh and
 * load-more. doMainUI reads the shopId extra, creates both lists and their adapters, requests page
 * 0, and registers the swipe listeners. Each response handled in loadProducts stores the returned
 * page in currentPage, which the next load-more request increments. A page-0 response replaces
 * both lists, while later pages append to them. Success and failure both stop whichever swipe
 * indicator is running.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.dranonex.ejl.utils.GlideUtils;
import com.dranonex.ejl.utils.LabeledTextUtils;
import com.dranonex.ejl.utils.SwipeLayoutUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.dranonex.ejl.widget.GridViewForScrollView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFactoryShopAty extends BaseActivity {

    @Bind(R.id.swipe_load_layout)
    SwipeToLoadLayout swipeLoadLayout;
    @Bind(R.id.swipe_target)
    ScrollView scrollView;
    @Bind(R.id.myGridview1)
    GridViewForScrollView gridview1;
    @Bind(R.id.myGridview2)
    GridViewForScrollView gridview2;
    @Bind(R.id.shop_avast)
    ImageView shop_avast;
    @Bind(R.id.shop_name)
    TextView shop_name;
    @Bind(R.id.shop_phone)
    TextView shop_phone;

    @Bind(R.id.lv_myGrid_1)
    LinearLayout lv_myGrid_1;
    @Bind(R.id.lv_myGrid_2)
    LinearLayout lv_myGrid_2;

    @Bind(R.id.tv_my_flagshishop_title)
    TextView tv_Title;
    @Bind(R.id.im_my_flagshishop_layout)
    ImageView iv_sign;
    @Bind(R.id.iv_my_flagshishop_left)
    ImageView back;

    /**
     * These are the adapters' backing lists. They are only mutated in place and the adapters
     * notified, never reassigned, so each adapter keeps seeing the same list.
     */
    List<ProductInfo> latestItems1,latestItems2;
    ProductGridAdapter latestAdapter1,latestAdapter2;

    /**
     * 当前请求所在页码
     */
    int currentPage = 0;
    /**
     * Set once from the "shopId" intent extra and sent with every product request.
     */
    public String shopId;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_my_flagshipshop_layout;
    }

    @Override
    public void doMainUI() {
        SwipeLayoutUtils.setupGoogleStyle(swipeLoadLayout, getLayoutInflater());
        shopId = getIntent().getStringExtra("shopId");

        latestItems1 = new ArrayList<ProductInfo>();
        latestItems2 = new ArrayList<ProductInfo>();
        // The adapters wrap the lists created just above, so loadProducts only has to fill those
        // lists and call notifyDataSetChanged.
        latestAdapter1 = new ProductGridAdapter(mContext, latestItems1);
        latestAdapter2 = new ProductGridAdapter(mContext, latestItems2);
        gridview1.setAdapter(latestAdapter1);
        gridview2.setAdapter(latestAdapter2);

        // The first load asks for page 0 without any swipe gesture, so no indicator is running
        // when it returns. The isRefreshing and isLoadingMore checks in the callback then leave
        // the layout alone.
        loadProducts(0);

        back.setOnClickListener(this);


        swipeLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadProducts(0);
            }
        });

        // Asks for the page after the last one the server reported. For example, currentPage 2
        // requests page 3.
        swipeLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore() {
                loadProducts(currentPage + 1);
            }
        });
    }

    /**
     * The back image closes the screen, and the second case opens IndividualMarketAty.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_my_flagshishop_left:
                finish();
                break;
            case R.id.iv_personakMallImg_layout:
                Intent in = new Intent(mContext, IndividualMarketAty.class);
                startActivity(in);
                break;
        }
    }

    /**
     * Sends shopId, page and the stored token as parameters. Page 0 means a full reload, and any
     * other value continues the current lists.
     */
    public void loadProducts(final int page){
        Map<String, String> map = new HashMap<String, String>();
        map.put("shopId", String.valueOf(shopId));
        map.put("page", String.valueOf(page));
        map.put("token", UserPrefs.getToken(mContext));
        asynGetData("https://www.shop-backend.example/api/shop/product_home", map, new ResultCallback() {



            @Override
            public void onSuccess(JsonElement json) {
                // Parses the whole response into one ProductListInfo that carries the page number,
                // both product lists and the shop's header fields.
                ProductListInfo productListInfo = new Gson().fromJson(json, new TypeToken<ProductListInfo>() {
                }.getType());
                // currentPage follows the page the response reports, not the one requested. A
                // page-0 response empties both lists first. For example, a refresh with five items
                // shown requests 0, the lists are cleared, and the returned items become the whole
                // content.
                currentPage = productListInfo.getPage();
                if (productListInfo.getPage() == 0) {
                    latestItems1.clear();
                    latestItems2.clear();
                }
                // latest1 feeds the first grid and latest7 the second. A null section is skipped,
                // so that grid keeps its current items.
                if(productListInfo.getLatest1()!=null) latestItems1.addAll(productListInfo.getLatest1());
                if(productListInfo.getLatest7()!=null) latestItems2.addAll(productListInfo.getLatest7());
                latestAdapter1.notifyDataSetChanged();
                latestAdapter2.notifyDataSetChanged();

                // Images load only when the response supplies them, while name and phone are
                // always written with their fixed label.
                if(productListInfo.getBrand()!=null) GlideUtils.loadImage(mContext, iv_sign, productListInfo.getBrand());
                if(productListInfo.getAvatar()!=null) GlideUtils.loadCircleImage(mContext, shop_avast,  productListInfo.getAvatar());
                LabeledTextUtils.setLabeledText(shop_name,  productListInfo.getShopName(),"店铺名称：");
                LabeledTextUtils.setLabeledText(shop_phone,  productListInfo.getPhone(),"手机号码：");

                // Each grid's container is hidden while its list is empty. A page-0 response with
                // no items in a section therefore hides that section.
                if(latestItems1.size()==0) lv_myGrid_1.setVisibility(View.GONE);
                else lv_myGrid_1.setVisibility(View.VISIBLE);
                if(latestItems2.size()==0) lv_myGrid_2.setVisibility(View.GONE);
                else lv_myGrid_2.setVisibility(View.VISIBLE);

                // Both indicators are checked because the same callback serves refresh, load-more
                // and the initial load.
                if (swipeLoadLayout.isLoadingMore()) {
                    swipeLoadLayout.setLoadingMore(false);
                }
                if (swipeLoadLayout.isRefreshing()) {
                    swipeLoadLayout.setRefreshing(false);
                }
            }
            // After the base failure handling, the lists and currentPage stay as they were and
            // only the indicators are stopped.
            @Override
            public void onFail() {
                super.onFail();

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
