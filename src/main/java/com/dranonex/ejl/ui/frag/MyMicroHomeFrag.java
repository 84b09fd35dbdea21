/*
 * Shows the signed-in user's own shop: a header with avatar, name and action buttons sits above a
 * pull-to-refresh, load-more list of products. doMainUI builds the list and header and wires the
 * listeners. onResume and the swipe callbacks call loadPage, and each successful response fills
 * shopInfo, the header views and the shared products list. Product actions arrive as MyShopEven
 * posts on the default EventBus, which the fragment is registered on between onCreate and
 * onDestroy. Each action posts a one-product form request and then patches the list in place.
 */
package com.dranonex.ejl.ui.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.ProductAdapter;
import com.dranonex.ejl.base.BaseFragment;
import com.dranonex.ejl.base.BaseRecyclerAdapter;
import com.dranonex.ejl.bean.MyShopEven;
import com.dranonex.ejl.bean.MyShopInfo;
import com.dranonex.ejl.bean.ProductInfo;
import com.dranonex.ejl.ui.BanchShopAty;
import com.dranonex.ejl.ui.BrandCopnAty;
import com.dranonex.ejl.ui.HomeAty;
import com.dranonex.ejl.ui.LoginAty;
import com.dranonex.ejl.ui.MyFactoryShopAty;
import com.dranonex.ejl.ui.MyGoodsAty;
import com.dranonex.ejl.ui.MyMicroSettingAty;
import com.dranonex.ejl.ui.O2oPayListAty;
import com.dranonex.ejl.ui.ProductDetailAty;
import com.dranonex.ejl.ui.UpgradeAty;
import com.dranonex.ejl.utils.GlideUtils;
import com.dranonex.ejl.utils.SwipeLayoutUtils;
import com.dranonex.ejl.utils.ToastUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.dranonex.ejl.widget.EmptyRecyclerView;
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

public class MyMicroHomeFrag extends BaseFragment {

    /**
     * Backing list shared with productAdapter. It is only assigned in doMainUI and afterwards only
     * mutated in place with the adapter notified, so the adapter keeps seeing this same instance.
     */
    List<ProductInfo> products;
    ProductAdapter productAdapter;
    @Bind(R.id.iv_mymicroshop_back)
    ImageView back;
    @Bind(R.id.iv_mymicro_shop_to_login)
    ImageView ivToLogin;
    ImageView shopIconView;
    @Bind(R.id.swipe_load_layout)
    SwipeToLoadLayout swipeLoadLayout;
    @Bind(R.id.swipe_target)
    EmptyRecyclerView swipeTarget;
    TextView shopNameView;
    TextView shopUrlView;
    TextView settingView;
    TextView addView;
    LinearLayout o2oView;
    TextView proView;
    TextView banchView;
    TextView shareView;
    /**
     * Latest page response from loadPage. The avatar, product and share buttons read its shop id,
     * name and avatar.
     */
    MyShopInfo shopInfo;
    RelativeLayout shopInfoLayout;
    LinearLayout operateLayout;
    /**
     * This view's visibility acts as a gate: the click handlers refuse shop-only actions while it
     * is visible, and a successful loadPage hides it.
     */
    TextView hintView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, so onEvent receives posts for the whole fragment
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(MyShopEven event) {
        // Each event carries posi as an adapter position that counts the header row; the handlers
        // below turn it into a list index.
        switch (event.getTag()) {
            case 1://下架
                takeOffShelf(event.getProId(), event.getPosi());
                break;
            case 2://分享商品
                // Builds the shared link from the product id and uses the event's title and image.
                ShareDialogFrag fragment = new ShareDialogFrag(
                        event.getTitle(), "新品上架，速来围观，让你爽到爆！",
                        "https://www.shop-api.example/api/comm/productBy?productId=" + event.getProId(),
                        event.getImg());
                fragment.show(getChildFragmentManager(), "");
                break;
            case 3://删除
                deleteProduct(event.getProId(), event.getPosi());
                break;
            case 4://上架
                putOnShelf(event.getProId(), event.getPosi());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mymicroshop_activity_mymicroshop_layout;
    }

    @Override
    public void doMainUI() {
        // Applies the shared swipe header and footer styling before any listener is attached.
        SwipeLayoutUtils.setupGoogleStyle(swipeLoadLayout, LayoutInflater.from(mContext));
        products = new ArrayList<>();
        productAdapter = new ProductAdapter(products);
        swipeTarget.setLayoutManager(new LinearLayoutManager(mContext));
        swipeTarget.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        swipeTarget.setAdapter(productAdapter);
        // The header is inflated without a parent because the adapter hosts it. initHeadView must
        // run before the setOnClickListener calls below, since they dereference the header fields.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.include_my_shop_head_layout, null);
        initHeadView(headView);
        productAdapter.addHeaderView(headView);
        // All these clicks go to onClick, which switches on the view id.
        back.setOnClickListener(this);
        shopIconView.setOnClickListener(this);
        settingView.setOnClickListener(this);
        addView.setOnClickListener(this);
        o2oView.setOnClickListener(this);
        proView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        banchView.setOnClickListener(this);
        hintView.setOnClickListener(this);
        ivToLogin.setOnClickListener(this);
        productAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the product id, the shop id and the whole ProductInfo as extras, with
                // isFlagShop set to true.
                startActivity(new Intent(mContext, ProductDetailAty.class)
                        .putExtra("productId", products.get(position).getProductId())
                        .putExtra("shopId", products.get(position).getShopId())
                        .putExtra("pro", products.get(position))
                        .putExtra("isFlagShop", true));
            }
        });
        swipeLoadLayout.setOnRefreshListener(new com.aspsine.swipetoloadlayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears and redraws before requesting page 0, so the old rows disappear at once.
                // The page-0 response clears the list again before adding rows.
                products.clear();
                productAdapter.notifyDataSetChanged();
                loadPage(0);
            }
        });
        swipeLoadLayout.setOnLoadMoreListener(new com.aspsine.swipetoloadlayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // currentPage is the page number the server last returned, so this requests the
                // one after it.
                loadPage(currentPage + 1);
            }
        });
    }

    /**
     * Takes one product off sale. The products field carries a JSON array of ids; for productId 42
     * it is [42].
     */
    public void takeOffShelf(long productId, final int pos) {
        String token = UserPrefs.getToken(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        List<Long> productIds = new ArrayList();
        productIds.add(productId);
        map.put("products", new Gson().toJson(productIds));
        postForm("https://www.shop-api.example/api/shop/product_rem", map, new ResultHandler() {
            @Override
            public void onSuccess(JsonElement json) {
                ToastUtils.showShort(mContext, "下架成功");
                // Row 0 of the adapter is the header, so adapter position pos maps to list index
                // pos - 1. For example, the first product is adapter row 1 and list index 0. Only
                // that row is redrawn.
                products.get(pos - 1).setSelling(false);
                productAdapter.notifyItemChanged(pos);
            }
        });
    }

    /**
     * Same request shape as takeOffShelf but sent to the add endpoint. On success the row is
     * marked as selling again.
     */
    public void putOnShelf(long productId, final int pos) {
        String token = UserPrefs.getToken(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        List<Long> productIds = new ArrayList();
        productIds.add(productId);
        map.put("products", new Gson().toJson(productIds));
        postForm("https://www.shop-api.example/api/shop/product_add", map, new ResultHandler() {
            @Override
            public void onSuccess(JsonElement json) {
                ToastUtils.showShort(mContext, "上架成功");
                products.get(pos - 1).setSelling(true);
                productAdapter.notifyItemChanged(pos);
            }
        });
    }

    /**
     * Same one-id request shape as the shelf calls.
     */
    public void deleteProduct(long productId, final int pos) {
        String token = UserPrefs.getToken(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        List<Long> productIds = new ArrayList();
        productIds.add(productId);
        map.put("products", new Gson().toJson(productIds));
        postForm("https://www.shop-api.example/api/shop/product_del", map, new ResultHandler() {
            @Override
            public void onSuccess(JsonElement json) {
                ToastUtils.showShort(mContext, "删除成功!");
                // Removing an item shifts every later row up by one, so the whole list is redrawn
                // rather than a single item.
                products.remove(pos - 1);
                productAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fills the header fields from this particular inflated header. The click wiring in doMainUI
     * depends on these lookups having run.
     */
    private void initHeadView(View headView) {
        shopIconView = (ImageView) headView.findViewById(R.id.iv_shopicon_mymicroshop);
        shopNameView = (TextView) headView.findViewById(R.id.tv_shopname_mymicroshop);
        shopUrlView = (TextView) headView.findViewById(R.id.tv_url_mymicroshop);
        settingView = (TextView) headView.findViewById(R.id.lv_shop_setting);
        addView = (TextView) headView.findViewById(R.id.lv_shop_add);
        o2oView = (LinearLayout) headView.findViewById(R.id.lv_shop_o2o);
        proView = (TextView) headView.findViewById(R.id.lv_shop_pro);
        banchView = (TextView) headView.findViewById(R.id.lv_shop_banch);
        shareView = (TextView) headView.findViewById(R.id.lv_shop_share);
        shopInfoLayout = (RelativeLayout) headView.findViewById(R.id.rl_shop_info);
        operateLayout = (LinearLayout) headView.findViewById(R.id.ll_shop_operate);
        hintView = (TextView) headView.findViewById(R.id.tv_shop_hint);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 0 on every resume while a token exists, so changes made in screens opened
        // from here show on return. Without a token nothing loads and the login icon stays
        // visible.
        if (!TextUtils.isEmpty(UserPrefs.getToken(mContext))) {
            loadPage(0);
            ivToLogin.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each shop action first sends a user without a token to the login screen. Actions that
        // need an opened shop then show a toast instead of proceeding while hintView is visible.
        switch (v.getId()) {
            case R.id.iv_shopicon_mymicroshop:
              if(TextUtils.isEmpty(UserPrefs.getToken(mContext))){
                  startActivity(new Intent(mContext, LoginAty.class));
                  return;
              }
                if(hintView.getVisibility()==View.VISIBLE){
                    ToastUtils.showShort(mContext,"您还未开通店铺，消费一元后将自动开启");
                    return;
                }
                startActivity(new Intent(mContext, MyFactoryShopAty.class).putExtra("shopId",shopInfo.getShopId()));
                break;
            case R.id.tv_shop_hint:
             if(TextUtils.isEmpty(UserPrefs.getToken(mContext))){
                  startActivity(new Intent(mContext, LoginAty.class));
                  return;
             }
                // The hint leads to the upgrade screen. It needs a login but, unlike the other
                // actions, not an opened shop.
                startActivity(new Intent(mContext, UpgradeAty.class));
                break;
            case R.id.lv_shop_o2o:
                if(TextUtils.isEmpty(UserPrefs.getToken(mContext))){
                    startActivity(new Intent(mContext, LoginAty.class));
                    return;
                }
                startActivity(new Intent(mContext, O2oPayListAty.class));
                break;
            case R.id.lv_shop_setting://店铺设置
                if(TextUtils.isEmpty(UserPrefs.getToken(mContext))){
                    startActivity(new Intent(mContext, LoginAty.class));
                    return;
                }
                if (hintView.getVisibility() == View.VISIBLE) {
                    ToastUtils.showShort(mContext, getString(R.string.xiaofeishengji));
                    return;
                }
                startActivity(new Intent(mContext, MyMicroSettingAty.class));
                break;
            case R.id.lv_shop_add://商品上传
                if(TextUtils.isEmpty(UserPrefs.getToken(mContext))){
                    startActivity(new Intent(mContext, LoginAty.class));
                    return;
                }
                if (hintView.getVisibility() == View.VISIBLE) {
                    ToastUtils.showShort(mContext, getString(R.string.xiaofeishengji));
                    return;
                }
                // The dialog content comes from dialog_activity_mymicroshop. Null button texts
                // leave it with no standard buttons, so only the close icon and the two rows act,
                // and each of them dismisses the dialog.
                LayoutInflater inflater = getActivity().getLayoutInflater();
                View layout = inflater.inflate(R.layout.dialog_activity_mymicroshop,
                        (ViewGroup) rootView.findViewById(R.id.dialog));
                final AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(getActivity())
                        .setView(layout)
                        .setPositiveButton(null, null)
                        .setNegativeButton(null, null).show();
                ImageView close = (ImageView) layout.findViewById(R.id.dialog_close);
                RelativeLayout uploadRow = (RelativeLayout) layout.findViewById(R.id.dialog_rl_1);
                RelativeLayout agentRow = (RelativeLayout) layout.findViewById(R.id.dialog_rl_2);
                //关闭dialog
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                uploadRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Changes the home screen's tab through a static call on HomeAty instead
                        // of starting an activity.
                        HomeAty.selectHomeTab();
                        alertDialog.dismiss();
                    }
                });
                agentRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(mContext, BrandCopnAty.class));
                        alertDialog.dismiss();
                    }
                });
                break;
            case R.id.lv_shop_banch://分店
                if(TextUtils.isEmpty(UserPrefs.getToken(mContext))){
                    startActivity(new Intent(mContext, LoginAty.class));
                    return;
                }
                if (hintView.getVisibility() == View.VISIBLE) {
                    ToastUtils.showShort(mContext, getString(R.string.xiaofeishengji));
                    return;
                }
                startActivity(new Intent(mContext, BanchShopAty.class));

                break;
            case R.id.lv_shop_pro://商品管理
                if(TextUtils.isEmpty(UserPrefs.getToken(mContext))){
                    startActivity(new Intent(mContext, LoginAty.class));
                    return;
                }
                if (hintView.getVisibility() == View.VISIBLE) {
                    ToastUtils.showShort(mContext, getString(R.string.xiaofeishengji));
                    return;
                }
                // Hands the shop id from the latest page response to the goods screen.
                startActivity(new Intent(mContext, MyGoodsAty.class).putExtra("shopId",shopInfo.getShopId()));
                break;
            case R.id.lv_shop_share:
                if(TextUtils.isEmpty(UserPrefs.getToken(mContext))){
                    startActivity(new Intent(mContext, LoginAty.class));
                    return;
                }
                if (hintView.getVisibility() == View.VISIBLE) {
                    ToastUtils.showShort(mContext, getString(R.string.xiaofeishengji));
                    return;
                }
                // Uses a generic title when the shop name is empty, and links to the shop by its
                // id with its avatar as the image.
                ShareDialogFrag fragment = new ShareDialogFrag(
                        TextUtils.isEmpty(shopInfo.getShopName()) ? "分享店铺" : shopInfo.getShopName(),
                        "小店开张了，欢迎来捧场！",
                        "https://www.shop-api.example/api/comm/shopBy?shopId=" + shopInfo.getShopId(),
                        shopInfo.getAvatar());
                fragment.show(getChildFragmentManager(), "");
                break;
            case R.id.iv_mymicro_shop_to_login://登陆

                // This case has no token check. onResume hides the icon once a token exists.
                startActivity(new Intent(mContext, LoginAty.class));
                break;
            default:
                break;

        }
    }

    /**
     * Starts at 0 and is overwritten by the page field of each successful response.
     */
    int currentPage = 0;

    public void loadPage(final int page) {
        String token = UserPrefs.getToken(mContext);
        // Without a token nothing is posted and the login screen opens instead.
        if(TextUtils.isEmpty(token)){
            startActivity(new Intent(mContext, LoginAty.class));
            return;
        }
        Map<String, String> map = new HashMap();
        map.put("token", token);
        // The page is sent as a decimal string, so 2 becomes "2".
        map.put("page", page + "");
        postForm("https://www.shop-api.example/api/shop/mine_home", map, new ResultHandler() {

            @Override
            public void onSuccess(JsonElement json) {
                // A successful response shows the header's info and operation rows and hides
                // hintView, which lets the shop-only click handlers proceed.
                shopInfoLayout.setVisibility(View.VISIBLE);
                operateLayout.setVisibility(View.VISIBLE);
                hintView.setVisibility(View.GONE);
                shopInfo = new Gson().fromJson(json, new TypeToken<MyShopInfo>() {
                }.getType());
                // The page number comes from the response, not from the page argument. A page that
                // is not numeric throws NumberFormatException here. A response for page 0 replaces
                // the list and any other page appends, so page 2 adds its items after those of
                // pages 0 and 1.
                currentPage = Integer.valueOf(shopInfo.getPage());
                // A null list leaves the current rows and currentPage's list untouched; only the
                // header is updated.
                if (shopInfo.getList() != null) {
                    if (currentPage == 0) {
                        products.clear();
                    }
                    products.addAll(shopInfo.getList());
                    productAdapter.notifyDataSetChanged();
                }
                // The avatar is skipped when it is null or ends in "null", which leaves the
                // header's current image in place.
                if (shopInfo.getAvatar() != null && !shopInfo.getAvatar().endsWith("null")) {
                    GlideUtils.loadCircleImage(mContext, shopIconView, shopInfo.getAvatar());
                }
                // Only a null name shows the placeholder; an empty name is shown as it is.
                if (shopInfo.getShopName() == null) {
                    shopNameView.setText("未设置");
                } else {
                    shopNameView.setText(shopInfo.getShopName());
                }
                // Stops whichever indicator is running, whether the load came from
                // pull-to-refresh, load more or onResume.
                if (swipeLoadLayout.isRefreshing()) {
                    swipeLoadLayout.setRefreshing(false);
                }
                if (swipeLoadLayout.isLoadingMore()) {
                    swipeLoadLayout.setLoadingMore(false);
                }
            }

            @Override
            public void onError() {
                super.onError();
                if (swipeLoadLayout.isRefreshing()) {
                    swipeLoadLayout.setRefreshing(false);
                }
                if (swipeLoadLayout.isLoadingMore()) {
                    swipeLoadLayout.setLoadingMore(false);
                }
            }
        });
    }
}
