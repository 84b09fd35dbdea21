/*
 * Drives HomeAty's shop tab and the screens it opens (goods management, shop settings, address
 * entry) through Robolectric, and checks both what the UI shows and what the inherited server
 * field's state holds afterwards. Each test calls signIn, or deliberately skips it, and then
 * reaches a screen through the same taps a user makes. Rows are read through item and titles,
 * which force a tall layout so that every row exists as a view. The home field is set by shopTab
 * and read by started. Shop 10 is the fixture shop that demoShop returns, and several tests change
 * it or its shelf before opening a screen.
 */
package com.dranonex.ejl.myshop;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TimePicker;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dranonex.ejl.AppTest;
import com.dranonex.ejl.R;
import com.dranonex.ejl.ui.AddressAddAty;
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
import com.dranonex.ejl.ui.frag.ShareDialogFrag;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;
import shopserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MyShopJobsTest extends AppTest {

    /**
     * Set only by shopTab and read by started, so shopTab must run before started. Calling shopTab
     * again replaces it with a fresh HomeAty that reloads from the server.
     */
    private HomeAty home;

    /** Opens HomeAty on its 店铺 tab and returns the tab's view. */
    private View shopTab() {
        // The extra tab=1 selects the shop tab at launch. The fragment is then found by tag, and a
        // tag that does not match makes getView fail with a NullPointerException.
        home = open(HomeAty.class, new Intent(RuntimeEnvironment.getApplication(), HomeAty.class).putExtra("tab", 1));
        return home.getSupportFragmentManager().findFragmentByTag("店铺").getView();
    }

    /** Lays a list out tall enough for every row and returns the row at pos (the shop's header is row 0). */
    private View item(View root, int pos) {
        // Both screens use the id swipe_target. The shop tab's list is a RecyclerView whose
        // adapter position 0 is the header, while the goods screen's list is a ListView with no
        // header, so pos counts differently on each screen.
        View list = root.findViewById(R.id.swipe_target);
        // A fixed 480 by 6000 pixel layout makes the list build a view for every row that fits.
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, and the
        // chained itemView would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 6000);
        // For a ListView, getChildAt counts laid-out children from the first visible row, so it
        // matches pos only while the list's first visible position is 0.
        return list instanceof RecyclerView ? ((RecyclerView) list).findViewHolderForAdapterPosition(pos).itemView
                : ((ListView) list).getChildAt(pos);
    }

    private List<String> titles(View root) {
        View list = root.findViewById(R.id.swipe_target);
        // Starts at 1 on the RecyclerView to skip the header. With the seven fixture products, the
        // shop tab's loop reads positions 1 through 7, and each row's title comes from the id that
        // screen's row layout uses.
        int first = list instanceof RecyclerView ? 1 : 0;
        int count = list instanceof RecyclerView ? ((RecyclerView) list).getAdapter().getItemCount()
                : ((ListView) list).getAdapter().getCount();
        List<String> out = new ArrayList<>();
        for (int i = first; i < count; i++) {
            out.add(text(item(root, i), list instanceof RecyclerView ? R.id.tv_title_microshop_item
                    : R.id.tv_item_list_mymicroshop_myshop_name));
        }
        return out;
    }

    /**
     * Depth-first search that checks the node itself before its children in index order and
     * returns the first match, or null if none is found. Views that are not ViewGroups skip the
     * loop.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Picks a filter from MyGoodsAty's title popup, found among the windows on screen. */
    @SuppressWarnings("unchecked")
    private void pickFilter(MyGoodsAty goods, String title) throws Exception {
        // The title tap opens a popup in its own window, outside the activity's view tree. Its
        // views are reached through WindowManagerGlobal's private mViews list by reflection, and
        // the newest window is taken to be the popup.
        click(goods, R.id.tv_mymicroshop_mygoods_title_right);
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> windows = (List<View>) views.get(global);
        ListView menu = find(windows.get(windows.size() - 1), ListView.class);
        // Clicks every entry whose text equals title. There is no break, so duplicate labels would
        // each be clicked, and an unmatched title clicks nothing.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (menu.getAdapter().getItem(i).toString().equals(title)) {
                menu.performItemClick(null, i, i);
            }
        }
        settle();
    }

    /**
     * Shop 10 is the shop the signed-in fixture user owns, and its id appears as "10" in the
     * shopId extras that the menu test checks.
     */
    private State.Shop demoShop() {
        return server.state.shops.get(10L);
    }

    /**
     * Expected titles are read from the fixture data by product id rather than written out, so the
     * assertions follow whatever the fixture holds.
     */
    private String title(long productId) {
        return server.state.products.get(productId).title;
    }

    /** The intent HomeAty started last, checked to open the given screen. */
    private Intent started(Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so each call to started checks the
        // next launch in order. A null result makes getComponent throw.
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    // ---- F1 shop home ----

    @Test
    public void shopHomeShowsTheShopAndPutsProductsOffAndOnTheShelf() {
        // Row 1 is product 30, the first shelf entry. It starts out selling, so tapping its button
        // twice turns shelf.get(0).selling off and then back on, and the button label flips each
        // time.
        signIn();
        View tab = shopTab();
        assertEquals("演示小店", text(tab, R.id.tv_shopname_mymicroshop));
        assertEquals(View.GONE, tab.findViewById(R.id.tv_shop_hint).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.iv_mymicro_shop_to_login).getVisibility());
        // This is shop 10's shelf order, with product 3 last. Rows 1 through 7 show these seven
        // titles in turn.
        assertEquals(List.of(title(30), title(31), title(1), title(14), title(19), title(582), title(3)), titles(tab));
        assertEquals("自营商品", text(item(tab, 1), R.id.tv_title_microshop_type));
        assertEquals("品牌分销", text(item(tab, 3), R.id.tv_title_microshop_type));
        assertEquals("下架", text(item(tab, 1), R.id.tv_item_down));

        item(tab, 1).findViewById(R.id.lv_item_down).performClick();
        settle();
        assertEquals("下架成功", toast());
        assertEquals("上架", text(item(tab, 1), R.id.tv_item_down));
        assertFalse(demoShop().shelf.get(0).selling);

        item(tab, 1).findViewById(R.id.lv_item_down).performClick();
        settle();
        assertEquals("上架成功", toast());
        assertEquals("下架", text(item(tab, 1), R.id.tv_item_down));
        assertTrue(demoShop().shelf.get(0).selling);

        // The share dialog is added to the shop fragment's child fragment manager with an empty
        // tag, which is why the lookup uses "".
        item(tab, 2).findViewById(R.id.lv_item_share).performClick();
        settle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("店铺").getChildFragmentManager()
                .findFragmentByTag("") instanceof ShareDialogFrag);
    }

    @Test
    public void shopHomeListScrollsWhileARefreshIsPending() {
        signIn();
        View tab = shopTab();
        // A 400 pixel viewport scrolled by 3000 pixels while a refresh is pending. titles lays the
        // list out again at 6000 pixels before counting, so the assertion checks only that the row
        // count stays 7.
        RecyclerView list = tab.findViewById(R.id.swipe_target);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
        ((SwipeToLoadLayout) tab.findViewById(R.id.swipe_load_layout)).setRefreshing(true);
        list.scrollBy(0, 3000);
        settle();
        assertEquals(7, titles(tab).size());
    }

    @Test
    public void shopHomeMenuOpensTheShopScreens() {
        signIn();
        View tab = shopTab();
        // Each tap is followed by started, which consumes that intent, so the checks stay in tap
        // order and cannot see an earlier launch.
        tab.findViewById(R.id.lv_shop_pro).performClick();
        assertEquals("10", started(MyGoodsAty.class).getStringExtra("shopId"));
        tab.findViewById(R.id.iv_shopicon_mymicroshop).performClick();
        assertEquals("10", started(MyFactoryShopAty.class).getStringExtra("shopId"));
        // Row 2 is product 31, and the detail intent carries it as a long extra together with shop
        // 10.
        item(tab, 2).performClick();
        Intent detail = started(ProductDetailAty.class);
        assertEquals(31L, detail.getLongExtra("productId", 0));
        assertEquals(10L, detail.getLongExtra("shopId", 0));
        tab.findViewById(R.id.lv_shop_setting).performClick();
        started(MyMicroSettingAty.class);
        tab.findViewById(R.id.lv_shop_banch).performClick();
        started(BanchShopAty.class);
        tab.findViewById(R.id.lv_shop_o2o).performClick();
        started(O2oPayListAty.class);

        tab.findViewById(R.id.lv_shop_share).performClick();
        settle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("店铺").getChildFragmentManager()
                .findFragmentByTag("") instanceof ShareDialogFrag);

        // The add button opens a two-option dialog. Option 2 launches BrandCopnAty, while option 1
        // starts no activity and instead switches HomeAty's TabHost to tab 0.
        tab.findViewById(R.id.lv_shop_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rl_2).performClick();
        started(BrandCopnAty.class);
        tab.findViewById(R.id.lv_shop_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rl_1).performClick();
        settle();
        assertEquals(0, ((TabHost) home.findViewById(android.R.id.tabhost)).getCurrentTab());
    }

    // ---- F2 goods management ----

    @Test
    public void goodsManagementFiltersSearchesAndShelvesSelectedGoods() throws Exception {
        signIn();
        shopTab().findViewById(R.id.lv_shop_pro).performClick();
        // The goods screen's list is a ListView, so titles reads it from position 0 and all seven
        // shelf products count.
        MyGoodsAty goods = (MyGoodsAty) openNext(home);
        View root = goods.getWindow().getDecorView();
        assertEquals(7, titles(root).size());

        // The self-run filter keeps only products 30 and 31, the same two rows that carry the
        // self-run type label on the shop tab.
        pickFilter(goods, "自营商品");
        assertEquals("自营商品", text(goods, R.id.tv_mymicroshop_mygoods_title_right));
        assertEquals(List.of(title(30), title(31)), titles(root));
        pickFilter(goods, "全部商品");
        // The filter is reset to all goods first, so the keyword search runs over the whole shelf
        // and returns products 1 and 3 only.
        type(goods, R.id.edit_mymicroshop_mygoods_search, "衣尚");
        click(goods, R.id.btn_mymicroshop_mygoods_search);
        assertEquals(List.of(title(1), title(3)), titles(root));

        click(goods, R.id.tv_mymicroshop_mygoods_manager);
        assertEquals("取消", text(goods, R.id.tv_mymicroshop_mygoods_title_right));
        assertEquals(View.VISIBLE, item(root, 0).findViewById(R.id.cbox_item_list_mymicroshop_myshop).getVisibility());
        click(goods, R.id.rlbtn_mymicroshop_mygoods_checkall);
        click(goods, R.id.rlbtn_mymicroshop_mygoods_undercarriage);
        assertEquals("下架成功", toast());
        // Only the two searched products went off the shelf, and every other entry is still
        // selling, so check-all selected just the rows on screen.
        for (State.ShelfEntry e : demoShop().shelf) {
            assertEquals(e.productId != 1 && e.productId != 3, e.selling);
        }
        click(goods, R.id.rlbtn_mymicroshop_mygoods_grounding);
        assertEquals("上架成功", toast());
        for (State.ShelfEntry e : demoShop().shelf) {
            assertTrue(e.selling);
        }

        // In manage mode the title button reads cancel. Tapping it leaves manage mode, restores
        // the filter label and hides the row checkboxes.
        click(goods, R.id.tv_mymicroshop_mygoods_title_right);
        assertEquals("全部商品", text(goods, R.id.tv_mymicroshop_mygoods_title_right));
        assertEquals(View.GONE, item(root, 0).findViewById(R.id.cbox_item_list_mymicroshop_myshop).getVisibility());
        item(root, 1).findViewById(R.id.tv_myproduct_toTop).performClick();
        settle();
        assertEquals("操作成功!", toast());
        // Pinning row 1 (product 3) moves its shelf entry to index 0, and the list redraws as
        // product 3 then product 1.
        assertEquals(3L, demoShop().shelf.get(0).productId);
        assertEquals(List.of(title(3), title(1)), titles(root));

        click(goods, R.id.tv_mymicroshop_mygoods_share);
        assertTrue(goods.getSupportFragmentManager().findFragmentByTag("") instanceof ShareDialogFrag);
    }

    @Test
    public void goodsListRefreshesAndStaysOpenWhenTheBackendIsOutOfReach() {
        signIn();
        shopTab().findViewById(R.id.lv_shop_pro).performClick();
        MyGoodsAty goods = (MyGoodsAty) openNext(home);
        View root = goods.getWindow().getDecorView();
        SwipeToLoadLayout swipe = goods.findViewById(R.id.swipe_load_layout);
        ListView list = goods.findViewById(R.id.swipe_target);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);
        swipe.setRefreshing(true);
        list.scrollListBy(3000);
        settle();
        // After the scroll, the refresh has ended and the row count is still 7.
        assertFalse(swipe.isRefreshing());
        assertEquals(7, titles(root).size());

        // The server is started and stopped at once, so its base URL has nothing behind it. The
        // ejl.api.base property then points the app there, and the next load-more request fails.
        ShopServer gone = ShopServer.start(0);
        gone.stop();
        System.setProperty("ejl.api.base", gone.baseUrl());
        swipe.setLoadingMore(true);
        // The loading flag must clear even though the request fails, and the screen must stay open
        // with its seven rows.
        waitFor(() -> !swipe.isLoadingMore());
        assertFalse(goods.isFinishing());
        assertEquals(7, titles(root).size());
    }

    // ---- F3 shop settings ----

    private MyMicroSettingAty openSettings() {
        // Opens settings from a freshly opened shop tab, so home is replaced and started
        // afterwards refers to this HomeAty.
        shopTab().findViewById(R.id.lv_shop_setting).performClick();
        return (MyMicroSettingAty) openNext(home);
    }

    @Test
    public void shopSettingsLoadAndSaveNameWechatPhoneAndCloseTime() {
        signIn();
        MyMicroSettingAty settings = openSettings();
        // These values are shop 10's stored settings. closeminute counts seconds: 7200 / 3600 = 2
        // hours with 0 left over shows as 2时0分, and the save below keeps 7200 because the time was
        // not touched.
        assertEquals("演示小店", text(settings, R.id.ed_microsetting_name));
        assertEquals("wx_shop10", text(settings, R.id.ed_microsetting_weixin));
        assertEquals("13800000000", text(settings, R.id.ed_microsetting_customer_service));
        assertEquals("已填写", text(settings, R.id.tv_address));
        assertEquals("已上传", text(settings, R.id.tv_bg));
        assertEquals("2时0分", text(settings, R.id.tv_time));

        type(settings, R.id.ed_microsetting_name, "张三的杂货铺");
        type(settings, R.id.ed_microsetting_weixin, "wx_zhang");
        type(settings, R.id.ed_microsetting_customer_service, "0512-12345678");
        click(settings, R.id.text_microsetting_right);
        assertEquals("修改成功", toast());
        assertEquals("张三的杂货铺", demoShop().name);
        assertEquals("wx_zhang", demoShop().wechat);
        assertEquals("0512-12345678", demoShop().phone);
        assertEquals(7200, demoShop().closeminute);

        // Settings are reopened so the form reloads what was just saved. The TimePicker is found
        // by type inside the dialog's decor view.
        settings = openSettings();
        click(settings, R.id.rl_set_order);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        TimePicker time = find(picker.getWindow().getDecorView(), TimePicker.class);
        time.setCurrentHour(3);
        time.setCurrentMinute(30);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("3小时30分", text(settings, R.id.tv_time));
        click(settings, R.id.text_microsetting_right);
        // The picked 3 hours 30 minutes is stored as 3 * 3600 + 30 * 60 = 12600, and the name
        // saved earlier survives the second save.
        assertEquals(3 * 3600 + 30 * 60, demoShop().closeminute);
        assertEquals("张三的杂货铺", demoShop().name);
    }

    /** Chooses 拍照 (0) or 从相册选择 (1) in the photo source list that the tapped row opened. */
    private Intent choosePhotoSource(MyMicroSettingAty settings, int id, int which) {
        // which is the position in the photo source list. The resulting intent is taken from the
        // for-result queue, so the caller answers it with receiveResult.
        click(settings, id);
        AlertDialog sources = (AlertDialog) ShadowDialog.getLatestDialog();
        sources.getListView().performItemClick(null, which, which);
        settle();
        return Shadows.shadowOf(settings).getNextStartedActivityForResult().intent;
    }

    /**
     * Writes a real 600 by 400 JPEG so the upload sends a non-empty body. mkdirs creates the
     * folder first, whether it is a cache subfolder or the folder of the camera's output URI.
     */
    private static void writeImage(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void shopSettingsUploadLogoFromGalleryAndBackgroundFromCamera() throws Exception {
        // Camera and storage permissions are granted up front so both photo sources start an
        // activity without a permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signIn();
        MyMicroSettingAty settings = openSettings();
        ShadowActivity shadow = Shadows.shadowOf(settings);

        Intent pick = choosePhotoSource(settings, R.id.shop_avast, 1);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        File picked = new File(settings.getCacheDir(), "gallery/logo.jpg");
        writeImage(picked);
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        settle();
        assertEquals("图片上传成功，感谢使用", toast());
        // The stored logo URL ends in a file name keyed in server.state.files. The text after the
        // last slash gives that key, for example .../files/shop-logo-N gives shop-logo-N.
        assertTrue(demoShop().logo.contains("/files/shop-logo-"));
        assertTrue(server.state.files.get(demoShop().logo.substring(demoShop().logo.lastIndexOf('/') + 1)).bytes.length > 0);

        Intent capture = choosePhotoSource(settings, R.id.rl_mymicroshop_setting_upload, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera result carries no data, so the image is written to the EXTRA_OUTPUT URI the
        // app supplied before the result is delivered.
        writeImage(new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        settle();
        assertEquals("图片上传成功，感谢使用", toast());
        assertTrue(demoShop().signboard.contains("/files/shop-brand-"));
    }

    @Test
    public void shopSettingsKeepTypedEditsWhenComingBackFromThePhotoPicker() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signIn();
        // Built with buildActivity rather than openSettings so the controller can pause, stop and
        // restart the screen around the result, as happens on a trip to an outside picker.
        ActivityController<MyMicroSettingAty> screen = Robolectric.buildActivity(MyMicroSettingAty.class).setup();
        settle();
        MyMicroSettingAty settings = screen.get();
        type(settings, R.id.ed_microsetting_name, "张三的杂货铺");
        Intent pick = choosePhotoSource(settings, R.id.shop_avast, 1);
        File picked = new File(settings.getCacheDir(), "gallery/logo.jpg");
        writeImage(picked);
        screen.pause().stop().restart();
        Shadows.shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        screen.resume();
        settle();
        assertEquals("图片上传成功，感谢使用", toast());
        // The name typed before leaving for the picker must still be in the field after the upload
        // finishes.
        assertEquals("张三的杂货铺", text(settings, R.id.ed_microsetting_name));
    }

    @Test
    public void shopSettingsAskToSaveUnsavedChangesBeforeTheReturnAddress() {
        signIn();
        MyMicroSettingAty settings = openSettings();
        type(settings, R.id.ed_microsetting_name, "张三的杂货铺");
        click(settings, R.id.rl_set_address);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Leaving for the return address with an unsaved name brings up a prompt. Its negative
        // button submits the form, as the success toast and the stored name show.
        assertEquals("所填资料未保存，是否提交？", text(ask.getWindow().getDecorView(), android.R.id.message));
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals("修改成功", toast());
        assertEquals("张三的杂货铺", demoShop().name);
    }

    @Test
    public void shopWithoutANameAsksToSaveTheTypedOneBeforeTheReturnAddress() {
        // A null shop name loads as an empty field, and typing into it still counts as an unsaved
        // change that triggers the same prompt.
        demoShop().name = null;
        signIn();
        MyMicroSettingAty settings = open(MyMicroSettingAty.class, null);
        assertEquals("", text(settings, R.id.ed_microsetting_name));
        type(settings, R.id.ed_microsetting_name, "张三的杂货铺");
        click(settings, R.id.rl_set_address);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("所填资料未保存，是否提交？", text(ask.getWindow().getDecorView(), android.R.id.message));
    }

    // ---- rules ----

    @Test
    public void productTakenOffTheShelfShowsAsNotSellingInTheShopAndTheFilters() throws Exception {
        signIn();
        View tab = shopTab();
        // Row 7 is product 3, which the fixture shelf holds as not selling, so its button offers
        // to put it on the shelf.
        assertEquals("上架", text(item(tab, 7), R.id.tv_item_down));
        tab.findViewById(R.id.lv_shop_pro).performClick();
        MyGoodsAty goods = (MyGoodsAty) openNext(home);
        View root = goods.getWindow().getDecorView();
        pickFilter(goods, "已上架商品");
        assertFalse(titles(root).contains(title(3)));
        assertEquals(title(30), titles(root).get(0));

        click(goods, R.id.tv_mymicroshop_mygoods_manager);
        // Manage mode is on, so tapping the first row's checkbox selects product 30 alone. Taking
        // it off removes it from the on-shelf list and clears shelf entry 0.
        item(root, 0).findViewById(R.id.cbox_item_list_mymicroshop_myshop).performClick();
        click(goods, R.id.rlbtn_mymicroshop_mygoods_undercarriage);
        assertEquals("下架成功", toast());
        assertEquals(List.of(title(31), title(1), title(14), title(19), title(582)), titles(root));
        assertFalse(demoShop().shelf.get(0).selling);

        // A fresh HomeAty reloads from the server: row 1 (product 30) now offers to go on the
        // shelf, while row 2 still offers to come off.
        tab = shopTab();
        assertEquals("上架", text(item(tab, 1), R.id.tv_item_down));
        assertEquals("下架", text(item(tab, 2), R.id.tv_item_down));
    }

    @Test
    public void deletedProductsLeaveTheList() {
        signIn();
        View tab = shopTab();
        // Deleting row 2 (product 31) removes its shelf entry and leaves 6. The goods screen
        // opened afterwards already lacks it.
        item(tab, 2).findViewById(R.id.lv_item_delete).performClick();
        settle();
        assertEquals("删除成功!", toast());
        assertFalse(titles(tab).contains(title(31)));
        assertEquals(6, titles(tab).size());
        assertEquals(6, demoShop().shelf.size());

        tab.findViewById(R.id.lv_shop_pro).performClick();
        MyGoodsAty goods = (MyGoodsAty) openNext(home);
        View root = goods.getWindow().getDecorView();
        assertFalse(titles(root).contains(title(31)));
        click(goods, R.id.tv_mymicroshop_mygoods_manager);
        click(goods, R.id.rlbtn_mymicroshop_mygoods_checkall);
        // Selecting all and deleting empties the shelf, and with no rows left the bottom action
        // bar is hidden.
        click(goods, R.id.rlbtn_mymicroshop_mygoods_delete);
        assertEquals("删除成功", toast());
        assertTrue(demoShop().shelf.isEmpty());
        assertTrue(titles(root).isEmpty());
        assertEquals(View.GONE, goods.findViewById(R.id.rl_mymicroshop_mygoods_bottom).getVisibility());
    }

    @Test
    public void listsComeInPagesOfTenAndLoadMoreAppendsTheNext() {
        // Five extra selling entries bring shop 10 to 7 + 5 = 12 products. The first page holds
        // 10, load-more appends the last 2 ending with product 7, and a refresh goes back to the
        // first 10.
        for (long id : new long[]{2, 4, 5, 6, 7}) {
            State.ShelfEntry e = new State.ShelfEntry();
            e.productId = id;
            e.selling = true;
            demoShop().shelf.add(e);
        }
        signIn();
        View tab = shopTab();
        assertEquals(10, titles(tab).size());
        ((SwipeToLoadLayout) tab.findViewById(R.id.swipe_load_layout)).setLoadingMore(true);
        settle();
        assertEquals(12, titles(tab).size());
        assertEquals(title(7), titles(tab).get(11));
        ((SwipeToLoadLayout) tab.findViewById(R.id.swipe_load_layout)).setRefreshing(true);
        settle();
        assertEquals(10, titles(tab).size());

        tab.findViewById(R.id.lv_shop_pro).performClick();
        MyGoodsAty goods = (MyGoodsAty) openNext(home);
        View root = goods.getWindow().getDecorView();
        assertEquals(10, titles(root).size());
        ((SwipeToLoadLayout) goods.findViewById(R.id.swipe_load_layout)).setLoadingMore(true);
        settle();
        assertEquals(12, titles(root).size());
        assertEquals(title(7), titles(root).get(11));
    }

    @Test
    public void userWithoutAShopGetsTheCodesMessages() {
        // User 1 with shopId 0 has no shop. Every shop menu entry then shows the
        // R.string.xiaofeishengji text and starts nothing, and only the hint opens UpgradeAty.
        server.state.users.get(1L).shopId = 0;
        signIn();
        View tab = shopTab();
        assertEquals("您还未开通店铺", toast());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_shop_hint).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_shop_operate).getVisibility());
        String noShop = home.getString(R.string.xiaofeishengji);
        for (int id : new int[]{R.id.lv_shop_setting, R.id.lv_shop_pro, R.id.lv_shop_add, R.id.lv_shop_banch, R.id.lv_shop_share}) {
            tab.findViewById(id).performClick();
            assertEquals(noShop, toast());
            assertNull(Shadows.shadowOf(home).getNextStartedActivity());
        }
        tab.findViewById(R.id.tv_shop_hint).performClick();
        started(UpgradeAty.class);
    }

    @Test
    public void checkedMistakesGiveTheCodesMessages() {
        signIn();
        shopTab().findViewById(R.id.lv_shop_pro).performClick();
        MyGoodsAty goods = (MyGoodsAty) openNext(home);
        // A search with an empty box is refused with a toast.
        click(goods, R.id.btn_mymicroshop_mygoods_search);
        assertEquals("未输入关键字", toast());

        // An empty address shows as not filled, and the address form then refuses to save without
        // a region.
        demoShop().address = "";
        MyMicroSettingAty settings = openSettings();
        assertEquals("未填写", text(settings, R.id.tv_address));
        click(settings, R.id.rl_set_address);
        // openNext(settings) takes the screen the settings activity launched. The loop below keeps
        // typing into the settings screen behind it.
        AddressAddAty address = (AddressAddAty) openNext(settings);
        assertEquals("", text(address, R.id.edit_user_add_new_row));
        click(address, R.id.tv_user_add_new_ok);
        assertEquals("请选择地区", toast());
        // Each case blanks one of name, WeChat id and phone. The save must be refused with that
        // field's message, without closing the screen or changing the stored name.
        String[][] cases = {{"", "wx", "1", "店铺名称不能为空"}, {"店", "", "1", "微信号不能为空"}, {"店", "wx", "", "店铺电话不能为空"}};
        for (String[] c : cases) {
            type(settings, R.id.ed_microsetting_name, c[0]);
            type(settings, R.id.ed_microsetting_weixin, c[1]);
            type(settings, R.id.ed_microsetting_customer_service, c[2]);
            click(settings, R.id.text_microsetting_right);
            assertEquals(c[3], toast());
            assertFalse(settings.isFinishing());
        }
        assertEquals("演示小店", demoShop().name);
    }

    @Test
    public void loggedOutShopTabSendsToLogin() {
        // No signIn call here, so the tab shows the login button, and even the settings entry
        // leads to LoginAty.
        View tab = shopTab();
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_mymicro_shop_to_login).getVisibility());
        home.findViewById(R.id.iv_mymicro_shop_to_login).performClick();
        started(LoginAty.class);
        tab.findViewById(R.id.lv_shop_setting).performClick();
        started(LoginAty.class);
    }
}
