/*
 * Shows a paged, sortable product list for a keyword or category, or the upgrade products for the
 * stored token, inside a pull-to-refresh layout. Query fields come from the launching intent in
 * doMainUI and again from onNewIntent. Every load goes through loadProducts, which either builds a
 * product query or hands off to loadUpgradeProducts when recommend is set. Refresh, load-more, the
 * sort radio group and the search button all call it using the shared tab and currentPage fields.
 * Both callbacks write into productList, which the adapter reads directly.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.ProductSearchAdapter;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.base.BaseRecyclerAdapter;
import com.dranonex.ejl.bean.BasePageListBean;
import com.dranonex.ejl.bean.ProductInfo;
import com.dranonex.ejl.bean.UpgreadeBean;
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

public class SearchResultAty extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.iv_shop_search_result_back)
    ImageView ivShopSearchResultBack;
    @Bind(R.id.btn_search_view_ok)
    Button btnSearchViewOk;
    @Bind(R.id.edit_search_view_txt)
    EditText editSearchViewTxt;
    @Bind(R.id.rb_search_result_default)
    RadioButton rbSearchResultDefault;
    @Bind(R.id.rb_search_result_sellnum)
    RadioButton rbSearchResultSellnum;
    @Bind(R.id.rb_search_result_price)
    RadioButton rbSearchResultPrice;
    @Bind(R.id.rb_search_result_lastdate)
    RadioButton rbSearchResultLastdate;
    @Bind(R.id.rb_search_result_money)
    RadioButton rbSearchResultMoney;
    @Bind(R.id.rg_search_result_group)
    RadioGroup rgSearchResultGroup;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipe_load_layout)
    SwipeToLoadLayout swipeLoadLayout;
    @Bind(R.id.title)
    TextView tx_title;
    @Bind(R.id.iv_shop_search_result_list)
    ImageView ivLine;

    /**
     * These are query inputs read from intent extras. A value of 0 for categoryId or subcategoryId
     * means no filter, and recommend (extra isTuijian) turns every load into the upgrade-products
     * request.
     */
    private String title;
    private String keyWords;
    private int categoryId=0,subcategoryId=0;
    private boolean recommend,big;

    /**
     * productList is the same object given to the adapter, so it is changed in place and then
     * announced with notifyDataSetChanged rather than replaced. currentPage is the page number the
     * server last returned, not the one last requested.
     */
    ProductSearchAdapter adapter;
    int currentPage;
    List<ProductInfo> productList;

    /**
     * This is the sort code sent as the tab parameter: 0 default (not sent), 1 for the sellnum
     * button, 2 price, 3 lastdate, 4 money. onCheckedChanged sets it.
     */
    private int tab;  //用于判断切换 类型

    private int  listMode=2; //列表模式，1：线性，2：网格
    @Override
    public int getLayoutId() {
        return R.layout.shop_frag_search_result_layout;
    }

    /**
     * Handles a new search delivered to an existing instance. It overwrites all query fields from
     * the new intent and reloads page 0 with tab 0, while the tab field and the checked button
     * keep their earlier state for later refreshes.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
         title = intent.getStringExtra("title");
         keyWords = intent.getStringExtra("keyWords");
         categoryId = intent.getIntExtra("categoryId", 0);
         subcategoryId = intent.getIntExtra("subcategoryId", 0);
         recommend = intent.getBooleanExtra("isTuijian", false);
         big = intent.getBooleanExtra("big", false);
        tx_title.setText(title);
        loadProducts(0, 0);
    }

    @Override
    public void doMainUI() {
        SwipeLayoutUtils.setupGoogleStyle(swipeLoadLayout, getLayoutInflater());
        productList = new ArrayList<>();

        if (big){
            adapter = new ProductSearchAdapter(productList,1,true);

        }else {
            adapter = new ProductSearchAdapter(productList,1,true);
        }
        LinearLayoutManager llManager = new LinearLayoutManager(this);

        swipeTarget.setLayoutManager(llManager);
        swipeTarget.addItemDecoration(new DividerItemDecoration(this, 1));
        swipeTarget.addItemDecoration(new DividerItemDecoration(this, 0));
        swipeTarget.setAdapter(adapter);
        // The default button is checked before the listener is registered on the next line, so
        // this initial check does not fire onCheckedChanged; only the explicit load at the end of
        // this method runs.
        if (recommend) rgSearchResultGroup.setVisibility(View.GONE);
        else rbSearchResultDefault.setChecked(true);
        rgSearchResultGroup.setOnCheckedChangeListener(this);
        // The activity itself is the click listener, and onClick tells these three views apart by
        // ID.
        ivShopSearchResultBack.setOnClickListener(this);
        ivLine.setOnClickListener(this);
        btnSearchViewOk.setOnClickListener(this);

        // Positions index productList directly, which holds because the adapter was built over
        // this same list.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        startActivity(new Intent(mContext, ProductDetailAty.class)
                                .putExtra("shopId", productList.get(position).getShopId())
                                .putExtra("productId", productList.get(position).getProductId()));
                    }
                }
        );
        // Pull-to-refresh restarts at page 0 with the current sort. Load-more asks for the page
        // after the last one the server reported; for example, after a response with page 2 the
        // next request sends page 3.
        swipeLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadProducts(tab, 0);
            }
        });
        swipeLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadProducts(tab, currentPage + 1);
            }
        });

        title = getIntent().getStringExtra("title");
        keyWords = getIntent().getStringExtra("keyWords");
        categoryId = getIntent().getIntExtra("categoryId", 0);
        subcategoryId = getIntent().getIntExtra("subcategoryId", 0);
        recommend = getIntent().getBooleanExtra("isTuijian", false);
        big = getIntent().getBooleanExtra("big", false);
        tx_title.setText(title);
        loadProducts(0, 0);
    }

    /**
     * Builds the query for one page and fires it asynchronously. The result is not returned: the
     * callback writes it into productList.
     */
    private void loadProducts(int tab, int page, boolean... query) {
        if (recommend) {
            loadUpgradeProducts();
            return;
        }
        String url;
        Map<String, String> map = new HashMap<>();
        // Without a keyword, big picks the subcategory endpoint over the plain list endpoint. Any
        // text typed in the search box is still sent as name.
        if (TextUtils.isEmpty(keyWords)) {
            if (big){
                url="https://www.mall-api.example/api/product/subcategoryProduct";
            }else {
                url = "https://www.mall-api.example/api/product/list";
            }
            if (categoryId != 0)
                map.put("categoryId", String.valueOf(categoryId));
            if (subcategoryId != 0)
                map.put("subcategoryId", String.valueOf(subcategoryId));
            String temp = editSearchViewTxt.getText().toString().replaceAll(" ", "");
            if (!TextUtils.isEmpty(temp))
                map.put("name", temp);
        } else {
            // With a keyword, typed text wins and replaces name when non-empty. For example,
            // keyWords "shoe" with the box holding "red shoe" sends name "redshoe", since every
            // space is removed.
            map.put("name", keyWords);
            map.put("brandDistri", String.valueOf(false));
            String temp = editSearchViewTxt.getText().toString().replaceAll(" ", "");
            if (!TextUtils.isEmpty(temp))
                map.put("name", temp);
            if (categoryId != 0)
                map.put("categoryId", String.valueOf(categoryId));
            if (subcategoryId != 0)
                map.put("subcategoryId", String.valueOf(subcategoryId));
            url = "https://www.mall-api.example/api/product/search";
        }

        // Tab 0 adds no tab parameter at all, while page is always sent, counting from 0.
        if(tab!=0) {
            map.put("tab", String.valueOf(tab));
        }
        map.put("page", String.valueOf(page));
        asynGetData(url, map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                BasePageListBean pageListBean = BeanParser.parseBasePageList(data);
                currentPage = pageListBean.getPage();
                List<ProductInfo> lists = new Gson().fromJson(pageListBean.getList(), new TypeToken<List<ProductInfo>>() {
                }.getType());
                // A page-0 response replaces the list and any later page appends to it, so refresh
                // and sort changes start over while load-more grows the list.
                if (currentPage==0) productList.clear();
                if (lists==null || lists.size()==0) {
                }else {
                    productList.addAll(lists);
                }
                adapter.notifyDataSetChanged();
                // Both indicators are cleared here and in onFail, so neither the refresh nor the
                // load-more spinner keeps running after a request ends either way.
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
     * Loads the products returned for the stored token and ignores tab and page. With no stored
     * token it opens LoginAty and finishes this screen instead of sending a request.
     */
    private void loadUpgradeProducts(){
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(UserPrefs.getToken(mContext))){
            startActivity(new Intent(mContext,LoginAty.class));
            finish();
        }else {
            map.put("token", UserPrefs.getToken(mContext));
            asynGetData("https://www.mall-api.example/api/shop/my_upgrade", map, new ResultCallback() {
                @Override
                public void onSuccess(final JsonElement data) {
                    final UpgreadeBean upgreadeBean = new Gson().fromJson(data, new TypeToken<UpgreadeBean>() {
                    }.getType());
                    ProductInfo info;
                    List<ProductInfo> uList = new ArrayList<>();
                    // Each shop product is copied into a ProductInfo so the same adapter can show
                    // it, with jurisdiction fixed at 0 for all of them.
                    for (UpgreadeBean.ShopProductBean bean : upgreadeBean.getShopProduct()){
                        info = new ProductInfo();
                        info.setShopId(bean.getShop());
                        info.setProductId(bean.getProduct());
                        info.setPrice(bean.getPrice());
                        info.setTitle(bean.getName());
                        info.setSelling(bean.isSelling());
                        info.setCommision(bean.getCommission());
                        info.setImgUrl(bean.getAvatar());
                        info.setStockNum(bean.getStock());
                        info.setJurisdiction(0);
                        uList.add(info);
                    }
                    // This request never updates currentPage, so while it is still 0 each reload
                    // replaces the list instead of appending.
                    if (currentPage==0) productList.clear();
                    if (uList==null || uList.size()==0) {
                    }else {
                        productList.addAll(uList);
                    }
                    adapter.notifyDataSetChanged();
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
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each tap flips listMode. From 1 it installs a two-column GridLayoutManager and
            // adapter mode 2; otherwise it installs a LinearLayoutManager and adapter mode 1. The
            // icon is swapped to match.
            case R.id.iv_shop_search_result_list://点击切换列表|网格显示

                if (listMode==1){//当列表模式是线性时，点击切换为网格线性布局
                    listMode=2;
                    ivLine.setImageResource(R.drawable.ico_list_grid);
                    adapter.setTab(2);
                    GridLayoutManager glManager = new GridLayoutManager(mContext, 2);
                    swipeTarget.setLayoutManager(glManager);
                }else {//当列表模式是网格时，点击切换为线性布局
                    listMode=1;
                    ivLine.setImageResource(R.drawable.ico_list_line);
                    LinearLayoutManager llManager = new LinearLayoutManager(this);
                    adapter.setTab(1);
                    swipeTarget.setLayoutManager(llManager);
                }
                break;
            // Searching from the box turns recommend mode off for good and makes the
            // space-stripped box text the keyword. An empty box falls back to the category path in
            // loadProducts.
            case R.id.btn_search_view_ok:
                recommend = false;
                keyWords = editSearchViewTxt.getText().toString().replaceAll(" ", "");
                loadProducts(0, 0, true);
                break;
            case R.id.iv_shop_search_result_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button to a sort code and restarts at page 0. An ID not listed leaves
        // tab as it was but still reloads.
        switch (checkedId) {
            case R.id.rb_search_result_default:
                tab = 0;
                break;
            case R.id.rb_search_result_sellnum:
                tab = 1;
                break;
            case R.id.rb_search_result_price:
                tab = 2;
                break;
            case R.id.rb_search_result_lastdate:
                tab = 3;
                break;
            case R.id.rb_search_result_money:
                tab = 4;
                break;
        }

        loadProducts(tab, 0);
    }
}
