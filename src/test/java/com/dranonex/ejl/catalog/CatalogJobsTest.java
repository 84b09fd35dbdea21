/*
 * Walks the catalogue screens against the test backend: home page, category grids, keyword search
 * and sort tabs, product detail, flagship stores, shop pages and favourites. Each test opens a
 * screen, taps and reads what is shown through texts and scrollTexts, which count only shown
 * views, so long RecyclerViews are scrolled end to end to gather every row. Backend data in
 * server.state is changed mid-test to prove the screens reload from it, and the asserts check both
 * the screen and that data: favourites, shelf entries, followed shops. The private next takes an
 * already recorded start and fails at once if there is none.
 */
package com.dranonex.ejl.catalog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dranonex.ejl.AppTest;
import com.dranonex.ejl.R;
import com.dranonex.ejl.ui.BrandDtbAty;
import com.dranonex.ejl.ui.FactoryShoppAty;
import com.dranonex.ejl.ui.FlagShopListAty;
import com.dranonex.ejl.ui.FlagshipAty;
import com.dranonex.ejl.ui.GoodsBrandAty;
import com.dranonex.ejl.ui.HomeAty;
import com.dranonex.ejl.ui.IcbaAty;
import com.dranonex.ejl.ui.IndividualMarketAty;
import com.dranonex.ejl.ui.LoginAty;
import com.dranonex.ejl.ui.MyFactoryShopAty;
import com.dranonex.ejl.ui.MyFavoritesAty;
import com.dranonex.ejl.ui.ProductDetailAty;
import com.dranonex.ejl.ui.SearchAty;
import com.dranonex.ejl.ui.SearchResultAty;
import com.dranonex.ejl.ui.frag.ShareDialogFrag;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import shopserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CatalogJobsTest extends AppTest {

    // ---- B1 home page ----

    @Test
    public void homePageShowsCategoriesFlagshipsAndGoods() {
        HomeAty home = open(HomeAty.class, null);
        click(home, R.id.iv_flag_shop_2);
        // The second flagship image on the home page opens shop 3.
        assertEquals(3L, next(home).getLongExtra("shopId", 0));
        RecyclerView rows = home.findViewById(R.id.swipe_target);
        // Category rows and goods share the one swipe_target list, so each scrollTexts pass picks
        // out rows by its own id.
        assertEquals(Arrays.asList("服装鞋包", "数码电器", "食品饮料", "家居生活", "美妆个护"),
                scrollTexts(rows, R.id.tv_item_list_shopcenter_type));
        List<String> goods = scrollTexts(rows, R.id.tv_item_home_goods_name);
        // The first page holds ten goods.
        assertEquals(10, goods.size());
        assertEquals("素颜 补水保湿面膜", goods.get(0));
        AdapterView<?> grid = home.findViewById(R.id.gridview_shoppingcenter);
        // With the seeded data, grid position 1 is product 20, opened in ProductDetailAty.
        grid.performItemClick(null, 1, 1);
        Intent detail = next(home);
        assertEquals(ProductDetailAty.class.getName(), detail.getComponent().getClassName());
        assertEquals(20L, detail.getLongExtra("productId", 0));
    }

    @Test
    public void homeLoadMoreAppendsTheNextPageAndRefreshReplacesTheGoods() {
        HomeAty home = open(HomeAty.class, null);
        RecyclerView rows = home.findViewById(R.id.swipe_target);
        SwipeToLoadLayout swipe = home.findViewById(R.id.swipe_load_layout);

        // Each load-more appends a page: 10, then 20, then 25 goods, so the third page held only
        // five and ended the list.
        swipe.setLoadingMore(true);
        settle();
        List<String> goods = scrollTexts(rows, R.id.tv_item_home_goods_name);
        assertEquals(20, goods.size());
        assertEquals("衣尚 春季新款修身风衣", goods.get(10));
        swipe.setLoadingMore(true);
        settle();
        assertEquals(25, scrollTexts(rows, R.id.tv_item_home_goods_name).size());

        // Giving product 9 the highest sales moves it to the top after a refresh, and the refresh
        // goes back to a single page of ten.
        server.state.products.get(9L).sales = 9000;
        swipe.setRefreshing(true);
        settle();
        goods = scrollTexts(rows, R.id.tv_item_home_goods_name);
        assertEquals(10, goods.size());
        assertEquals("织造 羊绒围巾", goods.get(0));
        // The refreshing flag is off again once the reload has finished.
        assertFalse(swipe.isRefreshing());
    }

    // ---- B2 categories ----

    @Test
    public void categoryGridOpensTheProductsOfACategory() {
        HomeAty home = open(HomeAty.class, null);
        click(home, R.id.tv_home_spfl);
        Activity brands = openNext(home);
        assertTrue(brands instanceof GoodsBrandAty);
        // Five named categories plus a sixth cell with no name.
        assertEquals(Arrays.asList("服装鞋包", "数码电器", "食品饮料", "家居生活", "美妆个护", ""),
                texts(brands, R.id.tv_item_goods_brand_name));
        AdapterView<?> grid = brands.findViewById(R.id.gv_good_brand);
        // Tapping the blank sixth cell starts nothing.
        grid.performItemClick(null, 5, 5);
        assertEquals(null, Shadows.shadowOf(brands).peekNextStartedActivity());

        grid.performItemClick(null, 1, 1);
        // Position 1 opens the result screen for that category, titled with its name and listing
        // only its goods.
        Activity result = openNext(brands);
        assertEquals("数码电器", text(result, R.id.title));
        assertEquals(Arrays.asList("极数 X1 智能手机", "极数 快充数据线", "极数 无线蓝牙鼠标", "极数 机械键盘", "极数 蓝牙耳机"),
                scrollTexts(result.findViewById(R.id.swipe_target), R.id.tv_item_list_search_result_name));
    }

    @Test
    public void parentCategoryShowsItsSubcategoriesWhichOpenTheirProducts() {
        BrandDtbAty sorts = open(BrandDtbAty.class, null);
        // The first parent's children show when the screen opens, before any tap.
        assertEquals(Arrays.asList("女装", "男装", "童装"), texts(sorts, R.id.tv_item_sort_child_name));
        AdapterView<?> parents = sorts.findViewById(R.id.lv_shop_brand_parent);
        parents.performItemClick(null, 1, 1);
        settle();
        // Tapping parent 1 swaps the child grid to its subcategories.
        assertEquals(Arrays.asList("手机", "电脑配件"), texts(sorts, R.id.tv_item_sort_child_name));

        AdapterView<?> children = sorts.findViewById(R.id.gv_shop_brand_child);
        children.performItemClick(null, 1, 1);
        // Child 1 opens the result screen with just that subcategory's goods.
        Activity result = openNext(sorts);
        assertEquals("电脑配件", text(result, R.id.title));
        assertEquals(Arrays.asList("极数 无线蓝牙鼠标", "极数 机械键盘"),
                scrollTexts(result.findViewById(R.id.swipe_target), R.id.tv_item_list_search_result_name));
    }

    // ---- B3 search ----

    @Test
    public void keywordSearchKeepsTheHistoryAndShowsWhatTheBackendFound() {
        SearchAty search = open(SearchAty.class, null);
        // Spaces alone count as an empty search.
        type(search, R.id.edit_goods_search_txt, "  ");
        click(search, R.id.btn_goods_search_ok);
        assertEquals("请输入搜索内容", toast());

        type(search, R.id.edit_goods_search_txt, "蓝牙");
        click(search, R.id.btn_goods_search_ok);
        // The keyword enters the history list before the result screen opens; text1 is the row
        // text of those history items.
        assertEquals(Arrays.asList("蓝牙"), texts(search, android.R.id.text1));
        Activity result = openNext(search);
        assertEquals("蓝牙", text(result, R.id.title));
        RecyclerView list = result.findViewById(R.id.swipe_target);
        assertEquals(Arrays.asList("极数 无线蓝牙鼠标", "极数 蓝牙耳机"), scrollTexts(list, R.id.tv_item_list_search_result_name));

        // A second search from the result screen refills the same list with the new keyword's
        // goods.
        type(result, R.id.edit_search_view_txt, "牛肉");
        click(result, R.id.btn_search_view_ok);
        assertEquals(Arrays.asList("味享 手撕牛肉干"), scrollTexts(list, R.id.tv_item_list_search_result_name));
        // The layout toggle is tapped twice, and the list ends as a grid whose price text keeps
        // the currency sign and spacing shown.
        click(result, R.id.iv_shop_search_result_list);
        click(result, R.id.iv_shop_search_result_list);
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(Arrays.asList("￥  45.00"), scrollTexts(list, R.id.tv_item_list_search_result_price));

        AdapterView<?> history = search.findViewById(R.id.lv_goods_search_history);
        // Tapping a history entry runs that keyword again through keyWords.
        history.performItemClick(null, 0, 0);
        assertEquals("蓝牙", next(search).getStringExtra("keyWords"));
        click(search, R.id.tv_goods_search_clear);
        // Clearing empties the shown history.
        assertEquals(new ArrayList<String>(), texts(search, android.R.id.text1));
    }

    @Test
    public void sortTabsChangeTheOrderTheBackendReturns() {
        // The title and keyWords extras set what the screen shows and searches for.
        SearchResultAty result = open(SearchResultAty.class,
                new Intent().putExtra("title", "衣尚").putExtra("keyWords", "衣尚"));
        RecyclerView list = result.findViewById(R.id.swipe_target);
        assertEquals(Arrays.asList("衣尚 春季新款修身风衣", "衣尚 真丝印花连衣裙", "衣尚 男士商务衬衫", "衣尚 纯棉休闲T恤",
                "衣尚 男士休闲夹克", "衣尚 高腰阔腿裤"), scrollTexts(list, R.id.tv_item_list_search_result_name));
        // Each sort tab reloads the same six goods in a new order: price first, then sales.
        click(result, R.id.rb_search_result_price);
        assertEquals(Arrays.asList("衣尚 纯棉休闲T恤", "衣尚 高腰阔腿裤", "衣尚 男士商务衬衫", "衣尚 男士休闲夹克",
                "衣尚 春季新款修身风衣", "衣尚 真丝印花连衣裙"), scrollTexts(list, R.id.tv_item_list_search_result_name));
        click(result, R.id.rb_search_result_sellnum);
        assertEquals(Arrays.asList("衣尚 纯棉休闲T恤", "衣尚 男士商务衬衫", "衣尚 春季新款修身风衣", "衣尚 高腰阔腿裤",
                "衣尚 真丝印花连衣裙", "衣尚 男士休闲夹克"), scrollTexts(list, R.id.tv_item_list_search_result_name));
    }

    @Test
    public void searchLoadMoreAppendsTheNextPageAndRefreshReplacesTheList() {
        SearchResultAty result = open(SearchResultAty.class,
                new Intent().putExtra("title", "服装鞋包").putExtra("big", true).putExtra("categoryId", 1));
        RecyclerView list = result.findViewById(R.id.swipe_target);
        SwipeToLoadLayout swipe = result.findViewById(R.id.swipe_load_layout);
        assertEquals(10, scrollTexts(list, R.id.tv_item_list_search_result_name).size());
        swipe.setLoadingMore(true);
        settle();
        List<String> names = scrollTexts(list, R.id.tv_item_list_search_result_name);
        assertEquals(13, names.size());
        assertEquals("童趣 儿童运动鞋", names.get(12));

        // Taking product 13 off sale leaves 12; the refresh goes back to the first ten and
        // load-more adds only the remaining two, so goods off sale are left out.
        server.state.products.get(13L).onSale = false;
        swipe.setRefreshing(true);
        settle();
        assertEquals(10, scrollTexts(list, R.id.tv_item_list_search_result_name).size());
        swipe.setLoadingMore(true);
        settle();
        assertEquals(12, scrollTexts(list, R.id.tv_item_list_search_result_name).size());
    }

    @Test
    public void recommendedUpgradeProductsNeedALogin() {
        Intent recommend = new Intent().putExtra("isTuijian", true).putExtra("title", "推荐购买");
        // A guest opening the isTuijian list is sent to login, and the screen finishes itself.
        SearchResultAty guest = open(SearchResultAty.class, recommend);
        assertTrue(guest.isFinishing());
        assertEquals(LoginAty.class.getName(), next(guest).getComponent().getClassName());

        signIn();
        // Once signed in, the same intent lists three goods.
        SearchResultAty result = open(SearchResultAty.class, recommend);
        assertEquals(Arrays.asList("极数 蓝牙耳机", "味享 坚果礼盒", "安居 不粘炒锅"),
                scrollTexts(result.findViewById(R.id.swipe_target), R.id.tv_item_list_search_result_name));
    }

    // ---- B4 product detail ----

    @Test
    public void productDetailFavouritesAndShelvesTheProduct() {
        ProductDetailAty guest = open(ProductDetailAty.class, product(4, 1));
        assertEquals("衣尚 纯棉休闲T恤", text(guest, R.id.iv_shop_product_title));
        assertEquals("￥69.00", text(guest, R.id.product_price_shop_acivity));
        // Favouriting as a guest only toasts and changes nothing.
        click(guest, R.id.lv_botton_collect);
        assertEquals("请登录", toast());

        signIn();
        State.User demo = server.state.users.get(1L);
        ProductDetailAty detail = open(ProductDetailAty.class, product(4, 1));
        // The button text comes from the backend's favourite state, loaded with the page.
        assertEquals("收藏", text(detail, R.id.lv_botton_collect));
        click(detail, R.id.lv_botton_collect);
        assertEquals("收藏成功", toast());
        assertEquals("已收藏", text(detail, R.id.lv_botton_collect));
        assertTrue(demo.favorites.contains(4L));
        // Adding a favourite needs no confirmation, but removing one does.
        click(detail, R.id.lv_botton_collect);
        confirm();
        assertEquals("取消成功", toast());
        assertFalse(demo.favorites.contains(4L));

        // Shelving and taking down both need confirmation; shelf() checks that shop 10 holds a
        // selling entry for product 4.
        click(detail, R.id.lv_botton_up);
        confirm();
        assertEquals("上架成功", toast());
        assertEquals("下架", text(detail, R.id.lv_botton_up));
        assertTrue(shelf(server.state.shops.get(10L), 4L));
        click(detail, R.id.lv_botton_up);
        confirm();
        assertEquals("已下架该商品", toast());
        assertFalse(shelf(server.state.shops.get(10L), 4L));
    }

    @Test
    public void productDetailSharesAndOpensItsShop() {
        signIn();
        ProductDetailAty detail = open(ProductDetailAty.class, product(8, 8327));
        click(detail, R.id.iv_go_share);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // shareLink reads the link the share fragment was given, which carries the productId.
        assertEquals("https://www.shop.example/api/comm/productBy?productId=8", shareLink(detail));
        // The qq target ends with the cancelled toast here.
        share.findViewById(R.id.qq).performClick();
        assertEquals("已取消", toast());

        click(detail, R.id.btn_shop_product_shop_into);
        // Entering the shop closes the detail screen and opens MyFactoryShopAty for shop 8327.
        assertTrue(detail.isFinishing());
        Activity shop = openNext(detail);
        assertTrue(shop instanceof MyFactoryShopAty);
        assertEquals("店铺名称：织造工厂店", text(shop, R.id.shop_name));

        ProductDetailAty flagship = open(ProductDetailAty.class, product(5, 2));
        // Product 5 of shop 2 shows the flagship block, whose link carries shopId 2.
        assertEquals(View.VISIBLE, flagship.findViewById(R.id.include_shop_info_flagship).getVisibility());
        click(flagship, R.id.tv_shop_flagshop_into);
        assertEquals(2L, next(flagship).getLongExtra("shopId", 0));
    }

    @Test
    public void aGuestWhoEntersAShopIsSentToLogIn() {
        ProductDetailAty detail = open(ProductDetailAty.class, product(8, 8327));
        click(detail, R.id.btn_shop_product_shop_into);
        Activity shop = openNext(detail);
        // The shop screen opens for a guest and then itself starts LoginAty with the login-error
        // toast.
        assertEquals(LoginAty.class.getName(), next(shop).getComponent().getClassName());
        assertEquals("登陆异常，请重新登陆", toast());
    }

    // ---- B5 flagship stores ----

    @Test
    public void categoryRowOpensItsAdsAndItsFlagshipStores() {
        HomeAty home = open(HomeAty.class, null);
        RecyclerView rows = home.findViewById(R.id.swipe_target);
        // Scrolling to position 1 brings a category row's views on screen, so click can find its
        // ads and its more link.
        rows.scrollToPosition(1);
        settle();
        click(home, R.id.iv_item_list_shopcenter_ad_left);
        // The left ad opens product 1 and the top ad opens FlagshipAty.
        assertEquals(1L, next(home).getLongExtra("productId", 0));
        click(home, R.id.iv_item_list_shopcenter_ad_top);
        assertEquals(FlagshipAty.class.getName(), next(home).getComponent().getClassName());
        click(home, R.id.tv_item_list_shopcenter_more);
        Activity stores = openNext(home);
        assertTrue(stores instanceof FlagShopListAty);
        assertEquals("服装鞋包", text(stores, R.id.tv_flag_shop_list_title));
        RecyclerView list = stores.findViewById(R.id.swipe_target);
        // Commission shows as a min～max range and selling counts as plain numbers, one per store.
        assertEquals(Arrays.asList("7.00～70.00", "6.00～15.00"), scrollTexts(list, R.id.tv_list_flag_shop_commission));
        assertEquals(Arrays.asList("2320", "940"), scrollTexts(list, R.id.tv_list_flag_shop_sellingnum));
        AdapterView<?> head = stores.findViewById(R.id.gv_flag_shop_head);
        assertEquals(2, head.getCount());
        // Adapter position 2 opens shop 2.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2L, next(stores).getLongExtra("shopId", 0));
    }

    @Test
    public void flagshipStoreShowsItsGoodsSearchesFiltersAndFollows() {
        FlagshipAty store = open(FlagshipAty.class, new Intent().putExtra("shopId", 1L));
        assertEquals("衣尚旗舰店", text(store, R.id.tv_flagship_shop_name));
        // The follower count and its label share one text, split by a line break.
        assertEquals("1281人\n已关注", text(store, R.id.tv_flagship_shop_follow_info));
        assertEquals(2, ((AdapterView<?>) store.findViewById(R.id.lv_flagship_adlist)).getCount());
        assertEquals("衣尚 纯棉休闲T恤", texts(store, R.id.tv_item_flagship_good_title).get(0));

        // The all-goods tab hides the ad list and shows the full goods list in another order.
        click(store, R.id.tv_home_qbsp);
        assertEquals(View.GONE, store.findViewById(R.id.lv_flagship_adlist).getVisibility());
        assertEquals("衣尚 春季新款修身风衣", texts(store, R.id.tv_item_flagship_good_title).get(0));
        EditText search = store.findViewById(R.id.rtv_flagship_search);
        search.setText("衬衫");
        // IME_ACTION_SEND on the search box runs the in-store search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
        assertEquals(Arrays.asList("衣尚 男士商务衬衫"), texts(store, R.id.tv_item_flagship_good_title));
        ((SwipeToLoadLayout) store.findViewById(R.id.swipe_load_layout)).setRefreshing(true);
        settle();
        assertEquals("", search.getText().toString());
        assertEquals(6, texts(store, R.id.tv_item_flagship_good_title).size());

        search.setText("");
        click(store, R.id.tv_home_spfl);
        // The category tab opens a dialog; item 0 narrows the goods to three.
        dialog().getListView().performItemClick(null, 0, 0);
        settle();
        assertEquals(Arrays.asList("衣尚 春季新款修身风衣", "衣尚 真丝印花连衣裙", "衣尚 高腰阔腿裤"),
                texts(store, R.id.tv_item_flagship_good_title));

        // Following as a guest only toasts.
        click(store, R.id.rtv_flagship_shop_follow);
        assertEquals("请登录", toast());
        signIn();
        FlagshipAty other = open(FlagshipAty.class, new Intent().putExtra("shopId", 5L));
        assertEquals("关注", text(other, R.id.rtv_flagship_shop_follow));
        click(other, R.id.rtv_flagship_shop_follow);
        assertEquals("关注成功", toast());
        assertEquals("已关注", text(other, R.id.rtv_flagship_shop_follow));
        assertTrue(server.state.users.get(1L).favoriteShops.contains(5L));
        // Unlike removing a favourite product, unfollowing needs no confirmation; the shop leaves
        // favoriteShops at once.
        click(other, R.id.rtv_flagship_shop_follow);
        assertEquals("取消成功", toast());
        assertFalse(server.state.users.get(1L).favoriteShops.contains(5L));
        click(other, R.id.iv_go_share);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The share link carries the shopId.
        assertEquals("https://www.mall.example/api/comm/shopBy?shopId=5", shareLink(other));
        // With products 22 and 23 off sale, shop 5 offers no categories, so the tab toasts instead
        // of opening a dialog.
        server.state.products.get(22L).onSale = false;
        server.state.products.get(23L).onSale = false;
        click(other, R.id.tv_home_spfl);
        assertEquals("暂无分类", toast());
    }

    @Test
    public void qualificationPageShowsTheStoreCredentials() {
        signIn();
        FlagshipAty store = open(FlagshipAty.class, new Intent().putExtra("shopId", 3L));
        click(store, R.id.tv_home_ppzz);
        Activity icba = openNext(store);
        assertTrue(icba instanceof IcbaAty);
        // Brand, address and phone share one text, split by line breaks.
        assertEquals("品牌名称：极数旗舰店\n商家地址：广东深圳南山区科技园1栋\n厂家电话：0755-88880003",
                text(icba, R.id.tv_icba_shop_info));
        assertEquals(View.VISIBLE, icba.findViewById(R.id.rl_icba_credentials).getVisibility());
        // The credentials block is shown with two entries.
        assertEquals(2, ((AdapterView<?>) icba.findViewById(R.id.lv_icba_list)).getCount());
    }

    @Test
    public void tapsBeforeAPageHasLoadedDoNothing() {
        signIn();
        ProductDetailAty detail;
        synchronized (server.state) { // the backend answers only after this block
            detail = Robolectric.buildActivity(ProductDetailAty.class, product(4, 1)).setup().get();
            // This tap lands before the product has loaded and must be ignored; afterwards the
            // page still loads normally.
            detail.findViewById(R.id.lv_botton_kefu).performClick();
        }
        settle();
        assertEquals("衣尚 纯棉休闲T恤", text(detail, R.id.iv_shop_product_title));

        // With shopId 999 the store never loads; the share tap neither throws nor closes the
        // screen.
        FlagshipAty missing = open(FlagshipAty.class, new Intent().putExtra("shopId", 999L));
        click(missing, R.id.iv_go_share);
        assertFalse(missing.isFinishing());
    }

    // ---- B6 shop pages ----

    @Test
    public void shopPageShowsItsGoodsAndIsFavourited() {
        signIn();
        // Here shopId is passed as a String, unlike the long extras used elsewhere.
        MyFactoryShopAty shop = open(MyFactoryShopAty.class, new Intent().putExtra("shopId", "1"));
        assertEquals("手机号码：0512-66660001", text(shop, R.id.shop_phone));
        // The first grid is hidden and the shop's goods show in the second.
        assertEquals(View.GONE, shop.findViewById(R.id.lv_myGrid_1).getVisibility());
        assertEquals(Arrays.asList("衣尚 纯棉休闲T恤"), texts(shop.findViewById(R.id.myGridview2), R.id.item_iv_left_name));

        ProductDetailAty detail = open(ProductDetailAty.class, product(8, 8327));
        // title_right opens FactoryShoppAty for the product's shop.
        click(detail, R.id.title_right);
        Activity factory = openNext(detail);
        assertTrue(factory instanceof FactoryShoppAty);
        assertEquals("织造的店铺", text(factory, R.id.tv_flagshishop_title));
        assertEquals(Arrays.asList("织造 羊绒围巾", "织造 羊毛针织开衫", "织造 针织半身裙"), texts(factory, R.id.item_iv_left_name));
        // Collecting a shop adds it to favoriteShops, not to the product favourites.
        click(factory, R.id.iv_collect);
        assertEquals("收藏成功", toast());
        assertTrue(server.state.users.get(1L).favoriteShops.contains(8327L));

        ((ViewGroup) factory.findViewById(R.id.gridViewForScrollView1)).getChildAt(0).performClick();
        Intent opened = next(factory);
        assertEquals(9L, opened.getLongExtra("productId", 0));
        assertEquals(8327L, opened.getLongExtra("shopId", 0));
    }

    @Test
    public void aShopPageKeepsItsShopAndShowsTheListPriceOfAnUndiscountedProduct() {
        signIn();
        // A discountPrice of 0 means no discount, so the list price of 99.00 is shown instead.
        server.state.products.get(4L).discountPrice = 0;
        MyFactoryShopAty first = open(MyFactoryShopAty.class, new Intent().putExtra("shopId", "1"));
        assertEquals(Arrays.asList("￥99.00"), texts(first.findViewById(R.id.myGridview2), R.id.item_iv_left_price));
        // A second shop screen opens for another shop; refreshing the first must still reload shop
        // 1, so each screen keeps its own shop.
        open(MyFactoryShopAty.class, new Intent().putExtra("shopId", "8327"));
        ((SwipeToLoadLayout) first.findViewById(R.id.swipe_load_layout)).setRefreshing(true);
        settle();
        assertEquals("店铺名称：衣尚旗舰店", text(first, R.id.shop_name));
        assertEquals(Arrays.asList("衣尚 纯棉休闲T恤"), texts(first.findViewById(R.id.myGridview2), R.id.item_iv_left_name));
        // Product detail shows the same list price.
        assertEquals("￥99.00", text(open(ProductDetailAty.class, product(4, 1)), R.id.product_price_shop_acivity));
    }

    @Test
    public void personalMarketListsPersonalShops() {
        HomeAty home = open(HomeAty.class, null);
        // The personal-market entry only toasts for a guest.
        click(home, R.id.tv_home_grjs);
        assertEquals("请登录", toast());
        signIn();
        click(home, R.id.tv_home_grjs);
        Activity market = openNext(home);
        assertTrue(market instanceof IndividualMarketAty);
        RecyclerView list = market.findViewById(R.id.swipe_target);
        assertEquals(Arrays.asList("演示小店", "李四的小店"), scrollTexts(list, R.id.item_iv_shop_name));
        // The goto button in row 1 opens that shop's page.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_iv_im_goto).performClick();
        Activity shop = openNext(market);
        assertEquals("店铺名称：李四的小店", text(shop, R.id.shop_name));
    }

    // ---- B7 favourites ----

    @Test
    public void favouritesListEditsSelectsAllAndRemoves() {
        MyFavoritesAty guest = open(MyFavoritesAty.class, null);
        assertEquals("请登录", toast());
        // A guest is told to log in and sent to LoginAty.
        assertEquals(LoginAty.class.getName(), next(guest).getComponent().getClassName());

        signIn();
        MyFavoritesAty favs = open(MyFavoritesAty.class, null);
        assertEquals(Arrays.asList("极数 无线蓝牙鼠标", "衣尚 男士商务衬衫"), texts(favs, R.id.tv_favorite_product_title));
        AdapterView<?> items = favs.findViewById(R.id.lv_favorite_group_listView);
        // Row 1 opens product 3.
        items.performItemClick(null, 1, 1);
        assertEquals(3L, next(favs).getLongExtra("productId", 0));

        // Edit mode relabels its button and shows the bottom bar.
        click(favs, R.id.tv_my_favorites_edit);
        assertEquals("取消", text(favs, R.id.tv_my_favorites_edit));
        assertEquals(View.VISIBLE, favs.findViewById(R.id.ll_my_favorites_bottom).getVisibility());
        // Select all plus remove empties the backend list; the screen then shows its empty view,
        // hides the bar and leaves edit mode.
        click(favs, R.id.cbox_my_favorites_check_all);
        click(favs, R.id.btn_my_favorites_remove);
        assertTrue(server.state.users.get(1L).favorites.isEmpty());
        assertEquals(new ArrayList<String>(), texts(favs, R.id.tv_favorite_product_title));
        assertEquals(View.VISIBLE, favs.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(View.GONE, favs.findViewById(R.id.ll_my_favorites_bottom).getVisibility());
        assertEquals("编辑", text(favs, R.id.tv_my_favorites_edit));
        click(favs, R.id.tv_my_favorites_edit);
        // Editing with nothing left only toasts.
        assertEquals("没有可编辑的内容!", toast());
    }

    @Test
    public void aFavouriteShowsInTheListAndRemovingItTakesItOut() {
        signIn();
        ProductDetailAty detail = open(ProductDetailAty.class, product(20, 4));
        // Product 20 becomes a favourite and is listed first.
        click(detail, R.id.lv_botton_collect);
        MyFavoritesAty favs = open(MyFavoritesAty.class, null);
        assertEquals(Arrays.asList("味享 手撕牛肉干", "极数 无线蓝牙鼠标", "衣尚 男士商务衬衫"),
                texts(favs, R.id.tv_favorite_product_title));

        click(favs, R.id.tv_my_favorites_edit);
        // views collects the checkboxes in layout order, so index 0 is the top row, product 20.
        List<View> boxes = views(favs.getWindow().getDecorView(), R.id.cbox_favorite_product_select);
        boxes.get(0).performClick();
        click(favs, R.id.btn_my_favorites_remove);
        assertEquals(Arrays.asList("极数 无线蓝牙鼠标", "衣尚 男士商务衬衫"), texts(favs, R.id.tv_favorite_product_title));
        // The backend keeps the remaining ids in the order 3, 16.
        assertEquals(Arrays.asList(3L, 16L), server.state.users.get(1L).favorites);
    }

    // ---- helpers ----

    private static Intent product(long productId, long shopId) {
        return new Intent().putExtra("productId", productId).putExtra("shopId", shopId);
    }

    private static boolean shelf(State.Shop shop, long productId) {
        // Only selling entries count, so an entry that is kept but taken down reads as off the
        // shelf.
        for (State.ShelfEntry e : shop.shelf) {
            if (e.productId == productId && e.selling) {
                return true;
            }
        }
        return false;
    }

    private static Intent next(Activity from) {
        // Takes whatever start is already recorded, without waiting, and fails at once if there is
        // none.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertTrue("no screen was started", next != null);
        return next;
    }

    /** The link the screen's share dialog was opened with. */
    private static String shareLink(AppCompatActivity screen) {
        try {
            // turnUrl is private, so it is read by reflection from the fragment under the empty
            // tag; a missing field surfaces as an AssertionError.
            Field link = ShareDialogFrag.class.getDeclaredField("turnUrl");
            link.setAccessible(true);
            return (String) link.get(screen.getSupportFragmentManager().findFragmentByTag(""));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the dialog's confirm button (DialogUtils puts it on the negative side). */
    private void confirm() {
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Letting pending work settle after the tap puts the confirmed action's result in place
        // before the test asserts on it.
        settle();
    }

    private static List<String> texts(Activity activity, int id) {
        return texts(activity.getWindow().getDecorView(), id);
    }

    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        for (View v : views(root, id)) {
            // The cast assumes every view with this id is a TextView.
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** The shown views with the id, in layout order. */
    private static List<View> views(View v, int id) {
        List<View> out = new ArrayList<>();
        // isShown leaves out views that are hidden or sit in a hidden parent, so rows that are
        // gone or off screen are not counted.
        if (v.getId() == id && v.isShown()) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) v).getChildAt(i), id));
            }
        }
        return out;
    }

    /** Scrolls the list from its top to its end, as a user would, collecting the texts shown with the id. */
    private List<String> scrollTexts(RecyclerView list, int id) {
        // A LinkedHashSet drops rows seen in two overlapping passes and keeps first-seen order, so
        // equal texts count once.
        Set<String> seen = new LinkedHashSet<>();
        list.scrollToPosition(0);
        settle();
        seen.addAll(texts(list, id));
        // canScrollVertically(1) turns false at the bottom, which ends the loop.
        while (list.canScrollVertically(1)) {
            // Half-height steps overlap consecutive passes, so no row can be skipped between two
            // reads.
            list.scrollBy(0, list.getHeight() / 2);
            seen.addAll(texts(list, id));
        }
        return new ArrayList<>(seen);
    }
}
