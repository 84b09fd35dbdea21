/*
 * Shows the products of one shop in a pull-to-refresh list and lets the owner filter, search,
 * share the shop and switch into a select mode to put chosen items on or off the shelf or delete
 * them. doMainUI builds the adapter over the shared products list, routes every button to onClick
 * and loads page 0; every later load goes through loadProducts, which reads the shared shopId,
 * type and search text. The right-hand title doubles as the mode flag: while it reads the cancel
 * text, back, the title and the back icon restore the normal bar instead of leaving. Every request
 * needs a login token.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.MyShopAdp;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.MyShopInfo;
import com.dranonex.ejl.bean.ProductInfo;
import com.dranonex.ejl.ui.frag.ShareDialogFrag;
import com.dranonex.ejl.utils.SwipeLayoutUtils;
import com.dranonex.ejl.utils.ToastUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.dranonex.ejl.widget.EditTextWithDel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的商品
 */
public class MyGoodsAty extends BaseActivity {


    @Bind(R.id.iv_mymicroshop_mygoods_back)
    ImageView ivMymicroshopMygoodsBack;
    @Bind(R.id.edit_mymicroshop_mygoods_search)
    EditTextWithDel editMymicroshopMygoodsSearch;
    @Bind(R.id.btn_mymicroshop_mygoods_search)
    Button btnMymicroshopMygoodsSearch;
    @Bind(R.id.rl_mymicroshop_mygoods_bottom)
    RelativeLayout llMymicroshopMygoodsBottom;
    @Bind(R.id.tv_mymicroshop_mygoods_manager)
    TextView tvMymicroshopMygoodsManager;
    @Bind(R.id.tv_mymicroshop_mygoods_share)
    TextView tvMymicroshopMygoodsShare;
    @Bind(R.id.rlbtn_mymicroshop_mygoods_checkall)
    RelativeLayout rlbtnMymicroshopMygoodsCheckall;
    @Bind(R.id.rlbtn_mymicroshop_mygoods_grounding)
    RelativeLayout rlbtnMymicroshopMygoodsGrounding;
    @Bind(R.id.rlbtn_mymicroshop_mygoods_undercarriage)
    RelativeLayout rlbtnMymicroshopMygoodsUndercarriage;
    @Bind(R.id.rlbtn_mymicroshop_mygoods_delete)
    RelativeLayout rlbtnMymicroshopMygoodsDelete;
    @Bind(R.id.ll_mymicroshop_mygoods_check)
    LinearLayout llMymicroshopMygoodsCheck;
    @Bind(R.id.ll_mymicroshop_mygoods_normal)
    LinearLayout llMymicroshopMygoodsNormal;
    @Bind(R.id.swipe_target)
    ListView lvMymicroshopMygoodsList;
    @Bind(R.id.swipe_load_layout)
    SwipeToLoadLayout swipeLoadLayout;
    @Bind(R.id.tv_mymicroshop_mygoods_title_right)
    TextView tvMymicroshopMygoodsRTitle;//右上角title
    @Bind(R.id.cbox_mymicroshop_mygoods_check)
    CheckBox cBoxMymicroshopMygoodsCheck;//全部选中
    /**
     * Read once from the launching intent's shopId extra; it is sent with every list request and
     * appended to the shared shop link.
     */
    private String shopId;

    /**
     * Page index last reported by the server, not counted locally; load-more asks for this value
     * plus one.
     */
    int currentPage = 0;
    /**
     * Filter code 1 to 6 chosen from the popup menu; 1 is the start value and is sent with every
     * list request.
     */
    private int type = 1;//商品分类
    /**
     * Header text saved on entering select mode so leaving it can put the filter name back in
     * place of the cancel text.
     */
    private String titleBeforeManage;
    MyShopInfo shopInfo;
    MyShopAdp goodsAdapter;
    /**
     * The same list instance the adapter was built over, so it is cleared and filled in place,
     * never replaced, and each change is followed by notifyDataSetChanged.
     */
    List<ProductInfo> products;
    /**
     * Taken from the latest list response; share falls back to a fixed title while it is empty.
     */
    String shopName;

    @Override
    public int getLayoutId() {
        return R.layout.mymicroshop_activity_my_goods_layout;
    }

    @Override
    public void doMainUI() {
        SwipeLayoutUtils.setupGoogleStyle(swipeLoadLayout, getLayoutInflater());
        shopId = getIntent().getStringExtra("shopId");
        products = new ArrayList<>();
        goodsAdapter = new MyShopAdp(mContext, products);
        lvMymicroshopMygoodsList.setAdapter(goodsAdapter);
        tvMymicroshopMygoodsManager.setOnClickListener(this);
        tvMymicroshopMygoodsRTitle.setOnClickListener(this);
        rlbtnMymicroshopMygoodsCheckall.setOnClickListener(this);
        rlbtnMymicroshopMygoodsGrounding.setOnClickListener(this);
        rlbtnMymicroshopMygoodsUndercarriage.setOnClickListener(this);
        rlbtnMymicroshopMygoodsDelete.setOnClickListener(this);
        ivMymicroshopMygoodsBack.setOnClickListener(this);
        btnMymicroshopMygoodsSearch.setOnClickListener(this);
        tvMymicroshopMygoodsShare.setOnClickListener(this);
        // Initial page 0 load with type 1 and whatever text the search box holds.
        loadProducts(0);
        swipeLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing before the request empties the list at once; a page 0 result would
                // clear it again anyway, so a failed refresh leaves the list empty.
                products.clear();
                goodsAdapter.notifyDataSetChanged();
                loadProducts(0);

            }
        });
        swipeLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With currentPage at 2 after the last response this asks for page 3; the response
                // then resets currentPage from the server's page field.
                loadProducts(currentPage + 1);
            }
        });

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In select mode back restores the normal bar and the saved filter title and turns off
        // adapter selection; super is skipped so the key does not close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && tvMymicroshopMygoodsRTitle.getText().equals("取消")) {
            llMymicroshopMygoodsNormal.setVisibility(View.VISIBLE);
            llMymicroshopMygoodsCheck.setVisibility(View.GONE);
            tvMymicroshopMygoodsRTitle.setText(titleBeforeManage);
            goodsAdapter.setSelectMode(false);
            goodsAdapter.notifyDataSetChanged();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_mymicroshop_mygoods_back:
                // Same restore as the back key: in select mode the icon leaves that mode,
                // otherwise it closes the screen.
                if (tvMymicroshopMygoodsRTitle.getText().equals("取消")) {
                    llMymicroshopMygoodsNormal.setVisibility(View.VISIBLE);
                    llMymicroshopMygoodsCheck.setVisibility(View.GONE);
                    tvMymicroshopMygoodsRTitle.setText(titleBeforeManage);
                    goodsAdapter.setSelectMode(false);
                    goodsAdapter.notifyDataSetChanged();
                } else
                    this.finish();
                break;

            case R.id.tv_mymicroshop_mygoods_title_right:
                if (tvMymicroshopMygoodsRTitle.getText().equals("取消")) {
                    llMymicroshopMygoodsNormal.setVisibility(View.VISIBLE);
                    llMymicroshopMygoodsCheck.setVisibility(View.GONE);
                    tvMymicroshopMygoodsRTitle.setText(titleBeforeManage);
                    goodsAdapter.setSelectMode(false);
                    goodsAdapter.notifyDataSetChanged();

                } else {
                    // Outside select mode the title opens the filter menu anchored to itself.
                    PopupMenu popupMenu = new PopupMenu(mContext, tvMymicroshopMygoodsRTitle);
                    //获取菜单填充器
                    MenuInflater inflater = popupMenu.getMenuInflater();
                    //填充菜单
                    inflater.inflate(R.menu.pop_mygood_layout, popupMenu.getMenu());
                    popupMenu.show();
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Titles are matched as text, so renaming a menu entry changes the
                            // code it sends, and any unmatched title maps to type 6. Picking the
                            // fifth listed title, for example, sets type 5, reloads page 0 and
                            // shows that title in the header.
                            if (item.getTitle().equals("全部商品")) {
                                type = 1;
                            } else if (item.getTitle().equals("品牌分销商品")) {
                                type = 2;
                            } else if (item.getTitle().equals("自营商品")) {
                                type = 3;
                            } else if (item.getTitle().equals("个人集市商品")) {
                                type = 4;
                            } else if (item.getTitle().equals("已上架商品")) {
                                type = 5;
                            } else {
                                type = 6;
                            }
                            loadProducts(0);
                            tvMymicroshopMygoodsRTitle.setText(item.getTitle());
                            return true;
                        }
                    });
                }
                break;

            case R.id.btn_mymicroshop_mygoods_search:
                //搜索商品

                String keyWords = editMymicroshopMygoodsSearch.getText().toString();
                // Only the button refuses an empty keyword; loadProducts always sends the box
                // text, so a refresh after clearing the box lists everything again.
                if (TextUtils.isEmpty(keyWords)) {
                    ToastUtils.showShort(mContext, "未输入关键字");
                } else {
                    loadProducts(0);
                }
                break;

            case R.id.rlbtn_mymicroshop_mygoods_checkall:
                // Checking all also forces select mode on; unchecking clears every item but keeps
                // select mode.
                if (!cBoxMymicroshopMygoodsCheck.isChecked()) {
                    cBoxMymicroshopMygoodsCheck.setChecked(true);
                    goodsAdapter.setSelectMode(true);
                    goodsAdapter.setAllChecked(true);
                    goodsAdapter.notifyDataSetChanged();
                } else {
                    cBoxMymicroshopMygoodsCheck.setChecked(false);
                    goodsAdapter.setAllChecked(false);
                    goodsAdapter.notifyDataSetChanged();
                }


                break;

            case R.id.rlbtn_mymicroshop_mygoods_grounding:
                putOnShelf();
                break;

            case R.id.rlbtn_mymicroshop_mygoods_undercarriage:
                takeOffShelf();
                break;

            case R.id.rlbtn_mymicroshop_mygoods_delete:
                delete();
                break;

            case R.id.tv_mymicroshop_mygoods_manager:
                // Entering select mode needs at least one loaded product.
                if (products.size() == 0) {
                    ToastUtils.showShort(mContext, "暂无商品");
                } else {
                    llMymicroshopMygoodsNormal.setVisibility(View.GONE);
                    llMymicroshopMygoodsCheck.setVisibility(View.VISIBLE);
                    titleBeforeManage = tvMymicroshopMygoodsRTitle.getText().toString();
                    tvMymicroshopMygoodsRTitle.setText("取消");
                    goodsAdapter.setSelectMode(true);
                    goodsAdapter.notifyDataSetChanged();

                }

                break;

            case R.id.tv_mymicroshop_mygoods_share:
                // The shop name from the last load is the share title, or a fixed title before any
                // name has arrived; the link carries shopId.
                ShareDialogFrag shareFrag = new ShareDialogFrag(TextUtils.isEmpty(shopName) ? "分享店铺" : shopName, "小店开张了，欢迎来捧场！",
                        "https://www.mall.example/api/comm/shopBy?shopId=" + shopId,
                        "https://mmbiz.qlogo.cn/mmbiz_png/y8IT4FJjMuBFnIRJ6WR3lQkP5uZqEaRW7PHtcV5fRlrP1faicO0YstdYkticPcGmgQaRU6q9KicNBkgc6M7UACq3Q/0?wx_fmt=png");
                shareFrag.show(getSupportFragmentManager(), "");

                break;
        }

    }


    /**
     * 上架商品
     */

    public void putOnShelf() {
        // Without a stored token the login screen opens and this screen closes, sending nothing.
        final String token = UserPrefs.getToken(mContext);
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginAty.class));
            finish();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        List<Long> productIds = new ArrayList<>();
        // Only products ticked in the adapter's list are sent.
        for (ProductInfo proInfo : this.products) {
            if (proInfo.isChecked()) {
                productIds.add(proInfo.getProductId());
            }
        }
        // The IDs travel as one JSON array string, so checked IDs 3 and 7 become the parameter
        // [3,7].
        map.put("products",new Gson().toJson(productIds));
        // With nothing ticked no request is made and no message is shown.
        if (productIds.size() != 0) {
            asynGetData("https://www.mall.example/api/shop/product_add", map, new ResultCallback() {
                @Override
                public void onSuccess(JsonElement json) {
                    // Only a message is shown here; the list is not reloaded.
                    ToastUtils.showShort(mContext, "上架成功");
                }
            });
        }

    }


    /**
     * 下架商品
     */
    public void takeOffShelf() {
        final String token = UserPrefs.getToken(mContext);
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginAty.class));
            finish();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        List<Long> productIds = new ArrayList<>();
        for (ProductInfo proInfo : this.products) {
            if (proInfo.isChecked()) {
                productIds.add(proInfo.getProductId());
            }
        }
        map.put("products",new Gson().toJson(productIds));
        if (productIds.size() != 0) {
            asynGetData("https://www.mall.example/api/shop/product_rem", map, new ResultCallback() {
                @Override
                public void onSuccess(JsonElement json) {
                    ToastUtils.showShort(mContext, "下架成功");
                    // Reloading page 0 refreshes shelf state with the current filter and search
                    // text.
                    loadProducts(0);
                }
            });
        }

    }


    /**
     * 删除商品
     */

    public void delete() {
        // Same steps as takeOffShelf; after a delete the first page is reloaded so removed items
        // drop out of the list.
        final String token = UserPrefs.getToken(mContext);
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginAty.class));
            finish();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        List<Long> productIds = new ArrayList<>();
        for (ProductInfo proInfo : this.products) {
            if (proInfo.isChecked()) {
                productIds.add(proInfo.getProductId());
            }
        }
        map.put("products",new Gson().toJson(productIds));
        if (productIds.size() != 0) {
            asynGetData("https://www.mall.example/api/shop/product_del", map, new ResultCallback() {
                @Override
                public void onSuccess(JsonElement json) {
                    ToastUtils.showShort(mContext, "删除成功");
                    loadProducts(0);
                }
            });
        }

    }


    /**
     * Fetches one page for the current shopId, filter type and search text and merges it into
     * products: page 0 replaces the list, higher pages append. Any call with an empty token sends
     * the user to login and closes the screen instead.
     */
    public void loadProducts(final int page, final boolean... isToFirst) {
        final String token = UserPrefs.getToken(mContext);
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginAty.class));
            finish();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        // The page is sent as decimal text, as every value in the map is a String.
        map.put("page", page + "");
        map.put("shopId", shopId);
        map.put("type", String.valueOf(type));
        // The search text is sent as is, even when empty.
        map.put("name", editMymicroshopMygoodsSearch.getText().toString());
        asynGetData("https://www.mall.example/api/shop/product_filter", map, new ResultCallback() {
            @Override
            public void onFail() {
                super.onFail();
                // Both spinners are stopped on failure as on success, so whichever gesture started
                // the load ends and the list is left as it was.
                if (swipeLoadLayout.isRefreshing()) {
                    swipeLoadLayout.setRefreshing(false);
                }
                if (swipeLoadLayout.isLoadingMore()) {
                    swipeLoadLayout.setLoadingMore(false);
                }
            }

            @Override
            public void onSuccess(JsonElement json) {
                // The whole response maps onto MyShopInfo; shopName and currentPage are refreshed
                // from it on every load, whatever page was asked for.
                shopInfo = new Gson().fromJson(json, new TypeToken<MyShopInfo>() {
                }.getType());
                shopName = shopInfo.getShopName();
                currentPage = shopInfo.getPage();
                if (shopInfo.getList() != null) {
                    // Page 0 clears only after a successful response with a list, so a filter
                    // change keeps old rows on screen until new ones arrive.
                    if (page == 0) {
                        products.clear();
                    }
                    if (shopInfo.getList() == null || shopInfo.getList().size() == 0) {
                        // An empty first page hides the bottom bar and drops out of select mode,
                        // since there is nothing left to select; an empty later page leaves the
                        // list as it is.
                        if (currentPage == 0) {
                            llMymicroshopMygoodsBottom.setVisibility(View.GONE);
                            llMymicroshopMygoodsNormal.setVisibility(View.VISIBLE);
                            llMymicroshopMygoodsCheck.setVisibility(View.GONE);
                            goodsAdapter.setSelectMode(false);
                            goodsAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Any non-empty page shows the bottom bar again.
                        llMymicroshopMygoodsBottom.setVisibility(View.VISIBLE);
                        products.addAll(shopInfo.getList());
                        goodsAdapter.notifyDataSetChanged();
                    }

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


    /**
     * Public entry point that reloads page 0 with the current filter and search text.
     */
    public void reloadFirstPage(boolean isToFirst) {
        loadProducts(0, isToFirst);
    }
}
