/*
 * Shows one store's home page: a header with brand image, logo, name, sales count and follower
 * count, a list of promoted products and a grid of products, with pull-to-refresh and load-more.
 * Every data change goes through loadPage, which sends shopId, the current mode mType, the search
 * text and a page number to the homepage endpoint. On success it redraws the header and either
 * replaces (page 0) or extends the two lists that back the adapters. Tabs, the search box, the
 * category dialog and refresh only change mType, subId or the search text before calling loadPage.
 * shopInfo holds the last response and is null until the first load succeeds, so sharing and
 * following wait for it; followShop updates it locally instead of reloading.
 */
package com.dranonex.ejl.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.FlagShipAdAdp;
import com.dranonex.ejl.adapter.FlagShipGoodAdp;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.FlagshopBean;
import com.dranonex.ejl.bean.GoodClickEven;
import com.dranonex.ejl.bean.ShopSortBean;
import com.dranonex.ejl.ui.frag.ShareDialogFrag;
import com.dranonex.ejl.utils.DialogUtils;
import com.dranonex.ejl.utils.GlideUtils;
import com.dranonex.ejl.utils.SwipeLayoutUtils;
import com.dranonex.ejl.utils.ToastUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.dranonex.ejl.widget.GridViewForScrollView;
import com.dranonex.ejl.widget.ListViewForScrollView;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
旗舰店首页
 */
public class FlagshipAty extends BaseActivity {


    @Bind(R.id.tv_home_spfl)
    TextView tvHomeSpfl;
    @Bind(R.id.rrl_flagship_imgrl)
    RelativeLayout rrlFlagshipImgUrl;
    @Bind(R.id.rl_top1)
    RelativeLayout rlFlagshipTop1;
    @Bind(R.id.rtv_flagship_shop_follow)
    RoundTextView btnFlagshipShopFollow;
    @Bind(R.id.lv_flagship_adlist)
    ListViewForScrollView lvFlagshipAdlist;
    @Bind(R.id.tv_home_ppzz)
    TextView tvHomePpzz;
    @Bind(R.id.gv_flagship_shoplist)
    GridViewForScrollView gvFlagshipShoplist;
    @Bind(R.id.iv_go_share)
    ImageView ivGoShare;
    @Bind(R.id.iv_flagship_back)
    ImageView ivFlagshipBack;
    @Bind(R.id.iv_flagship_bg)
    ImageView ivFlagshipBg;
    @Bind(R.id.tv_flagship_shop_name)
    TextView tvFlagshipShopName;
    @Bind(R.id.tv_flagship_shop_follow_info)
    TextView tvFlagshipShopFollowInfo;
    @Bind(R.id.civ_flagship_shopimg)
    ImageView civFlagshipShopimg;
    @Bind(R.id.tv_flagship_sell_num)
    TextView tvFlagshipSellNum;
    @Bind(R.id.tv_home_dpsy)
    TextView tvHomeDpsy;
    @Bind(R.id.tv_home_qbsp)
    TextView tvHomeQbsp;
    @Bind(R.id.iv_flagship_type)
    ImageView ivFlagshipType;
    @Bind(R.id.rtv_flagship_search)
    EditText rtvFlagshipSearch;
    @Bind(R.id.swipe_target)
    ScrollView scrollView;
    @Bind(R.id.swipe_load_layout)
    SwipeToLoadLayout swipeLoadLayout;
    /**
     * Both adapters are built over adList and shopList. Those lists are cleared and refilled in
     * place, never replaced, so the adapters always see the current data.
     */
    FlagShipAdAdp adAdapter;
    FlagShipGoodAdp goodAdapter;
    List<FlagshopBean.AdShopBean> adList;
    List<FlagshopBean.ProductBriefBean> shopList;
    /**
     * Mode sent as type: 0 store recommendations, 1 all products, 2 one sub-category given by
     * subId. Tabs, search and the category dialog set it, and loadPage reads it.
     */
    int mType = 0;
    /**
     * Taken from the intent, 0 when absent, then overwritten by the shop id in every successful
     * response.
     */
    long shopId;
    FlagshopBean shopInfo;
    /**
     * Page number last returned by the server; load-more requests the next one. Example: after a
     * response with page 2, pulling up asks for page 3.
     */
    int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is matched by unregister in onDestroy, so onEvent only receives events
        // while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(GoodClickEven event) {
        // Only operation tag 2 is handled and other tags are ignored. The product share link is
        // built from the event's good id, and the event's image is the thumbnail.
        if (event.getOperaTag() == 2) {
            ShareDialogFrag shareDialog = new ShareDialogFrag(
                    "分享商品",
                    "新品上架，速来围观，让你爽到爆！",
                    "https://www.mall.example/api/comm/productBy?productId=" + event.getGoodId()
                    , event.getImg());
            shareDialog.show(getSupportFragmentManager(), "");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flagship_aty;
    }

    @Override
    public void doMainUI() {
        SwipeLayoutUtils.setupGoogleStyle(swipeLoadLayout, getLayoutInflater());
        sizeHeaderLayout();
        adList = new ArrayList<FlagshopBean.AdShopBean>();
        shopList = new ArrayList<FlagshopBean.ProductBriefBean>();
        adAdapter = new FlagShipAdAdp(mContext, adList);
        goodAdapter = new FlagShipGoodAdp(mContext, shopList);
        lvFlagshipAdlist.setAdapter(adAdapter);
        gvFlagshipShoplist.setAdapter(goodAdapter);
        // Both inner lists are made unfocusable so they do not take focus inside the enclosing
        // scroll view.
        lvFlagshipAdlist.setFocusable(false);
        gvFlagshipShoplist.setFocusable(false);
        rtvFlagshipSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This catches the keyboard's send action or a hardware Enter. event is null for
                // plain IME actions, hence the null check. A search always switches to mode 1, and
                // loadPage reads the typed text itself.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || ((event != null) && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    mType = 1;
                    loadPage(0, "ttt");
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        lvFlagshipAdlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes adList directly because the adapter was built over the same
                // list. The shop id and product id are passed as Long extras.
                startActivity(new Intent(mContext, ProductDetailAty.class)
                        .putExtra("shopId", Long.valueOf(shopId))
                        .putExtra("productId", Long.valueOf(adList.get(position).getProductId())));
            }
        });
        gvFlagshipShoplist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(mContext, ProductDetailAty.class)
                        .putExtra("shopId", Long.valueOf(shopId))
                        .putExtra("productId", Long.valueOf(shopList.get(position).getProductId())));
            }
        });

        tvHomePpzz.setOnClickListener(this);
        tvHomeDpsy.setOnClickListener(this);
        tvHomeQbsp.setOnClickListener(this);
        tvHomeSpfl.setOnClickListener(this);
        ivFlagshipBack.setOnClickListener(this);
        btnFlagshipShopFollow.setOnClickListener(this);
        ivGoShare.setOnClickListener(this);

        // Refresh clears the search box first, so page 0 of the current mode is reloaded with an
        // empty product name.
        swipeLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                rtvFlagshipSearch.setText(null);
                loadPage(0);
            }
        });
        swipeLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the one the server last reported. Since that page is not
                // 0, the result is appended to shopList.
                loadPage(currentPage + 1, "ttt");
            }
        });
        // The first load uses mode 0 with an empty search.
        shopId = getIntent().getLongExtra("shopId", 0);
        loadPage(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent switches this existing activity to another store. mType and the search text
        // are kept; only the store changes and the page goes back to 0.
        shopId = intent.getLongExtra("shopId", 0);
        loadPage(0);
    }

    /**
     * Fetches the store's sub-categories and shows them as a pick list; choosing one sets subId
     * and mode 2 and reloads page 0. The labels are built in list order, so the clicked index
     * which maps straight back to the same ShopSortBean. An empty list shows a toast and leaves
     * the mode and products unchanged.
     */
    private void loadSubCategories() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("shopId", String.valueOf(shopId));
        asynGetData("https://www.mall.example/api/flagshipStore/subCategories", params, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                Gson gson = new Gson();
                final List<ShopSortBean> list = gson.fromJson(json,
                        new TypeToken<List<ShopSortBean>>() {
                        }.getType());
                if (list.size() != 0) {
                    String[] names = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        names[i] = list.get(i).getSubName();
                    }
                    DialogUtils.showListDialog(mContext, "选择分类", names, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            subId = list.get(which).getSubId();
                            mType = 2;
                            loadPage(0);
                        }
                    });
                } else {
                    ToastUtils.showShort(mContext, "暂无分类");
                }

            }
        });
    }

    /**
     * Sent only while mType is 2; it keeps its last value when other modes are chosen.
     */
    int subId;

    /**
     * type=0（默认，店铺推荐），
     * 1（全部商品）2（分类）
     */
    final void loadPage(final int page, String... keys) {
        // The query carries the token only when the user is logged in, plus shopId, type,
        // productName and page, and subId only in mode 2. Every space is stripped from the search
        // text: "red tea " is sent as "redtea", and an empty box sends an empty productName.
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(UserPrefs.getToken(mContext))) {
            params.put("token", UserPrefs.getToken(mContext));
        }
        params.put("shopId", String.valueOf(shopId));
        params.put("type", String.valueOf(mType));
        String productName = rtvFlagshipSearch.getText().toString().replaceAll(" ", "");
        params.put("productName", productName);
        if (mType == 2) {
            params.put("subId", String.valueOf(subId));
        }
        params.put("page", String.valueOf(page));
        asynGetData("https://www.mall.example/api/flagshipStore/homepage", params, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                Gson gson = new Gson();
                // The whole response is parsed into shopInfo, replacing the previous one;
                // currentPage and shopId then take the server's values.
                shopInfo = gson.fromJson(json,
                        new TypeToken<FlagshopBean>() {
                        }.getType());
                currentPage = shopInfo.getPage();
                GlideUtils.loadImage(mContext, ivFlagshipBg, shopInfo.getShopBrand());
                shopId = shopInfo.getShopId();
                if (shopInfo.isFoucs()) {
                    btnFlagshipShopFollow.setText("已关注");
                } else {
                    btnFlagshipShopFollow.setText("关注");
                }
                String numText = "";
                // Every branch yields the plain decimal count: 12345 becomes "12345" and 87
                // becomes "87". The label then adds the follower text on a second line.
                if (shopInfo.getNumFoucs() > 100) {
                    if (shopInfo.getNumFoucs() < 1000) {
                        numText = shopInfo.getNumFoucs() + "";
                    } else if (shopInfo.getNumFoucs() < 10000) {
                        numText = shopInfo.getNumFoucs() + "";
                    } else {
                        numText = shopInfo.getNumFoucs() + "";
                    }
                } else {
                    numText = numText + shopInfo.getNumFoucs();
                }

                tvFlagshipShopFollowInfo.setText(numText + "人\n已关注");
                GlideUtils.loadCircleImage(mContext, civFlagshipShopimg, shopInfo.getShopImg());
                tvFlagshipShopName.setText(shopInfo.getShopName());
                tvFlagshipSellNum.setText(String.valueOf(shopInfo.getNumSelling()));
                // Page 0 starts a new result set, so both lists are emptied; later pages keep them
                // and append.
                if (page == 0) {
                    adList.clear();
                    shopList.clear();
                }
                // The promoted list is shown only in mode 0 and filled only from page 0, so
                // load-more never repeats ads. In other modes it is hidden, and it is still
                // emptied on page 0.
                if (mType != 0) {
                    lvFlagshipAdlist.setVisibility(View.GONE);
                } else {
                    lvFlagshipAdlist.setVisibility(View.VISIBLE);
                    if (shopInfo.getAdList() != null) {
                        if (page == 0) {
                            adList.addAll(shopInfo.getAdList());
                            lvFlagshipAdlist.setVisibility(View.VISIBLE);
                        }
                    }
                }
                if (shopInfo.getShopList() != null) {
                    shopList.addAll(shopInfo.getShopList());
                }
                // The adapters are notified after the lists change. The refresh or load-more
                // indicator, whichever started this request, is then stopped.
                adAdapter.notifyDataSetChanged();
                goodAdapter.notifyDataSetChanged();

                if (swipeLoadLayout.isRefreshing()) {
                    swipeLoadLayout.setRefreshing(false);
                }
                if (swipeLoadLayout.isLoadingMore()) {
                    swipeLoadLayout.setLoadingMore(false);
                }
            }

            @Override
            public void onFail() {
                super.onFail();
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
     * Sizes the brand header to the full screen width and 45% of it in height, and places the logo
     * container with a top margin 40 less than that height. Example: a width of 1080 gives a
     * header height of 486, a top margin of 446 and a left margin of 10. Both views must use
     * RelativeLayout.LayoutParams, or the casts fail.
     */
    private void sizeHeaderLayout() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int brandHight = width * 45 / 100;
        int shopIvPanding = brandHight - 40;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlFlagshipTop1.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = brandHight;
        rlFlagshipTop1.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams imgLayoutParams = (RelativeLayout.LayoutParams) rrlFlagshipImgUrl.getLayoutParams();
        imgLayoutParams.setMargins(10, shopIvPanding, 0, 0);
        rrlFlagshipImgUrl.setLayoutParams(imgLayoutParams);
    }

    /**
     * Calls the favorite endpoint, and the success handler treats it as a toggle. It flips the
     * follow state in shopInfo, changes the button text and moves the follower count by one.
     * Example: a followed store with 57 followers becomes unfollowed with 56.
     */
    public void followShop() {
        final String token = UserPrefs.getToken(mContext);
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginAty.class));
            finish();
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("shopId", "" + shopId);
        params.put("token", "" + token);
        asynGetData("https://www.mall.example/api/user/favorite_add", params, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                if (shopInfo.isFoucs()) {
                    ToastUtils.showShort(mContext, "取消成功");
                    shopInfo.setFoucs(false);
                    btnFlagshipShopFollow.setText("关注");
                    shopInfo.setNumFoucs(shopInfo.getNumFoucs() - 1);
                } else {
                    ToastUtils.showShort(mContext, "关注成功");
                    btnFlagshipShopFollow.setText("已关注");
                    shopInfo.setFoucs(true);
                    shopInfo.setNumFoucs(shopInfo.getNumFoucs() + 1);

                }
                // The follower label is rewritten only while the new count is below 100; at 100 or
                // more it keeps the text from the last page load.
                if (shopInfo.getNumFoucs() < 100) {
                    tvFlagshipShopFollowInfo.setText(shopInfo.getNumFoucs() + "人\n已关注");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Share and follow both need a login and a loaded shopInfo. Without a token the user is
        // sent to login; without shopInfo the tap is ignored.
        switch (v.getId()) {
            case R.id.iv_flagship_back:
                finish();
                break;
            case R.id.iv_go_share:
                if (TextUtils.isEmpty(UserPrefs.getToken(mContext))) {
                    ToastUtils.showShort(mContext, "请登录");
                    startActivity(new Intent(mContext, LoginAty.class));
                    return;
                }
                // The store's name and picture come with its first page.
                if (shopInfo == null) {
                    return;
                }
                // The store is shared with its name and logo from shopInfo, and the link carries
                // shopId.
                ShareDialogFrag shareDialog = new ShareDialogFrag(shopInfo.getShopName(),
                        "小伙伴们都在抢，物美，价廉，不要犹豫了，进店逛逛哦~~",
                        "https://www.mall.example/api/comm/shopBy?shopId=" + shopId
                        , shopInfo.getShopImg());
                shareDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.rtv_flagship_shop_follow:
                if (TextUtils.isEmpty(UserPrefs.getToken(mContext))) {
                    ToastUtils.showShort(mContext, "请登录");
                    startActivity(new Intent(mContext, LoginAty.class));
                    return;
                }
                // Whether the store is followed comes with its first page.
                if (shopInfo == null) {
                    return;
                }
                followShop();
                break;
            // The mode tabs reset currentPage and reload page 0, which also empties the lists in
            // loadPage.
            case R.id.tv_home_dpsy:
                mType = 0;
                currentPage = 0;
                ivFlagshipType.setImageResource(R.drawable.ico_zhangguituijian);
                loadPage(0);
                break;
            case R.id.tv_home_qbsp:
                ivFlagshipType.setImageResource(R.drawable.ico_quanbushangpin);
                mType = 1;
                currentPage = 0;
                loadPage(0);
                break;
            // This tab does not change mType itself. Mode 2 is set only once a category is picked
            // in the dialog, so until then the current mode and products stay.
            case R.id.tv_home_spfl:
                ivFlagshipType.setImageResource(R.drawable.ico_quanbushangpin);
                loadSubCategories();
                currentPage = 0;
                break;
            case R.id.tv_home_ppzz:
                startActivity(new Intent(mContext, IcbaAty.class).putExtra("shopId", Long.valueOf(shopId)));
                break;
        }
    }
}
