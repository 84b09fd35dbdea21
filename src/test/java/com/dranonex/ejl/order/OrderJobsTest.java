/*
 * Robolectric tests that drive the shopping screens, from attribute choice and cart through
 * checkout, payment, the order lists and the O2O cashier, against the fake backend held in
 * server.state. Each test opens an activity, taps views and follows each newly started screen with
 * openNext. It then asserts on the shown text and toasts and on what the backend recorded. The
 * helpers call settle() after every tap so that pending work has run before the next step reads
 * the screen. Tests often change server.state before opening a screen, so that screen loads the
 * changed data. The order-list helpers reach pages through MyOrderAty's tab and strip views.
 */
package com.dranonex.ejl.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.dranonex.ejl.AppTest;
import com.dranonex.ejl.R;
import com.dranonex.ejl.ui.AddressListAty;
import com.dranonex.ejl.ui.ChoseProductDetailAty;
import com.dranonex.ejl.ui.FirmOrderAty;
import com.dranonex.ejl.ui.HomeAty;
import com.dranonex.ejl.ui.LoginAty;
import com.dranonex.ejl.ui.MyOrderAty;
import com.dranonex.ejl.ui.O2oCheckoutCounterAty;
import com.dranonex.ejl.ui.O2oPayAty;
import com.dranonex.ejl.ui.O2oPayListAty;
import com.dranonex.ejl.ui.OrderEvaluateAty;
import com.dranonex.ejl.ui.PayListAty;
import com.dranonex.ejl.ui.ProductDetailAty;
import com.dranonex.ejl.ui.XWebViewAty;
import com.dranonex.ejl.ui.YbPayAty;
import com.dranonex.ejl.ui.frag.MicroOrderFrag;
import com.dranonex.ejl.widget.SingleChoiceItemsView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import shopserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Cart, checkout, payment and orders (issue 9); a tall screen, so the lists lay out all their rows. */
@Config(qualifiers = "h1280dp")
public class OrderJobsTest extends AppTest {

    /**
     * MicroOrderFrag.userType is static, so a value left by an earlier test, such as the seller
     * switch in ordersByStatusAsBuyerAndSeller, would carry into the next one. Every test starts
     * again from 1.
     */
    @Before
    public void startOnTheBuyerSide() {
        MicroOrderFrag.userType = 1;
    }

    /**
     * User 1 of the fake backend, whose cart, addresses and favourites the assertions read after
     * each action.
     */
    private State.User me() {
        return server.state.users.get(1L);
    }

    /**
     * Returns null when no cart line has that item id, which is how the delete and
     * move-to-favourites tests check that a line is gone.
     */
    private State.CartItem cartItem(long itemId) {
        for (State.CartItem c : me().cart) {
            if (c.itemId == itemId) {
                return c;
            }
        }
        return null;
    }

    /**
     * Takes the last key in the order map's iteration order, and 0 when there are no orders. The
     * checkout tests rely on the newest order coming last.
     */
    private long lastOrderId() {
        long last = 0;
        for (long id : server.state.orders.keySet()) {
            last = id;
        }
        return last;
    }

    /**
     * getItemView gives the option view at the position, and clicking it selects that value
     * exactly as a user tap would.
     */
    private void pick(Activity a, int id, int pos) {
        ((SingleChoiceItemsView) a.findViewById(id)).getItemView(pos).performClick();
        settle();
    }

    /**
     * Looks the view up inside the given row only, so that the same id in another row is never
     * hit.
     */
    private void tap(View row, int id) {
        row.findViewById(id).performClick();
        settle();
    }

    /** Taps the confirm button of the dialog shown last (DialogUtils puts it on the negative side). */
    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // settle() lets the dialog's click handler and any request it starts finish before the
        // caller asserts.
        settle();
    }

    /** The item rows of the cart list, in order. */
    private List<View> cartRows(Activity home) {
        // Item rows are the ones that contain the delete link. Shop header rows lack it and are
        // skipped.
        return cartRows(home, R.id.tv_item_item_shop_car_del);
    }

    /** The rows of the cart list that hold the view (item rows, or shop rows by their check box). */
    private List<View> cartRows(Activity home, int id) {
        // Only children the list has laid out are scanned, so rows scrolled off screen are missing
        // from the result.
        ExpandableListView list = (ExpandableListView) home.findViewById(R.id.lv_shop_car_list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row counts when the id is found anywhere inside it, which lets one method pick
            // either item rows or shop rows.
            if (list.getChildAt(i).findViewById(id) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** Picks the address at the position in AddressListAty, opened by tapping the address shown. */
    private void pickAddress(FirmOrderAty firm, int pos) {
        // Tapping the address area starts AddressListAty for a result. The started intent is then
        // read back so it can be opened and answered.
        click(firm, R.id.rl_shop_firm_order_addlayout);
        Intent pickIntent = Shadows.shadowOf(firm).getNextStartedActivity();
        AddressListAty list = open(AddressListAty.class, pickIntent);
        ((ListView) list.findViewById(R.id.lv_user_list_new)).performItemClick(null, pos, pos);
        // Feeds that result back to the checkout screen under request code 10007, the code
        // FirmOrderAty waits for. Another code would leave the address unchanged.
        Shadows.shadowOf(firm).receiveResult(pickIntent, 10007, Shadows.shadowOf(list).getResultIntent());
        settle();
    }

    private HomeAty openCart() {
        signIn();
        // The "tab" extra set to 2 makes HomeAty open on its cart page.
        return open(HomeAty.class, new Intent().putExtra("tab", 2));
    }

    /** Ticks the whole cart and goes to checkout. */
    private FirmOrderAty checkoutAll() {
        // Ticking the select-all box puts every cart line, across all shops, into the order.
        HomeAty home = openCart();
        click(home, R.id.cbox_shop_car_check_all);
        click(home, R.id.btn_shop_car_commit);
        return (FirmOrderAty) openNext(home);
    }

    /** Opens the shop-order tab of the given status in MyOrderAty and returns its page. */
    private View orderTab(MyOrderAty orders, int status) {
        ((ViewGroup) orders.findViewById(android.R.id.tabs)).getChildAt(1).performClick();
        // Tab 1 of MyOrderAty holds the shop-order fragment, found below by its tag.
        settle();
        Fragment micro = orders.getSupportFragmentManager().findFragmentByTag("店铺订单");
        ViewGroup strip = (ViewGroup) micro.getView().findViewById(R.id.psts_frag_micro_o2o);
        ((ViewGroup) strip.getChildAt(0)).getChildAt(status - 1).performClick();
        settle();
        // Each page fragment carries its status in the "type" argument. The page is matched on
        // that rather than on its index in the fragment manager.
        for (Fragment f : micro.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == status) {
                return f.getView();
            }
        }
        // Reached when no page has that status, so a missing tab fails the test at once instead of
        // returning null.
        throw new AssertionError("no tab " + status);
    }

    private void clickRow(RecyclerView list, int pos) {
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // the row must be on screen.
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        settle();
    }

    /** Signs in, opens the product's page and, through the given button, its attribute sheet. */
    private ChoseProductDetailAty chooseFrom(long productId, long shopId, int button) {
        // Signs in first, because the product page and the attribute sheet post to the backend as
        // the signed-in user.
        signIn();
        ProductDetailAty detail = open(ProductDetailAty.class,
                new Intent().putExtra("productId", productId).putExtra("shopId", shopId));
        click(detail, button);
        return (ChoseProductDetailAty) openNext(detail);
    }

    // ---- C1 attributes and quantity ----

    @Test
    public void addToCartWithOneAttributeLevel() {
        // Product 3 has a single attribute level. Option 2 is value 303 with 9 in stock, and one
        // tap on plus raises the quantity from 1 to 2.
        ChoseProductDetailAty chose = chooseFrom(3L, 1L, R.id.tv_add_car);
        pick(chose, R.id.fa_items, 2);
        assertEquals("库存9件", text(chose, R.id.product_coun));
        click(chose, R.id.iv_jia);
        click(chose, R.id.btn_buy);
        assertTrue(chose.isFinishing());
        // A new line is appended to the cart, so the last entry is the one just added.
        State.CartItem c = me().cart.get(me().cart.size() - 1);
        assertEquals(3, c.productId);
        assertEquals(303, c.attr1Id);
        assertEquals(2, c.num);
    }

    @Test
    public void secondLevelFollowsTheChosenFirstLevelValue() {
        // Adds a second-level value, 3021 with stock 4, under the first-level value at index 1,
        // which is 302.
        State.Attr white = new State.Attr();
        white.id = 3021;
        white.attrName = "颜色";
        white.name = "白色";
        white.stock = 4;
        State.Product shirt = server.state.products.get(3L);
        shirt.attrs.get(1).children.add(white);
        // Recomputes the product's stock totals, so that the added child's stock counts before the
        // page loads.
        server.state.recountStock(shirt);
        signIn();
        ProductDetailAty detail = open(ProductDetailAty.class,
                new Intent().putExtra("productId", 3L).putExtra("shopId", 1L));
        click(detail, R.id.tv_add_car);
        ChoseProductDetailAty chose = (ChoseProductDetailAty) openNext(detail);
        // The second level stays hidden until a first-level value that has children is chosen.
        assertEquals(View.GONE, chose.findViewById(R.id.lv_gv2).getVisibility());
        pick(chose, R.id.fa_items, 1);
        assertEquals(View.VISIBLE, chose.findViewById(R.id.lv_gv2).getVisibility());
        assertEquals("颜色", text(chose, R.id.att2_name));
        pick(chose, R.id.chid_items, 0);
        click(chose, R.id.btn_buy);
        assertTrue(chose.isFinishing());
        State.CartItem c = me().cart.get(me().cart.size() - 1);
        assertEquals(302, c.attr1Id);
        assertEquals(3021, c.attr2Id);

        // Choosing 302 and its child, then going back to value 301, must hide the second level
        // again and drop the child. The new line is therefore stored with attr2Id 0, not 3021.
        click(detail, R.id.tv_add_car);
        chose = (ChoseProductDetailAty) openNext(detail);
        pick(chose, R.id.fa_items, 1);
        pick(chose, R.id.chid_items, 0);
        pick(chose, R.id.fa_items, 0);
        assertEquals(View.GONE, chose.findViewById(R.id.lv_gv2).getVisibility());
        click(chose, R.id.btn_buy);
        assertTrue(chose.isFinishing());
        c = me().cart.get(me().cart.size() - 1);
        assertEquals(301, c.attr1Id);
        assertEquals(0, c.attr2Id);
    }

    @Test
    public void changeCartLineFromCart() {
        HomeAty home = openCart();
        // The spec link of the first row reopens the chooser on that cart line with its current
        // quantity of 1.
        tap(cartRows(home).get(0), R.id.tv_item_item_shop_car_guige);
        ChoseProductDetailAty chose = (ChoseProductDetailAty) openNext(home);
        assertEquals("1", text(chose, R.id.num));
        pick(chose, R.id.fa_items, 0);
        click(chose, R.id.iv_jia);
        click(chose, R.id.btn_buy);
        // Saving from the cart edits the existing line, cart item 1, in place instead of appending
        // a new one.
        assertEquals("修改成功", toast());
        assertEquals(301, cartItem(1).attr1Id);
        assertEquals(2, cartItem(1).num);
    }

    @Test
    public void quantityStopsAtTheStock() {
        // Product 2 needs a second-level value, so buying with only the first level chosen is
        // refused with a toast.
        ChoseProductDetailAty chose = chooseFrom(2L, 1L, R.id.tv_add_car);
        pick(chose, R.id.fa_items, 0);
        click(chose, R.id.btn_buy);
        assertEquals("请选择商品属性!", toast());
        pick(chose, R.id.chid_items, 0);
        assertEquals("库存3件", text(chose, R.id.product_coun));
        // The quantity starts at 1. Two taps reach the stock of 3, and the third is refused with
        // the stock toast.
        for (int i = 0; i < 3; i++) {
            click(chose, R.id.iv_jia);
        }
        assertEquals("3", text(chose, R.id.num));
        assertEquals(chose.getString(R.string.stock_not_enough), toast());

        // Forces the stored quantity of cart item 3 past the stock, so the plus button must refuse
        // without asking the backend.
        cartItem(3).num = 500;
        HomeAty home = open(HomeAty.class, new Intent().putExtra("tab", 2));
        click(home, R.id.tv_shop_car_edit);
        long before = server.requests();
        tap(cartRows(home).get(2), R.id.btn_item_item_shop_car_num_add);
        assertEquals("已经超出库存", toast());
        // An unchanged request count proves the limit is checked on the device before anything is
        // sent.
        assertEquals(before, server.requests());
        assertEquals("500", text(cartRows(home).get(2), R.id.edit_item_item_shop_car_num));
    }

    // ---- C2 cart ----

    @Test
    public void cartEditsQuantityDeletesAndMovesToFavourites() {
        HomeAty home = openCart();
        assertEquals(3, cartRows(home).size());
        assertEquals("味享 手撕牛肉干", text(cartRows(home).get(1), R.id.tv_item_item_shop_car_name));
        click(home, R.id.tv_shop_car_edit);
        // In edit mode, plus posts the new quantity, taking cart item 2 from 2 to 3.
        tap(cartRows(home).get(1), R.id.btn_item_item_shop_car_num_add);
        assertEquals("修改成功", toast());
        assertEquals(3, cartItem(2).num);

        tap(cartRows(home).get(0), R.id.cbox_item_item_shop_car);
        // In edit mode the commit button deletes and counts the ticked lines.
        assertEquals("删除(1)", text(home, R.id.btn_shop_car_commit));
        click(home, R.id.btn_shop_car_commit);
        assertEquals("删除成功", toast());
        assertEquals(null, cartItem(1));
        assertEquals(2, cartRows(home).size());

        // After the delete, row 1 holds cart item 3. Moving it to favourites removes it from the
        // cart and adds product 15 to the favourites.
        tap(cartRows(home).get(1), R.id.cbox_item_item_shop_car);
        click(home, R.id.btn_shop_car_join);
        assertEquals("操作成功", toast());
        assertEquals(null, cartItem(3));
        assertTrue(me().favorites.contains(15L));
        assertEquals(1, me().cart.size());
    }

    /** A short screen, so that scrolling the cart hands a row's view on to another item. */
    @Test
    @Config(qualifiers = "h400dp")
    public void aQuantityReplyAfterScrollingChangesItsOwnItemOnly() {
        // Starts item 1 at 3, so the delayed reply is expected to set exactly 4.
        cartItem(1).num = 3;
        HomeAty home = openCart();
        click(home, R.id.tv_shop_car_edit);
        ExpandableListView list = (ExpandableListView) home.findViewById(R.id.lv_shop_car_list);
        synchronized (server.state) { // the backend answers once the list has scrolled
            tap(cartRows(home).get(0), R.id.btn_item_item_shop_car_num_add);
            // Scrolling one list height moves the first row off screen, so its view may be reused
            // for another item before the quantity reply arrives.
            list.scrollListBy(list.getHeight());
        }
        waitFor(() -> "修改成功".equals(toast()));
        assertEquals(4, cartItem(1).num);
        // Every visible row is matched to its cart line by product title, and must show that
        // line's own quantity and not the replied one.
        for (View row : cartRows(home)) {
            String name = text(row, R.id.tv_item_item_shop_car_name);
            for (State.CartItem c : me().cart) {
                if (server.state.products.get(c.productId).title.equals(name)) {
                    assertEquals(name, String.valueOf(c.num), text(row, R.id.edit_item_item_shop_car_num));
                }
            }
        }
    }

    @Test
    public void cartTotalFollowsTheCheckedItems() {
        HomeAty home = openCart();
        assertEquals("合计：0.00元", text(home, R.id.tv_shop_car_money));
        // Ticking the second shop row selects that shop's lines, worth 90.00.
        tap(cartRows(home, R.id.cbox_item_shop_car_list).get(1), R.id.cbox_item_shop_car_list);
        assertEquals("合计：90.00元", text(home, R.id.tv_shop_car_money));
        assertEquals("结算(1)", text(home, R.id.btn_shop_car_commit));
        click(home, R.id.cbox_shop_car_check_all);
        // Select-all gives 318.00. Unticking item row 0, worth 199.00, leaves 119.00 in two lines,
        // and checkout then counts those 2.
        assertEquals("合计：318.00元", text(home, R.id.tv_shop_car_money));
        assertEquals("结算(3)", text(home, R.id.btn_shop_car_commit));
        tap(cartRows(home).get(0), R.id.cbox_item_item_shop_car);
        assertEquals("合计：119.00元", text(home, R.id.tv_shop_car_money));
        click(home, R.id.btn_shop_car_commit);
        FirmOrderAty firm = (FirmOrderAty) openNext(home);
        assertEquals("共2件商品", text(firm, R.id.tv_shop_firm_order_total_num));
    }

    @Test
    public void deletingOneRowDeletesThatRowOnly() {
        HomeAty home = openCart();
        click(home, R.id.cbox_shop_car_check_all);
        click(home, R.id.btn_shop_car_commit);
        // Deleting through one row's link must remove only cart item 3, even though every line is
        // still ticked.
        tap(cartRows(home).get(2), R.id.tv_item_item_shop_car_del);
        confirm();
        assertEquals("删除成功", toast());
        assertEquals(null, cartItem(3));
        assertEquals(2, me().cart.size());
    }

    // ---- C3 checkout ----

    @Test
    public void checkoutFromCartWithPostage() {
        FirmOrderAty firm = checkoutAll();
        assertEquals("张三", text(firm, R.id.tv_shop_firm_order_name));
        assertEquals("江苏,苏州,姑苏区,人民路100号", text(firm, R.id.tv_shop_firm_order_address));
        // Goods of 318.00 plus postage of 21.00 give 339.00 for the default address.
        assertEquals("快递:21.00", text(firm, R.id.tv_shop_firm_order_postage));
        assertEquals("339.00", text(firm, R.id.tv_shop_firm_order_price));
        int before = server.state.orders.size();
        click(firm, R.id.btn_shop_firm_order_total_ok);
        assertEquals("提交成功", toast());
        PayListAty pay = (PayListAty) openNext(firm);
        assertEquals("总共金额：339.00元", text(pay, R.id.tv_shop_pay_list_money));
        // One submit creates three orders and empties the cart. Paying by WeChat then charges
        // 339.00 as 33900 fen across all three order ids.
        assertEquals(before + 3, server.state.orders.size());
        assertTrue(me().cart.isEmpty());
        click(pay, R.id.ss_shop_pay_list_wx);
        assertEquals(33900, server.lastPayment().totalCharge);
        assertEquals(3, server.lastPayment().orderIds.size());
    }

    @Test
    public void orderCannotBeSubmittedBeforePostageHasLoaded() {
        // With no default address no postage can load, so submitting must fail and create no
        // order.
        for (State.Address a : me().addresses) {
            a.defaultAdd = false;
        }
        FirmOrderAty firm = checkoutAll();
        int before = server.state.orders.size();
        click(firm, R.id.btn_shop_firm_order_total_ok);
        assertEquals("未选择地区，或未选择邮费，或当前区域不支持快递", toast());
        assertEquals(before, server.state.orders.size());

        // The check link opens the same address list as the address area. Row 1 is address 2, with
        // 66.00 postage, so the total is 318 + 66 = 384.
        click(firm, R.id.tv_shop_firm_order_check);
        Intent pickIntent = Shadows.shadowOf(firm).getNextStartedActivity();
        AddressListAty list = open(AddressListAty.class, pickIntent);
        ListView rows = (ListView) list.findViewById(R.id.lv_user_list_new);
        rows.performItemClick(null, 1, 1);
        Shadows.shadowOf(firm).receiveResult(pickIntent, 10007, Shadows.shadowOf(list).getResultIntent());
        settle();
        assertEquals("新疆,乌鲁木齐,天山区,解放北路8号", text(firm, R.id.tv_shop_firm_order_address));
        assertEquals("快递:66.00", text(firm, R.id.tv_shop_firm_order_postage));
        assertEquals("384.00", text(firm, R.id.tv_shop_firm_order_price));
        click(firm, R.id.btn_shop_firm_order_total_ok);
        assertEquals(before + 3, server.state.orders.size());
        // The order just created must carry the address picked on the screen.
        assertEquals(2, server.state.orders.get(lastOrderId()).addressId);
    }

    @Test
    public void aFreePostageAddressClearsThePostage() {
        for (State.Address a : me().addresses) {
            // Makes address 2 the default so checkout loads with its postage, and row 0 of the
            // list later switches to the other address.
            a.defaultAdd = a.id == 2;
        }
        for (long id : new long[] {3, 15, 20}) {
            server.state.products.get(id).postagePrice = 0; // postage only where a surcharge applies
        }
        ChoseProductDetailAty chose = chooseFrom(15L, 3L, R.id.tv_gotobuy);
        // Quick buy of one product 15 at 29.00 gives 29 + 15 postage = 44.00. The picked address
        // then charges no postage, leaving 29.00.
        click(chose, R.id.btn_buy);
        FirmOrderAty firm = (FirmOrderAty) openNext(chose);
        assertEquals("快递:15.00", text(firm, R.id.tv_shop_firm_order_postage));
        assertEquals("44.00", text(firm, R.id.tv_shop_firm_order_price));
        pickAddress(firm, 0);
        assertEquals("快递:0.00", text(firm, R.id.tv_shop_firm_order_postage));
        assertEquals("29.00", text(firm, R.id.tv_shop_firm_order_price));

        // With cart item 2 cut to one unit, the whole cart comes to 273.00 of goods, with 45.00
        // postage at address 2 and none at the free-postage address.
        cartItem(2).num = 1;
        firm = checkoutAll();
        assertEquals("快递:45.00", text(firm, R.id.tv_shop_firm_order_postage));
        pickAddress(firm, 0);
        assertEquals("快递:0.00", text(firm, R.id.tv_shop_firm_order_postage));
        assertEquals("273.00", text(firm, R.id.tv_shop_firm_order_price));
    }

    @Test
    public void orderTotalIsTheBackendsOwn() {
        FirmOrderAty firm = checkoutAll();
        assertEquals("339.00", text(firm, R.id.tv_shop_firm_order_price));
        // The price changes after the page already shows 339.00. The pay screen must show the
        // total the backend computes on submit, with product 15 at 19.00 instead of 29.00: 339 −
        // 10 = 329.
        server.state.products.get(15L).discountPrice = 1900;
        click(firm, R.id.btn_shop_firm_order_total_ok);
        PayListAty pay = (PayListAty) openNext(firm);
        assertEquals("总共金额：329.00元", text(pay, R.id.tv_shop_pay_list_money));
        State.Order o = server.state.orders.get(lastOrderId());
        // Amounts are stored in fen: 1900 is 19.00 of goods and 500 is 5.00 of delivery fee.
        assertEquals(1900, o.money);
        assertEquals(500, o.deliveryFee);
    }

    @Test
    public void quickBuyWithoutAttributes() {
        ChoseProductDetailAty chose = chooseFrom(15L, 3L, R.id.tv_gotobuy);
        // Two units at 29.00 plus 7.00 postage give 65.00.
        click(chose, R.id.iv_jia);
        click(chose, R.id.btn_buy);
        FirmOrderAty firm = (FirmOrderAty) openNext(chose);
        assertEquals("共2件商品", text(firm, R.id.tv_shop_firm_order_total_num));
        assertEquals("快递:7.00", text(firm, R.id.tv_shop_firm_order_postage));
        assertEquals("65.00", text(firm, R.id.tv_shop_firm_order_price));
        click(firm, R.id.btn_shop_firm_order_total_ok);
        PayListAty pay = (PayListAty) openNext(firm);
        assertEquals("总共金额：65.00元", text(pay, R.id.tv_shop_pay_list_money));
        State.Order o = server.state.orders.get(lastOrderId());
        assertEquals(15, o.itemList.get(0).productId);
        assertEquals(2, o.itemList.get(0).quantity);
        assertEquals(1, o.status);
        // Quick buy never touches the cart, so all three lines remain.
        assertEquals(3, me().cart.size());
    }

    // ---- C4 pay ----

    private PayListAty payOrderOne() {
        signIn();
        MyOrderAty orders = open(MyOrderAty.class, null);
        // Order 1 is in status 1, whose action button pays. Tapping it opens the pay list for that
        // order.
        View tab = orderTab(orders, 1);
        assertEquals("付款", text(tab, R.id.btn_order_micro_shop_ok));
        tap(tab, R.id.btn_order_micro_shop_ok);
        return (PayListAty) openNext(orders);
    }

    @Test
    public void anUnpaidPaymentLeavesTheOrderUnpaid() {
        PayListAty pay = payOrderOne();
        assertEquals("总共金额：84.00元", text(pay, R.id.tv_shop_pay_list_money));
        RecyclerView channels = (RecyclerView) pay.findViewById(R.id.recyclerview);
        // Only two channel rows are listed, and row 1 is tapped later to pay again.
        assertEquals(2, channels.getAdapter().getItemCount());

        // The Alipay task here returns a result the app reports as failure. The payment exists but
        // is unpaid, and the screen stays open for another try.
        click(pay, R.id.ss_shop_pay_list_zfb);
        waitFor(() -> "支付失败".equals(toast()));
        State.Payment p = server.lastPayment();
        assertEquals(8400, p.totalCharge);
        assertEquals(1L, (long) p.orderIds.get(0));
        assertFalse(p.paid);
        assertFalse(pay.isFinishing());

        click(pay, R.id.ss_shop_pay_list_wx);
        assertEquals("微信支付暂未开启", toast());
        // Neither the failed Alipay attempt nor the disabled WeChat tap may move the order out of
        // status 1.
        assertEquals(1, server.state.orders.get(1L).status);

        // Scripts the next PayTask result, which the app reports as success and then closes the
        // pay screen.
        PayTask.setNextResult("resultStatus={9000};memo={};result={}");
        clickRow(channels, 1);
        waitFor(pay::isFinishing);
        assertEquals("支付成功", toast());
    }

    @Test
    public void bankCardPayWithSmsCode() {
        PayListAty pay = payOrderOne();
        // Choosing the card channel records a payment of type 3 before the card form opens.
        click(pay, R.id.ss_shop_pay_list_yb);
        State.Payment p = server.lastPayment();
        assertEquals(3, p.paymentType);
        YbPayAty card = (YbPayAty) openNext(pay);
        assertEquals("84.00", text(card, R.id.edit_shop_pay_yb_money));
        fillCard(card);
        click(card, R.id.btn_shop_pay_yb_ok);
        assertTrue(card.isFinishing());
        Activity sms = openNext(card);
        type(sms, R.id.edit_shop_pay_commit_vercode, "123456");
        click(sms, R.id.btn_shop_pay_commit_ok);
        // Submitting the code while the backend payment is still unpaid gives a not-yet-complete
        // toast and leaves the order in status 1.
        assertEquals("支付未完成，请稍后查询", toast());
        assertEquals(1, server.state.orders.get(1L).status);
        click(sms, R.id.tv_shop_pay_commit_get_vcode);
        assertEquals("短息发送成功，收到后请填写,或直接回复短信，完成支付", toast());

        // Marks the payment paid on the backend. The second submit then reports success, closes
        // the page and moves order 1 to status 2.
        assertTrue(server.markPaid(p.id));
        click(sms, R.id.btn_shop_pay_commit_ok);
        assertEquals("支付成功", toast());
        assertTrue(sms.isFinishing());
        assertEquals(2, server.state.orders.get(1L).status);
    }

    private void fillCard(YbPayAty card) {
        type(card, R.id.edit_shop_pay_yb_name, "张三");
        type(card, R.id.edit_shop_pay_yb_idcrad, "320505199001011234");
        type(card, R.id.edit_shop_pay_yb_phone, PHONE);
        type(card, R.id.edit_shop_pay_yb_cardnum, "6222 0212 3456 7890");
        type(card, R.id.edit_shop_pay_yb_vpyear, "2030");
        type(card, R.id.edit_shop_pay_yb_vpmonth, "12");
        type(card, R.id.edit_shop_pay_yb_cvv, "123");
    }

    @Test
    public void cardPayWithoutALoginSendsNothing() {
        // Opened without signing in. The submit must send nothing and instead close the form and
        // start LoginAty.
        YbPayAty card = open(YbPayAty.class, new Intent().putExtra("id", 1).putExtra("money", 8400L));
        fillCard(card);
        long before = server.requests();
        click(card, R.id.btn_shop_pay_yb_ok);
        assertEquals(before, server.requests());
        assertTrue(card.isFinishing());
        assertEquals(LoginAty.class.getName(),
                Shadows.shadowOf(card).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- C5 my orders ----

    @Test
    public void ordersByStatusAsBuyerAndSeller() {
        signIn();
        // The "tab" extra set to 3 opens the user centre, whose order entry starts MyOrderAty.
        HomeAty home = open(HomeAty.class, new Intent().putExtra("tab", 3));
        click(home, R.id.ss_user_center_wddd);
        MyOrderAty orders = (MyOrderAty) openNext(home);
        View tab = orderTab(orders, 2);
        assertEquals("卖家：味享旗舰店", text(tab, R.id.tv_item_list_micro_order_user_name));
        assertEquals("待发货", text(tab, R.id.tv_item_list_micro_order_state));
        assertEquals("申请退款", text(tab, R.id.btn_order_micro_shop_ok));

        Fragment micro = orders.getSupportFragmentManager().findFragmentByTag("店铺订单");
        micro.getView().findViewById(R.id.tv_frag_micro_o2o_type).performClick();
        View popup = Shadows.shadowOf(orders.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content view is either the menu list itself or a group holding it as its
        // first child, so both shapes are handled.
        ListView menu = (ListView) (popup instanceof ListView ? popup : ((ViewGroup) popup).getChildAt(0));
        // Menu row 1 switches the list to the seller view. The same status page then shows the
        // buyer's name and hides the action button.
        menu.performItemClick(null, 1, 1);
        settle();
        assertEquals("我是卖家", text(micro.getView(), R.id.tv_frag_micro_o2o_type));
        tab = orderTab(orders, 2);
        assertEquals("买家：李四", text(tab, R.id.tv_item_list_micro_order_user_name));
        assertEquals(View.GONE, tab.findViewById(R.id.btn_order_micro_shop_ok).getVisibility());
    }

    @Test
    public void cancellingMovesTheOrderToTheCancelledTab() {
        signIn();
        MyOrderAty orders = open(MyOrderAty.class, null);
        View tab = orderTab(orders, 1);
        // The second action button cancels, after the confirm dialog, through an activity that
        // closes once the backend answers.
        tap(tab, R.id.btn_order_micro_shop_ok2);
        confirm();
        Activity cancel = openNext(orders);
        assertEquals("订单取消成功", toast());
        assertTrue(cancel.isFinishing());
        assertEquals(6, server.state.orders.get(1L).status);
        Fragment micro = orders.getSupportFragmentManager().findFragmentByTag("店铺订单");
        // Status 6 is pager index 5, so the list jumps to the cancelled page after cancelling.
        assertEquals(5, ((android.support.v4.view.ViewPager) micro.getView()
                .findViewById(R.id.vpager_frag_micro_o2o_content)).getCurrentItem());
        assertEquals("已取消", text(orderTab(orders, 6), R.id.tv_item_list_micro_order_state));
    }

    @Test
    public void confirmReceipt() {
        signIn();
        MyOrderAty orders = open(MyOrderAty.class, null);
        View tab = orderTab(orders, 3);
        // On a status-3 order the main button confirms receipt, which moves order 3 to status 4.
        assertEquals("确认收货", text(tab, R.id.btn_order_micro_shop_ok));
        tap(tab, R.id.btn_order_micro_shop_ok);
        confirm();
        Activity done = openNext(orders);
        assertEquals("确认成功!", toast());
        assertTrue(done.isFinishing());
        assertEquals(4, server.state.orders.get(3L).status);
    }

    @Test
    public void reviewAnOrder() {
        signIn();
        MyOrderAty orders = open(MyOrderAty.class, null);
        View tab = orderTab(orders, 4);
        tap(tab, R.id.btn_item_list_micro_order_good_pj);
        OrderEvaluateAty review = (OrderEvaluateAty) openNext(orders);
        // An empty review is refused before any rating or text is given.
        click(review, R.id.btn_order_evaluate_ok);
        assertEquals("说点什么再提交吧", toast());
        click(review, R.id.rb_order_evaluate_level_3);
        type(review, R.id.edit_order_evaluate_msg, "很好用");
        click(review, R.id.btn_order_evaluate_ok);
        assertEquals("评价成功", toast());
        // The review is stored against order 4's first order item, with a score of 3 from the
        // third rating button, and the order moves to status 5.
        State.Evaluation e = server.state.evaluations.get(0);
        assertEquals(3, e.serviceScore);
        assertEquals(23, e.productId);
        assertEquals(server.state.orders.get(4L).itemList.get(0).orderItemId, e.orderItemId);
        assertEquals(5, server.state.orders.get(4L).status);
    }

    @Test
    public void askForARefund() {
        signIn();
        MyOrderAty orders = open(MyOrderAty.class, null);
        // On a status-2 order the main button opens the refund form. Submitting moves order 2 to
        // status 7 and stores the reason.
        tap(orderTab(orders, 2), R.id.btn_order_micro_shop_ok);
        Activity refund = openNext(orders);
        type(refund, R.id.edit_order_refund_reason, "不想要了");
        click(refund, R.id.btn_order_refund_ok);
        assertEquals("退款申请已提交", toast());
        assertEquals(7, server.state.orders.get(2L).status);
        assertEquals("不想要了", server.state.orders.get(2L).refundReason);
    }

    // ---- C6 O2O cashier ----

    @Test
    public void o2oCashierRoundsToTheFenAndShowsTheQrCode() throws Exception {
        signIn();
        O2oCheckoutCounterAty counter = open(O2oCheckoutCounterAty.class, null);
        click(counter, R.id.btn_o2o_pay_ok);
        assertEquals("金额不能为空", toast());
        type(counter, R.id.edit_o2o_pay_money, "19.99");
        click(counter, R.id.btn_o2o_pay_ok);
        O2oPayListAty list = (O2oPayListAty) openNext(counter);
        RecyclerView options = (RecyclerView) list.findViewById(R.id.recyclerview);
        assertEquals(4, options.getAdapter().getItemCount());
        assertEquals("19.99", text(list, R.id.edit_shop_o2o_pay_list_money));
        clickRow(options, 0);
        State.Payment p = server.lastPayment();
        // 19.99 must become exactly 1999 fen. 19.99 as a double times 100 is 1998.999…, so
        // truncating would charge 1998.
        assertEquals(1999, p.totalCharge);
        assertFalse(p.paid);
        // Creating the payment also records an O2O order, which stays in status 4 while the
        // payment is unpaid.
        assertEquals(4, server.state.o2oOrders.get(p.o2oOrderId).status);
        O2oPayAty qr = (O2oPayAty) openNext(list);
        assertEquals(qr.getString(R.string.payway_wx), text(qr, R.id.pay_way));
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qccode)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // Copies the ARGB pixels of the shown bitmap so ZXing can binarize and decode the QR
        // image.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The decoded text must name this payment's id, proving the code shown belongs to the
        // charge just created.
        assertEquals("weixin://wxpay/bizpayurl?pr=P" + p.id, content);
    }

    @Test
    public void o2oCashierUnderACommaDecimalLocale() {
        Locale before = Locale.getDefault();
        // The German locale writes decimals with a comma, so parsing or formatting that follows
        // the default locale would misread "19.99".
        Locale.setDefault(Locale.GERMANY);
        try {
            signIn();
            O2oCheckoutCounterAty counter = open(O2oCheckoutCounterAty.class, null);
            // A lone "." is refused as empty, just as a blank amount is.
            type(counter, R.id.edit_o2o_pay_money, ".");
            click(counter, R.id.btn_o2o_pay_ok);
            assertEquals("金额不能为空", toast());
            type(counter, R.id.edit_o2o_pay_money, "19.99");
            click(counter, R.id.btn_o2o_pay_ok);
            O2oPayListAty list = (O2oPayListAty) openNext(counter);
            assertEquals("19.99", text(list, R.id.edit_shop_o2o_pay_list_money));
            clickRow((RecyclerView) list.findViewById(R.id.recyclerview), 0);
            assertEquals(1999, server.lastPayment().totalCharge);
        } finally {
            // Restores the default locale even after a failed assertion, so later tests run under
            // the usual locale.
            Locale.setDefault(before);
        }
    }

    @Test
    public void o2oSubOptionAndOrders() {
        signIn();
        HomeAty home = open(HomeAty.class, null);
        click(home, R.id.tv_home_jrcs);
        O2oPayListAty list = (O2oPayListAty) openNext(home);
        type(list, R.id.edit_shop_o2o_pay_list_money, "50");
        // Row 3 opens a dialog of sub-options. Choosing item 1 closes the list and starts
        // XWebViewAty.
        clickRow((RecyclerView) list.findViewById(R.id.recyclerview), 3);
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        choose.getListView().performItemClick(null, 1, 1);
        waitFor(list::isFinishing);
        Intent web = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(XWebViewAty.class.getName(), web.getComponent().getClassName());
        State.Payment p = server.lastPayment();
        assertEquals(242, p.paymentType);
        // Fifty typed as "50" is charged as 5000 fen.
        assertEquals(5000, p.totalCharge);
        // Marking the payment paid is what lets the order appear on the completed page, type 1, of
        // the O2O order list.
        server.markPaid(p.id);

        MyOrderAty orders = open(MyOrderAty.class, null);
        Fragment o2o = orders.getSupportFragmentManager().findFragmentByTag("O2O收银订单");
        RecyclerView done = null;
        for (Fragment f : o2o.getChildFragmentManager().getFragments()) {
            // The O2O order pages are matched by their "type" argument, like the shop-order pages
            // in orderTab.
            if (f.getArguments().getInt("type") == 1) {
                done = (RecyclerView) f.getView().findViewById(R.id.swipe_target);
            }
        }
        assertEquals("快捷收款", text(done.getChildAt(0), R.id.tv_item_list_o2oorder_name));
        assertEquals("50.00元", text(done.getChildAt(0), R.id.tv_item_list_o2oorder_money));
        assertEquals("交易成功", text(done.getChildAt(0), R.id.tv_item_list_o2oorder_type));
    }
}
