/*
 * Builds the home screen as a pull-to-refresh list. Its header holds a banner carousel, shortcut
 * entries and four flagship-shop images, its rows are categories, and its footer is a grid of
 * selling products. doMainUI wires the views, adapters and listeners, then requests page 0. A
 * refresh requests page 0 again, and load-more requests the current page counter. Each successful
 * response replaces the header data and categories when it is page 0, appends products, advances
 * the counter and stops whichever spinner is running. Clicks open detail, shop, search, message or
 * web screens, and three of them are gated behind a stored login token.
 */
package com.dranonex.ejl.ui.frag;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.HomeGoodsAdp;
import com.dranonex.ejl.adapter.ShoppingCenterAdapter;
import com.dranonex.ejl.base.BaseFragment;
import com.dranonex.ejl.bean.HomeBannerBean;
import com.dranonex.ejl.bean.HomeBean;
import com.dranonex.ejl.bean.HomeCategoriesBean;
import com.dranonex.ejl.bean.HomeFlagShipBean;
import com.dranonex.ejl.bean.HomeGoodListBean;
import com.dranonex.ejl.ui.FlagshipAty;
import com.dranonex.ejl.ui.GoodsBrandAty;
import com.dranonex.ejl.ui.IndividualMarketAty;
import com.dranonex.ejl.ui.LoginAty;
import com.dranonex.ejl.ui.O2oPayListAty;
import com.dranonex.ejl.ui.ProductDetailAty;
import com.dranonex.ejl.ui.QCcodeAty;
import com.dranonex.ejl.ui.SearchAty;
import com.dranonex.ejl.ui.SystemAdAty;
import com.dranonex.ejl.ui.XWebViewAty;
import com.dranonex.ejl.utils.GlideUtils;
import com.dranonex.ejl.utils.SwipeLayoutUtils;
import com.dranonex.ejl.utils.ToastUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.dranonex.ejl.widget.GridViewForScrollView;
import com.dranonex.ejl.widget.DividerItemDecoration;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：首页
 */
public class HomeFrag extends BaseFragment {

    /**
     * Flagship-shop entries from the last page-0 response. onClick indexes this list by image
     * slot, so it must not be null; the empty-list fallback in the success handler keeps that
     * true.
     */
    List<HomeFlagShipBean> list = new ArrayList<>();
    @Bind(R.id.iv_home_scan)
    ImageView ivHomeScan;
    @Bind(R.id.iv_home_msg)
    ImageView ivHomeMsg;
    @Bind(R.id.tv_home_search)
    RoundTextView tvHomeSearch;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipe_load_layout)
    SwipeToLoadLayout swipeLoadLayout;
    /**
     * The grid lives in the hand-inflated footer, so doMainUI looks it up by id instead of relying
     * on the binder.
     */
    GridViewForScrollView gridShoppingCenter;
    TextView tvHomeSpfl;
    ImageView ivFlagShop1, ivFlagShop2, ivFlagShop3, ivFlagShop4, ivFlagShopAd;
    ConvenientBanner convenientBanner;
    HomeGoodsAdp goodsAdapter;
    /**
     * Backing list shared with categoryAdapter. It is cleared and refilled in place on each page-0
     * response, so the adapter keeps the same instance.
     */
    List<HomeCategoriesBean> categories;
    /**
     * Backing list shared with goodsAdapter and read by the grid's item click by position. It is
     * only cleared and appended in place, so both always see the same instance.
     */
    List<HomeGoodListBean> goodsList;
    ShoppingCenterAdapter categoryAdapter;
    /**
     * Counts successful responses, so it is the next page to load. A failed request leaves it
     * unchanged, so the same page is asked for again.
     */
    int page = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mvp_home_aty;
    }

    @Override
    public void doMainUI() {
        //设置下拉刷新，加载刷线
        SwipeLayoutUtils.setupGoogleStyle(swipeLoadLayout, LayoutInflater.from(mContext));
        //加载head布局
        View headView = LayoutInflater.from(mContext).inflate(R.layout.include_home_head_layout, null);
        // This must run before the listeners below are set. It assigns tvBmfw, tvJrcs, tvGrjs,
        // tvHomeSpfl and the flagship images, which would otherwise still be null.
        initHeadViews(headView);
        //加载底部布局
        View footView = LayoutInflater.from(mContext).inflate(R.layout.include_home_footer_layout, null);
        gridShoppingCenter = (GridViewForScrollView) footView.findViewById(R.id.gridview_shoppingcenter);
        //加载列表数据适配器
        categories = new ArrayList<>();
        categoryAdapter = new ShoppingCenterAdapter(categories);
        //添加head底部布局
        categoryAdapter.addHeaderView(headView);
        categoryAdapter.addFooterView(footView);
        swipeTarget.setLayoutManager(new LinearLayoutManager(mContext));
        swipeTarget.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        swipeTarget.setAdapter(categoryAdapter);

        ivHomeScan.setOnClickListener(this);
        tvHomeSearch.setOnClickListener(this);
        ivHomeMsg.setOnClickListener(this);
        tvBmfw.setOnClickListener(this);
        tvGrjs.setOnClickListener(this);
        tvJrcs.setOnClickListener(this);
        tvHomeSpfl.setOnClickListener(this);
        ivFlagShop1.setOnClickListener(this);
        ivFlagShop2.setOnClickListener(this);
        ivFlagShop3.setOnClickListener(this);
        ivFlagShop4.setOnClickListener(this);
        ivFlagShopAd.setOnClickListener(this);
        goodsList = new ArrayList<>();
        goodsAdapter = new HomeGoodsAdp(mContext, goodsList);
        gridShoppingCenter.setAdapter(goodsAdapter);
        gridShoppingCenter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes goodsList directly, which matches the grid because goodsAdapter
                // is built on that same list.
                startActivity(new Intent(mContext, ProductDetailAty.class).
                        putExtra("productId", Long.valueOf(goodsList.get(position).getId())).
                        putExtra("shopId", Long.valueOf(goodsList.get(position).getShopId())));
            }
        });
        // cacheType is a BaseFragment field set around requests. The first load uses 113, a
        // refresh switches it to 111, and each success puts it back to 113.
        cacheType = 113;
        // The first load asks for page 0 while page is still 0. On success page becomes 1, so the
        // first load-more asks for page 1.
        loadShopCenter(0);
        swipeLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Passes the counter rather than a fixed number, so it always asks for the page
                // after the last successful one.
                loadShopCenter(page);
            }
        });
        swipeLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                cacheType = 111;
                loadShopCenter(0);
                // Resets the counter for the fresh list; the page-0 success handler then
                // increments it.
                page = 0;
            }
        });
        // Shows the new-message icon when the stored flag is set. onClick clears both the flag and
        // the icon when the message screen is opened.
        if (UserPrefs.haveMsg(mContext)) {
            ivHomeMsg.setImageResource(R.drawable.ico_home_title_msg_new);
        }
    }

    TextView tvBmfw;
    TextView tvJrcs;
    TextView tvGrjs;

    /**
     * These views belong to the separately inflated header, so they are looked up by id here
     * rather than bound with the fragment's own layout.
     */
    private void initHeadViews(View headView) {
        convenientBanner = (ConvenientBanner) headView.findViewById(R.id.bunner_home_layout);
        tvBmfw = (TextView) headView.findViewById(R.id.tv_home_bmfw);
        tvJrcs = (TextView) headView.findViewById(R.id.tv_home_jrcs);
        tvGrjs = (TextView) headView.findViewById(R.id.tv_home_grjs);
        tvHomeSpfl = (TextView) headView.findViewById(R.id.tv_home_spfl);

        ivFlagShop1 = (ImageView) headView.findViewById(R.id.iv_flag_shop_1);
        ivFlagShop2 = (ImageView) headView.findViewById(R.id.iv_flag_shop_2);
        ivFlagShop3 = (ImageView) headView.findViewById(R.id.iv_flag_shop_3);
        ivFlagShop4 = (ImageView) headView.findViewById(R.id.iv_flag_shop_4);
        ivFlagShopAd = (ImageView) headView.findViewById(R.id.iv_flag_shop_ad);

    }

    /**
     * Banner data behind the carousel pages. BannerHolder click handlers read it by page position
     * at click time.
     */
    private List<HomeBannerBean> bannerList;

    /**
     * 设置首页banner轮播图
     *
     * @param list
     */
    final void setBanners(List<HomeBannerBean> list) {
        // URLs are collected in the same order as list, so a carousel position also indexes
        // bannerList.
        List<String> networkImages = new ArrayList<>();
        //重新赋值
        bannerList = list;
        for (HomeBannerBean bean : list) {
            networkImages.add(bean.getImgUrl());
        }
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return newBannerHolder();
            }

            public HomeFrag.BannerHolder newBannerHolder() {
                return new HomeFrag.BannerHolder();
            }
        }, networkImages)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        //开始自动轮播，间隔3秒
        convenientBanner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //stop turning
        if (convenientBanner.isTurning()) {
            convenientBanner.stopTurning();
        }
    }

    /**
     * 加载产品列表
     */
    private void loadShopCenter(final int requestedPage) {
        // Posts to the shop-centre endpoint with the page in the query string and no form fields.
        // Results arrive in the handler below.
        postForm("https://shop.example/api/comm/shopcenter?page=" + requestedPage, null, new BaseFragment.ResultHandler() {
            @Override
            public void onSuccess(JsonElement json) {
                // Parses the whole response into HomeBean. Each list in it may be null and is
                // checked before use.
                HomeBean homeBean =
                        new Gson().fromJson(json, new TypeToken<HomeBean>() {
                        }.getType());
                // Page 0 replaces the header data and the categories; later pages only add
                // products.
                if (requestedPage == 0) {
                    categories.clear();
                    if (homeBean.getCategories() != null)
                        categories.addAll(homeBean.getCategories());
                    categoryAdapter.notifyDataSetChanged();
                    // Falls back to an empty list so the flagship clicks see a size of zero
                    // instead of null.
                    list = homeBean.getFlagshipStoreAdList() != null ? homeBean.getFlagshipStoreAdList() : new ArrayList<HomeFlagShipBean>();
                    // Images load only when exactly four entries arrive. With three entries, for
                    // example, no images are loaded, yet slots 1 to 3 still open shops and slot 4
                    // shows the no-shop toast.
                    if (list != null && list.size() != 0 && list.size() == 4) {
                        GlideUtils.loadImage(mContext, ivFlagShop1, list.get(0).getPicture());
                        GlideUtils.loadImage(mContext, ivFlagShop2, list.get(1).getPicture());
                        GlideUtils.loadImage(mContext, ivFlagShop3, list.get(2).getPicture());
                        GlideUtils.loadImage(mContext, ivFlagShop4, list.get(3).getPicture());
                    }
                    if (homeBean.getBanner() != null)
                        setBanners(homeBean.getBanner());
                }
                // Advances on every successful response, even one without products, so load-more
                // moves past an empty page.
                page++;
                // A null or empty product list leaves goodsList as it was, so a page-0 response
                // with no products keeps the earlier goods on screen.
                if (homeBean.getSellingProductList() != null &&
                        !homeBean.getSellingProductList().isEmpty()) {
                    // The list is cleared only on page 0, and only once new products are in hand,
                    // so a refresh swaps the list in one step.
                    if (requestedPage == 0)
                        goodsList.clear();
                    goodsList.addAll(homeBean.getSellingProductList());
                    goodsAdapter.notifyDataSetChanged();
                }
                // Restores cacheType after a refresh had set it to 111.
                cacheType = 113;
                // Either gesture may have started this request, so both spinners are checked and
                // stopped.
                if (swipeLoadLayout.isRefreshing())
                    swipeLoadLayout.setRefreshing(false);
                if (swipeLoadLayout.isLoadingMore())
                    swipeLoadLayout.setLoadingMore(false);
            }

            @Override
            public void onError() {
                // Stops both spinners so the user can retry. page and the shown lists stay
                // unchanged.
                super.onError();
                if (swipeLoadLayout.isRefreshing())
                    swipeLoadLayout.setRefreshing(false);
                if (swipeLoadLayout.isLoadingMore())
                    swipeLoadLayout.setLoadingMore(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_home_spfl:
                startActivity(new Intent(mContext, GoodsBrandAty.class));
                break;
            case R.id.iv_home_scan:
                // Scan, tv_home_jrcs and tv_home_grjs all require a non-empty stored token.
                // Without one, a toast is shown and the login screen opens instead.
                if (TextUtils.isEmpty(UserPrefs.getToken(mContext))) {
                    ToastUtils.showShort(mContext, "请登录");
                    startActivity(new Intent(mContext, LoginAty.class));
                } else
                    startActivity(new Intent(mContext, QCcodeAty.class));
                break;
            case R.id.tv_home_search:
                startActivity(new Intent(mContext, SearchAty.class));
                break;
            case R.id.iv_home_msg:
                startActivity(new Intent(mContext, SystemAdAty.class));
                // Opening messages resets the title icon and the stored flag at once, without
                // waiting on the message screen.
                ivHomeMsg.setImageResource(R.drawable.ico_home_title_msg);
                UserPrefs.setHaveMsg(mContext, false);
                break;
            case R.id.tv_home_bmfw:
                startActivity(new Intent(mContext, XWebViewAty.class)
                        .putExtra("url", "https://shop.example/api/comm/grMarkets").putExtra("title", "便民服务"));
                break;
            case R.id.tv_home_jrcs:
                if (TextUtils.isEmpty(UserPrefs.getToken(mContext))) {
                    ToastUtils.showShort(mContext, "请登录");
                    startActivity(new Intent(mContext, LoginAty.class));
                } else
                    startActivity(new Intent(mContext, O2oPayListAty.class));
                break;
            case R.id.tv_home_grjs:
                if (TextUtils.isEmpty(UserPrefs.getToken(mContext))) {
                    ToastUtils.showShort(mContext, "请登录");
                    startActivity(new Intent(mContext, LoginAty.class));
                } else
                    startActivity(new Intent(mContext, IndividualMarketAty.class));
                break;
            case R.id.iv_flag_shop_1:
                // Flagship slot n needs at least n entries in list. Slot 1 returns early on an
                // empty list, and slots 2 to 4 below apply the same rule with their own sizes.
                if (list.size() == 0) {
                    ToastUtils.showShort(mContext, "暂无推荐店铺");
                    return;
                }
                startActivity(new Intent(mContext, FlagshipAty.class).
                        putExtra("shopId", Long.valueOf(list.get(0).getShop())));
                break;
            case R.id.iv_flag_shop_2:
                if (list.size() <= 1) {
                    ToastUtils.showShort(mContext, "暂无推荐店铺");
                    return;
                }
                startActivity(new Intent(mContext, FlagshipAty.class).
                        putExtra("shopId", Long.valueOf(list.get(1).getShop())));
                break;
            case R.id.iv_flag_shop_3:
                if (list.size() <= 2) {
                    ToastUtils.showShort(mContext, "暂无推荐店铺");
                    return;
                }
                startActivity(new Intent(mContext, FlagshipAty.class).
                        putExtra("shopId", Long.valueOf(list.get(2).getShop())));
                break;
            case R.id.iv_flag_shop_4:
                if (list.size() <= 3) {
                    ToastUtils.showShort(mContext, "暂无推荐店铺");
                    return;
                }
                startActivity(new Intent(mContext, FlagshipAty.class).
                        putExtra("shopId", Long.valueOf(list.get(3).getShop())));
                break;
            case R.id.iv_flag_shop_ad:
                //固定数据
                startActivity(new Intent(mContext, ProductDetailAty.class).
                        putExtra("shopId", 8326L).
                        putExtra("productId", 582L));
                break;
            default:
                break;
        }
    }

    /**
     * Carousel page holder. createView makes one stretched ImageView, and UpdateUI then receives
     * that page's URL and binds it.
     */
    private class BannerHolder implements com.bigkoo.convenientbanner.holder.Holder {

        private ImageView imageView;

        @Override
        public void UpdateUI(Context context, int position, Object data) {
            // data is one of the URL strings passed to setPages in setBanners, so the String cast
            // holds.
            bindItem(context, position, (String) data);
        }

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        public void bindItem(Context context, final int position, String data) {
            // The default banner image is shown before the network image is requested.
            imageView.setImageResource(R.drawable.ico_default_720_320);
            GlideUtils.loadImage(HomeFrag.this, imageView, data);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads bannerList at click time, so after setBanners replaces it, the same
                    // position points into the new list.
                    HomeBannerBean banner = bannerList.get(position);
                    // Type 1 passes both the shop and product ids, type 2 only the shop id, and
                    // type 3 opens the link in the web view with an empty title. Any other type
                    // does nothing.
                    switch (banner.getType()) {//1产品，2店铺，3页面
                        case 1:
                            startActivity(new Intent(mContext, ProductDetailAty.class).
                                    putExtra("shopId", Long.valueOf(banner.getShopId())).
                                    putExtra("productId", Long.valueOf(banner.getProductId())));
                            break;
                        case 2:
                            startActivity(new Intent(mContext, FlagshipAty.class).
                                    putExtra("shopId", Long.valueOf(banner.getShopId())));
                            break;
                        case 3:
                            startActivity(new Intent(mContext, XWebViewAty.class)
                                    .putExtra("title", "").putExtra("url", banner.getLinkUrl()));
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }
}
