/*
 * Shows a single product: it reads productId, shopId and isFlagShop from the launching intent,
 * fetches the product record into productInfo, and then fills the banner, prices, shop header and
 * action buttons from it, while a WebView loads the description page separately. Every click goes
 * through onClick, which ignores everything except back and cart until productInfo has loaded, and
 * then routes to login, a shop screen, the purchase options screen, or a favourite or shelf
 * request. Each favourite and shelf success callback updates both the flag in productInfo and the
 * button's label and icon, so the next click takes the opposite branch. An EventBus subscription,
 * held for the activity's lifetime, shows a snackbar when an add-to-cart result is posted.
 */
package com.dranonex.ejl.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.AddCarEven;
import com.dranonex.ejl.bean.ProductInfo;
import com.dranonex.ejl.ui.frag.ShareDialogFrag;
import com.dranonex.ejl.utils.DialUtils;
import com.dranonex.ejl.utils.DialogUtils;
import com.dranonex.ejl.utils.GlideUtils;
import com.dranonex.ejl.utils.LabeledTextUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.dranonex.ejl.utils.NumberFormatUtils;
import com.dranonex.ejl.utils.ToastUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The views are assigned by the generated ProductDetailAty$$ViewBinder. onClick runs because
 * doMainUI registers this activity as the click listener of each button.
 */
public class ProductDetailAty extends BaseActivity {

    /**
     * Bound fields stay package-private because the binder writes to them directly; making one
     * private breaks binding.
     */
    @Bind(R.id.bunner_productinfo_layout)
    ConvenientBanner convenientBanner;

    @Bind(R.id.iv_shop_product_back)
    ImageView back;

    @Bind(R.id.iv_shop_product_title)
    TextView title;

    @Bind(R.id.product_price_shop_acivity)
    TextView price;

    @Bind(R.id.iv_shop_product_commission)
    TextView commission;

    @Bind(R.id.iv_shop_product_oldprice)
    TextView oldprice;

    @Bind(R.id.iv_shop_product_collect)
    TextView collectNum;

    @Bind(R.id.title_right)
    TextView title_right;

    @Bind(R.id.lv_botton_kefu)
    TextView lv_botton_kefu;

    @Bind(R.id.lv_botton_collect)
    TextView lv_botton_collect;

    @Bind(R.id.lv_botton_up)
    TextView lv_botton_up;

    @Bind(R.id.tv_add_car)
    TextView tv_add_car;

    @Bind(R.id.tv_gotobuy)
    TextView tv_gotobuy;

    @Bind(R.id.web_goods_detail_detail)
    WebView webView;

    @Bind(R.id.iv_shop_product_shop_img)
    ImageView ivShopProductShopImg;

    @Bind(R.id.tv_shop_product_shop_shop)
    TextView tvShopProductShopShop;

    @Bind(R.id.tv_shop_product_shop_phone)
    TextView tvShopProductShopPhone;

    @Bind(R.id.btn_shop_product_shop_into)
    RoundTextView btnShopProductShopInto;

    @Bind(R.id.iv_go_car)
    ImageView fabtnToCar;

    @Bind(R.id.iv_go_share)
    ImageView ivToShare;

    @Bind(R.id.include_shop_info_normal)
    RelativeLayout normalShop;

    @Bind(R.id.include_shop_info_flagship)
    RelativeLayout flagShop;

    @Bind(R.id.iv_shop_flagshop_img)
    ImageView ivShopFlagshopImg;

    @Bind(R.id.tv_shop_flagshop_name)
    TextView tvShopFlagshopName;

    @Bind(R.id.tv_shop_flagshop_collect)
    TextView tvShopFlagshopCollect;

    @Bind(R.id.tv_shop_flagshop_into)
    TextView tvShopFlagshopInto;

    @Bind(R.id.iv_shop_product_postage)
    TextView tvShopPostAge;

    /**
     * Both ids come from getLongExtra with a default of 0, so they are never null after doMainUI
     * or onNewIntent. A value of 0 means the extra was absent.
     */
    private Long productId;
    private Long shopId;
    private Boolean isFlagShop;

    /**
     * productInfo stays null until the first successful load, and the guard in onClick depends on
     * that. Each later load replaces the whole object, and the favourite and shelf callbacks
     * change its flags in place.
     */
    ProductInfo productInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus keeps a strong reference to each registered subscriber. This call is paired
        // with the unregister in onDestroy, and register succeeds only because the class has an
        // @Subscribe method.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 加入购物车返回
    @Subscribe
    public void onEvent(AddCarEven event) {
        // Only a successful result gives feedback; a failed AddCarEven is ignored here. The
        // snackbar is anchored to the buy button and stays for 5000 ms.
        if (event.isSuccess()) {
            Snackbar.make(tv_gotobuy, "已成功加入购物车", 5000).
                    setAction("购物车", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 跳到购物车
                            startActivity(new Intent(mContext, HomeAty.class).putExtra("tab", 2));
                            // Passing 0, 0 turns off the transition. finish then removes this
                            // screen, so leaving the cart does not return here.
                            overridePendingTransition(0, 0);
                            finish();
                        }
                    }).show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_productinfo_layout;
    }

    @Override
    public void doMainUI() {
        // Makes the banner a square as wide as the screen: on a display 1080 pixels wide, both
        // width and height become 1080. The cast needs the banner's parent to be a LinearLayout;
        // any other parent throws ClassCastException here.
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels; // 宽度（PX）
        LinearLayout.LayoutParams relaParams = (LinearLayout.LayoutParams) convenientBanner.getLayoutParams();
        relaParams.height = width;
        relaParams.width = width;
        convenientBanner.setLayoutParams(relaParams);
        // All of these listeners lead to the single onClick below, which tells the buttons apart
        // by view id.
        title_right.setOnClickListener(this);
        fabtnToCar.setOnClickListener(this);
        lv_botton_kefu.setOnClickListener(this);
        lv_botton_collect.setOnClickListener(this);
        tv_add_car.setOnClickListener(this);
        tv_gotobuy.setOnClickListener(this);
        btnShopProductShopInto.setOnClickListener(this);
        back.setOnClickListener(this);
        lv_botton_up.setOnClickListener(this);
        ivToShare.setOnClickListener(this);
        tvShopFlagshopInto.setOnClickListener(this);
        // initWebView must run before the first loadUrl so that JavaScript and the no-cache mode
        // already apply to that page.
        initWebView();
        // A missing extra gives 0, which is sent to the server as productId "0".
        productId = getIntent().getLongExtra("productId", 0);

        // With the default of 0, loadProductInfo leaves out the shopId parameter entirely.
        shopId = getIntent().getLongExtra("shopId", 0);
        isFlagShop = getIntent().getBooleanExtra("isFlagShop", false);
        // The product request is asynchronous, so the description page below starts loading at
        // once. Neither load waits for the other.
        loadProductInfo();

        // The description page is keyed only by productId; with no extra, the query ends in id=0.
        webView.loadUrl("https://www.shop.example/api/product/productDetails?" + "id=" + productId);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this running instance replaces the ids and reloads both parts.
        // getIntent() still returns the original intent, because setIntent is not called.
        productId = intent.getLongExtra("productId", 0);

        shopId = intent.getLongExtra("shopId", 0);
        isFlagShop = intent.getBooleanExtra("isFlagShop", false);
        // Until this load succeeds, productInfo still holds the previous product, and clicks act
        // on that product's data.
        loadProductInfo();

        webView.loadUrl("https://www.shop.example/api/product/productDetails?" + "id=" + productId);
    }

    private void initWebView() {
        // 支持javascript
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing URLs
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        // LOAD_NO_CACHE makes every page load go to the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    @Override
    public void onClick(View v) {
        // Until the product has loaded only back and the cart button work.
        if (productInfo == null && v.getId() != R.id.iv_shop_product_back && v.getId() != R.id.iv_go_car) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_go_share:
                // 分享
                if (TextUtils.isEmpty(UserPrefs.getToken(mContext))) {
                    ToastUtils.showShort(mContext, "请登录");
                    startActivity(new Intent(mContext, LoginAty.class));
                }else{
                    // The share link uses the product id returned by the server rather than the
                    // productId field from the intent, along with the product's image.
                    ShareDialogFrag fragment = new ShareDialogFrag("分享商品", "新品上架，速来围观，让你爽到爆！", "https://www.shop.example/api/comm/productBy?productId=" + productInfo.getProductId(), productInfo.getImageUrl());
                    fragment.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.tv_shop_flagshop_into:
                // 旗舰店铺
                startActivity(new Intent(mContext, FlagshipAty.class).putExtra("shopId", productInfo.getFlagshipId()));
                finish();
                break;

            case R.id.btn_shop_product_shop_into:
                // 店铺
                startActivity(new Intent(mContext, MyFactoryShopAty.class).putExtra("title", productInfo.getName()).putExtra("shopId", productInfo.getShopId() + ""));
                finish();
                break;
            case R.id.iv_shop_product_back:

                finish();

                break;

            case R.id.iv_go_car:

                // Opening the cart requires a login. On success it leaves without animation and
                // closes this screen, as the snackbar action does.
                if (TextUtils.isEmpty(UserPrefs.getToken(mContext))) {
                    ToastUtils.showShort(mContext, "请登录");
                    startActivity(new Intent(mContext, LoginAty.class));
                } else {
                    startActivity(new Intent(mContext, HomeAty.class).putExtra("tab", 2));
                    overridePendingTransition(0, 0);
                    finish();
                }
                break;

            case R.id.title_right:
                if (TextUtils.isEmpty(UserPrefs.getToken(mContext))) {
                    ToastUtils.showShort(mContext, "请登录");
                    startActivity(new Intent(mContext, LoginAty.class));
                } else {
                    // Unlike the shop button above, this screen is opened with the brand as its
                    // title and this activity is not finished.
                    startActivity(new Intent(mContext, FactoryShoppAty.class).putExtra("shopId", String.valueOf(productInfo.getShopId())).putExtra("title", productInfo.getBrand()));
                }
                break;

            case R.id.lv_botton_kefu:
                // 拨号
                DialUtils.call(mContext, productInfo.getPhone());

                break;

            case R.id.lv_botton_collect:
                // 收藏
                if (TextUtils.isEmpty(UserPrefs.getToken(mContext))) {
                    ToastUtils.showShort(mContext, "请登录");
                    startActivity(new Intent(mContext, LoginAty.class));
                } else {
                    //取消收藏
                    if (productInfo.isFavourited()) {
                        DialogUtils.showDialog(mContext, "提醒", "确定取消收藏吗？", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cancelFavourite();
                            }
                        }, null, null);
                        // 收藏
                    } else {
                        addFavourite();
                    }
                }
                break;
            case R.id.lv_botton_up:

                // 上架
                if (TextUtils.isEmpty(UserPrefs.getToken(mContext))) {
                    ToastUtils.showShort(mContext, "请登录");
                    startActivity(new Intent(mContext, LoginAty.class));
                } else {
                    //下架
                    if (productInfo.isMySelling()) {
                        // 是否上架自己的
                        DialogUtils.showDialog(mContext, "提醒", "您将下架该产品", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                takeOffShelf();
                            }
                        }, "取消", null);
                    } else {
                        // 上架
                        DialogUtils.showDialog(mContext, "提醒", "您将上架该产品", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                putOnShelf();
                            }
                        }, "取消", null);
                    }
                }
                break;

            case R.id.tv_add_car:
                // 加入购物车
                if (TextUtils.isEmpty(UserPrefs.getToken(mContext))) {
                    ToastUtils.showShort(mContext, "请登录");
                    startActivity(new Intent(mContext, LoginAty.class));
                } else {

                    // Availability is checked before stock. A product that is not selling shows
                    // the delisted message whatever its stock, and a stock of exactly 0 shows the
                    // out-of-stock toast.
                    if (productInfo.isSelling()) {
                        if (productInfo.getStockNum() == 0) {
                            ToastUtils.showShort(mContext, "暂无库存");
                        } else {
                            // 跳到活动详情界面
                            startActivity(new Intent(mContext, ChoseProductDetailAty.class)
                                    .putExtra("pro", productInfo)
                            );
                            // Only an enter animation is given, so this screen stays in place
                            // below the options screen.
                            overridePendingTransition(R.anim.push_bottom_in, 0);
                        }

                    } else {
                        ToastUtils.showShort(mContext, "该商品已经被店家下架");
                    }
                }
                break;

            case R.id.tv_gotobuy:
                // 立即购买
                if (TextUtils.isEmpty(UserPrefs.getToken(mContext))) {
                    ToastUtils.showShort(mContext, "请登录");
                    startActivity(new Intent(mContext, LoginAty.class));
                } else {
                    if (productInfo.isSelling()) {
                        if (productInfo.getStockNum() == 0) {
                            ToastUtils.showShort(mContext, "暂无库存");
                        } else {
                            // 跳到活动详情界面
                            startActivity(new Intent(mContext, ChoseProductDetailAty.class)
                                    .putExtra("isnow", true)
                                    .putExtra("pro", productInfo)
                            );
                            overridePendingTransition(R.anim.push_bottom_in, 0);
                        }

                    } else {
                        ToastUtils.showShort(mContext, "该商品已经被店家下架");
                    }
                }
                break;

            default:
                break;
        }

    }

    /**
     * 加载商品信息
     */
    public void loadProductInfo() {
        // The token is optional: without one the request goes out anonymously and carries only
        // productId, plus shopId when it is set.
        String token = UserPrefs.getToken(mContext);


        Map<String, String> map = new HashMap<String, String>();
        map.put("productId", "" + productId);
        if (!TextUtils.isEmpty(token)) {
            map.put("token", UserPrefs.getToken(mContext));
        }
        //我的工厂要shopId
        if (shopId != 0) {
            map.put("shopId", "" + shopId);
        }

        asynGetData("https://www.shop.example/api/product/info", map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                // The JSON element is mapped onto ProductInfo. The banner is filled before the
                // text fields, and both read this new object.
                productInfo = new Gson().fromJson(json, new TypeToken<ProductInfo>() {
                }.getType());
                initBanner(productInfo.getDetailImages());
                bindProductInfo();
            }

            @Override
            public void onFail() {
                super.onFail();
                // Any failure closes the screen, so the user never sees a detail page with no
                // product behind it.
                finish();
            }

        });
    }

    /**
     * 取消收藏
     */
    public void cancelFavourite() {

        // Normally reached only from onClick after a login check, through the confirmation dialog,
        // so the token is expected to be present.
        String token = UserPrefs.getToken(mContext);
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginAty.class));

            finish();

        }

        Map<String, String> map = new HashMap<String, String>();

        map.put("productId", "" + productId);
        map.put("token", "" + token);

        // Removal goes to the favorite_delAndAdd endpoint with productId and token. The local flag
        // is cleared only on success, so a failed call leaves the button unchanged.
        asynGetData("https://www.shop.example/api/user/favorite_delAndAdd", map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                ToastUtils.showShort(mContext, "取消成功");
                lv_botton_collect.setText("收藏");

                productInfo.setFavourited(false);

                Drawable drawable = getResources().getDrawable(R.drawable.product_collect);
                // setCompoundDrawables draws the drawable using its current bounds, so the bounds
                // must be set to its minimum size first, or the icon does not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                lv_botton_collect.setCompoundDrawables(null, drawable, null, null);
            }

        });

    }

    /**
     * 收藏
     */
    public void addFavourite() {

        String token = UserPrefs.getToken(mContext);
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginAty.class));
            finish();
        }

        Map<String, String> map = new HashMap<String, String>();

        map.put("productId", productId + "");

        map.put("token", "" + token);

        asynGetData("https://www.shop.example/api/user/favorite_add", map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                ToastUtils.showShort(mContext, "收藏成功");

                // Setting the flag to true makes the next collect click take the confirmed-removal
                // branch in onClick.
                productInfo.setFavourited(true);

                lv_botton_collect.setText("已收藏");
                Drawable drawable = getResources().getDrawable(R.drawable.product_collect_true);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                lv_botton_collect.setCompoundDrawables(null, drawable, null, null);
            }

        });

    }

    /**
     * 下架
     */
    public void takeOffShelf() {

        // No login check is done here; the method runs only from the dialog that onClick shows
        // after checking the token.
        String token = UserPrefs.getToken(mContext);

        Map<String, String> map = new HashMap<String, String>();

        map.put("token", token);
        List<Long> products = new ArrayList<>();
        products.add(productInfo.getProductId());
        // The ids go into one string parameter as a JSON array; a product id of 42 is sent as
        // "[42]".
        map.put("products", new Gson().toJson(products));

        if (products.size() == 0) {
        } else {
            asynGetData("https://www.shop.example/api/shop/product_rem", map, new ResultCallback() {
                @Override
                public void onSuccess(JsonElement json) {
                    ToastUtils.showShort(mContext, "已下架该商品");
                    // Clearing isMySelling makes the next shelf click offer putOnShelf. The label
                    // switches to the put-on text and the up icon.
                    productInfo.setMySelling(false);
                    lv_botton_up.setText("上架");
                    Drawable drawable = getResources().getDrawable(R.drawable.product_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    lv_botton_up.setCompoundDrawables(null, drawable, null, null);
                }

            });

        }
    }

    /**
     * 上架
     */
    public void putOnShelf() {

        String token = UserPrefs.getToken(mContext);
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginAty.class));
            finish();
        }

        Map<String, String> map = new HashMap<String, String>();

        map.put("token", token);


        List<Long> products = new ArrayList<>();
        // Unlike takeOffShelf, this list uses the productId from the intent rather than
        // productInfo's id; for productId 42 the parameter is "[42]".
        products.add(productId);
        map.put("products", new Gson().toJson(products));

        asynGetData("https://www.shop.example/api/shop/product_add", map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                ToastUtils.showShort(mContext, "上架成功");
                lv_botton_up.setText("下架");
                // Setting isMySelling to true makes the next shelf click open the take-off dialog.
                productInfo.setMySelling(true);
                Drawable drawable = getResources().getDrawable(R.drawable.product_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                lv_botton_up.setCompoundDrawables(null, drawable, null, null);
            }

        });

    }


    /**
     * 绑定商品信息
     */
    final void bindProductInfo() {
        title.setText(productInfo.getTitle());
        title.getPaint().setFakeBoldText(true);//加粗

        // The displayed price is the discount price unless that price is 0. For example, with
        // price 1990 and discount 0 it shows formatFen(1990); with discount 1500 it shows
        // formatFen(1500). The old price below is always the full price.
        price.setText("￥" + NumberFormatUtils.formatFen(productInfo.getDiscountPrice() == 0 ? productInfo.getPrice() : productInfo.getDiscountPrice()));
        oldprice.setText("￥" + NumberFormatUtils.formatFen(productInfo.getPrice()));
        // A postage type of 1 shows the free-shipping phrase. Any other value shows the formatted
        // postage price, without the ￥ prefix.
        tvShopPostAge.setText(productInfo.getPostageType() == 1 ? "全国包邮" : NumberFormatUtils.formatFen(productInfo.getPostagePrice()));
        // setFlags replaces the paint's whole flag set, leaving strike-through as the only flag on
        // the old price.
        oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Only the selling state is set here. When isMySelling is false, the button keeps the
        // label and icon it already has.
        if (productInfo.isMySelling()) {
            lv_botton_up.setText("已上架");
            Drawable drawable = getResources().getDrawable(R.drawable.product_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            lv_botton_up.setCompoundDrawables(null, drawable, null, null);
        }


        // The avatar is loaded into both shop headers because only the visibility toggle below
        // decides which one is shown.
        if (productInfo.getAvatar() != null) {
            GlideUtils.loadCircleImage(mContext, ivShopProductShopImg, productInfo.getAvatar());
            GlideUtils.loadCircleImage(mContext, ivShopFlagshopImg, productInfo.getAvatar());
        }

        // The header is chosen from the server's isFlagshipStore flag, not from the isFlagShop
        // intent extra.
        if (productInfo.isFlagshipStore()) {
            normalShop.setVisibility(View.GONE);
            flagShop.setVisibility(View.VISIBLE);
        } else {
            normalShop.setVisibility(View.VISIBLE);
            flagShop.setVisibility(View.GONE);
        }
        tvShopFlagshopCollect.setText("店铺收藏:" + productInfo.getCollectionNumShop());


        LabeledTextUtils.setText(tvShopProductShopShop, productInfo.getName(), "");
        LabeledTextUtils.setText(tvShopFlagshopName, productInfo.getName(), "");

        LabeledTextUtils.setText(tvShopProductShopPhone, productInfo.getPhone(), "");

        commission.setText(NumberFormatUtils.formatFen(productInfo.getCommision()));
        String numText = "";
        // Every branch yields the plain count: 50 gives "50", 250 gives "250" and 12000 gives
        // "12000".
        if (productInfo.getCollectionNum() > 100) {
            if (productInfo.getCollectionNum() < 1000) {
                numText = productInfo.getCollectionNum() + "";
            } else if (productInfo.getCollectionNum() < 10000) {
                numText = productInfo.getCollectionNum() + "";
            } else {
                numText = productInfo.getCollectionNum() + "";
            }
        } else {
            numText = numText + productInfo.getCollectionNum();
        }
        collectNum.setText(numText);


        // Both states are written here, so each reload resets the collect button to match the
        // server's flag.
        if (productInfo.isFavourited()) {
            lv_botton_collect.setText("已收藏");
            Drawable drawable = getResources().getDrawable(R.drawable.product_collect_true);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            lv_botton_collect.setCompoundDrawables(null, drawable, null, null);
        } else {
            lv_botton_collect.setText("收藏");
            Drawable drawable = getResources().getDrawable(R.drawable.product_collect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            lv_botton_collect.setCompoundDrawables(null, drawable, null, null);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly and returns without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // The menu key starts a chat through the Tencent SDK on a background thread. A
            // non-zero return code means failure, and the toast is posted back to the UI thread
            // because it must be shown there.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Tencent mTencent = null;
                    if (mTencent == null) {
                        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
                    }
                    int ret = mTencent.startWPAConversation(ProductDetailAty.this, "123456789",
                            "");
                    if (ret != 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), "聊天创建失败", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            }).start();
        }
        // The menu key, and every key other than back, still reaches the default handling after
        // any work above.
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 广告图
     *
     * @param listResBanner
     */
    final void initBanner(List<String> listResBanner) {
        List<String> networkImages = new ArrayList<>();
        // The server's image list is copied into a new list before it is handed to the banner. A
        // null list from the server throws here.
        networkImages.addAll(listResBanner);
        convenientBanner.setPages(
                new CBViewHolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createHolder() {
                        return new BannerViewHolder();
                    }
                }, networkImages)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                        //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    /**
     * The banner asks this holder for one view per page through createView, then passes the page's
     * URL string to UpdateUI.
     */
    private class BannerViewHolder implements Holder {
        private ImageView imageView;

        @Override
        public void UpdateUI(Context context, final int position, Object data) {
            // The cast holds because the banner's pages are the String URLs that initBanner
            // supplied.
            bindImage(context, position, (String) data);
        }

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        public void bindImage(final Context context, final int position, String data) {
            // The placeholder is set first so a page never keeps its previous image while Glide
            // loads the new one. The load uses the activity's mContext rather than the context
            // passed in.
            imageView.setImageResource(R.drawable.ico_default_1_1);
            GlideUtils.loadImage(mContext, imageView, data);
        }
    }


}
