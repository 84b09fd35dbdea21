/*
 * Robolectric tests that drive the app's wallet screens against a backend whose `server.state`
 * they read and edit directly. The screens covered are VIP upgrade payments, income wallets and
 * settlements, bill pages, profit and shop income details, branch shops, and team lists. The
 * private helpers reach a screen, find a pager page by its fragment's "type" argument, gather row
 * texts in tree order, send pull gestures, confirm dialogs and make requests fail. The assertions
 * rely on the seeded data of user 1 and wallets 1 to 3. Amounts on the server are in hundredths of
 * the shown yuan.
 */
package com.dranonex.ejl.wallet;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dranonex.ejl.AppTest;
import com.dranonex.ejl.R;
import com.dranonex.ejl.ui.ApplyJsAty;
import com.dranonex.ejl.ui.BanchShopAty;
import com.dranonex.ejl.ui.BilingDetailAty;
import com.dranonex.ejl.ui.HomeAty;
import com.dranonex.ejl.ui.LoginAty;
import com.dranonex.ejl.ui.MShopIncomeDetailAty;
import com.dranonex.ejl.ui.MyInComeAty;
import com.dranonex.ejl.ui.MySubAty;
import com.dranonex.ejl.ui.O2oPayListAty;
import com.dranonex.ejl.ui.ProfitCumulativeDetailsAty;
import com.dranonex.ejl.ui.SearchResultAty;
import com.dranonex.ejl.ui.UpgradeAty;
import com.dranonex.ejl.ui.VipAty;
import com.dranonex.ejl.ui.VipPayListAty;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The lists are measured on a tall screen so that every row of a page is laid out. */
@Config(qualifiers = "h3000dp")
public class WalletJobsTest extends AppTest {

    /** Signs in, opens the 我的 tab and taps one of its rows. */
    private Activity fromUserCentre(int row) {
        signIn();
        HomeAty home = open(HomeAty.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeAty.class).putExtra("tab", 3));
        // The row's tap starts an activity; `openNext` hands that activity back so callers can
        // check its class.
        click(home, row);
        return openNext(home);
    }

    /** The view of the pager page whose fragment was given this "type" argument. */
    private static View page(Activity activity, int type) {
        // Every fragment the support manager holds is scanned, not only the visible one. A
        // fragment without arguments is skipped, and the -1 default keeps a missing "type" from
        // matching, so type 0 is found only when set.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type", -1) == type) {
                return f.getView();
            }
        }
        // The test fails here rather than getting null, for example when the pager has not yet
        // created the fragment of that type.
        throw new AssertionError("no page of type " + type);
    }

    /** The texts of the views with this id under root, in order: one per list row. */
    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        // The walk is depth-first and pre-order, so texts follow the view tree, which for a
        // laid-out list is row order. Rows that were never laid out are absent, hence the
        // tall-screen config.
        if (root.getId() == id && root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /**
     * Pager positions differ from fragment types (in the bills pager position 2 holds type 3), so
     * callers look the page up with `page` after swiping; `settle` lets the new page load.
     */
    private void swipeTo(Activity activity, int pager, int item) {
        ((ViewPager) activity.findViewById(pager)).setCurrentItem(item);
        settle();
    }

    /** Drags a finger down (dy > 0, refresh) or up (dy < 0, load more) over a pull-to-load list. */
    private void pull(View page, float dy) {
        // The events go to the `SwipeToLoadLayout` inside the given page, so each pager page is
        // pulled on its own.
        View swipe = page.findViewById(R.id.swipe_load_layout);
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // For dy = -200 the y values are 300, 200, 100, 100: `Math.min` caps the factor at 2,
            // so UP lands where the last MOVE ended, and the events are 10 ms apart.
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], 100, 300 + dy * Math.min(i, 2) / 2, 0));
        }
        // Settling afterwards lets the refresh or load-more request finish before callers read the
        // rows.
        settle();
    }

    /** Taps 确认 in the confirm dialog (DialogUtils puts it on the negative button). */
    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The settle lets the request sent by the confirmed action complete, so the toast and
        // server state can be checked next.
        settle();
    }

    /** Points the app at an address where nothing answers, so that its requests fail, or back at the backend. */
    private void offline(boolean off) {
        // The property is JVM-wide, so each test that turns it on turns it off again before any
        // request that must succeed.
        System.setProperty("ejl.api.base", off ? "http://127.0.0.1:1" : server.baseUrl());
    }

    private State.User demo() {
        // Tests treat user 1 as the signed-in demo account whose wallets, bank and vipLevel they
        // read and change.
        return server.state.users.get(1L);
    }

    private State.Wallet wallet(int id) {
        // This returns the server's own wallet object, so setting its amount, as one test does,
        // changes what the app loads next.
        for (State.Wallet w : demo().wallets) {
            if (w.walletId == id) {
                return w;
            }
        }
        throw new AssertionError("no wallet " + id);
    }

    // E1

    @Test
    public void vipUpgradeIsRequestedAndStaysUnpaid() {
        Activity vip = fromUserCentre(R.id.ss_user_center_wysj);
        assertEquals(VipAty.class, vip.getClass());
        assertEquals("普通会员", text(vip, R.id.tv_putong_vip));
        assertEquals("注册即为普通会员", text(vip, R.id.tv_zhijian_mun));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.putong).getVisibility());
        assertEquals(View.GONE, vip.findViewById(R.id.huangjin).getVisibility());
        // A level-1 user sees the 0.60% rate. Only the first row pays; the other three rows lead
        // to sharing.
        assertEquals("0.60%刷卡费率", text(vip, R.id.tv_feilv));
        assertEquals("普通费率", text(vip, R.id.tv_putong_feilv));
        assertEquals(Arrays.asList("缴费升级", "分享推荐", "团队发展", "业绩达标"), texts(vip.getWindow().getDecorView(), R.id.tv_shengji));
        assertEquals(Arrays.asList("缴费升级", "我要分享", "我要分享", "我要分享"),
                texts(vip.getWindow().getDecorView(), R.id.tv_jiaofeishengji));

        click(vip, R.id.tv_jiaofeishengji);
        Activity pay = openNext(vip);
        assertEquals(VipPayListAty.class, pay.getClass());
        assertEquals("总共金额：399.0", text(pay, R.id.tv_shop_pay_list_money));
        ViewGroup channels = (ViewGroup) pay.findViewById(R.id.recyclerview);
        assertEquals(2, channels.getChildCount());
        // The second of the two channels is tapped; its payment fails, but the request has already
        // been recorded on the server.
        channels.getChildAt(1).performClick();
        waitFor(() -> "支付失败".equals(toast()));

        assertEquals(1, server.state.payments.size());
        State.Payment p = server.state.payments.values().iterator().next();
        assertEquals("vip", p.kind);
        // 399.0 shown becomes 39900 stored. paymentType 10 belongs to the second channel, and
        // since the payment is unpaid, vipLevel stays 1.
        assertEquals(39900, p.totalCharge);
        assertEquals(10, p.paymentType);
        assertFalse(p.paid);
        assertEquals(1, demo().vipLevel);
    }

    @Test
    public void vipLevelChangesOnlyWhenThePaymentIsPaid() {
        signIn();
        VipPayListAty pay = open(VipPayListAty.class,
                new Intent(RuntimeEnvironment.getApplication(), VipPayListAty.class).putExtra("money", 39900));
        click(pay, R.id.ss_shop_pay_list_wx);
        // The WeChat channel is refused with this toast, yet a payment of type 8 already exists on
        // the server.
        assertEquals("您未安装微信或者安装的版本过低，不支持微信支付", toast());
        State.Payment p = server.state.payments.values().iterator().next();
        assertEquals(8, p.paymentType);

        VipAty vip = open(VipAty.class, null);
        assertEquals("普通会员", text(vip, R.id.tv_putong_vip));
        assertEquals(1, demo().vipLevel);

        // The level changes only once the payment is marked paid. VipAty reloads on each open, so
        // the second open shows gold level, the 0.55% rate and a disabled upgrade button.
        assertTrue(server.markPaid(p.id));
        vip = open(VipAty.class, null);
        assertEquals("黄金会员", text(vip, R.id.tv_putong_vip));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.huangjin).getVisibility());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.view_xian_one).getVisibility());
        assertEquals("0.55%刷卡费率", text(vip, R.id.tv_feilv));
        assertEquals("VIP费率", text(vip, R.id.tv_putong_feilv));
        assertFalse(vip.findViewById(R.id.tv_jiaofeishengji).isEnabled());
    }

    @Test
    public void upgradeChannelsOpenTheirScreens() {
        signIn();
        UpgradeAty upgrade = open(UpgradeAty.class, null);
        click(upgrade, R.id.ss_user_upgrade_shoping);
        // `getNextStartedActivity` removes the intent from the queue, so the later `openNext`
        // receives the O2O screen rather than this one.
        Intent next = Shadows.shadowOf(upgrade).getNextStartedActivity();
        assertEquals(SearchResultAty.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isTuijian", false));
        assertEquals("推荐购买", next.getStringExtra("title"));
        click(upgrade, R.id.ss_user_upgrade_o2o);
        O2oPayListAty o2o = (O2oPayListAty) openNext(upgrade);
        assertEquals("5000.00", text(o2o, R.id.edit_shop_o2o_pay_list_money));
        RecyclerView options = o2o.findViewById(R.id.recyclerview);
        options.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        // Picking the first option on the preset 5000.00 records 5000.00 × 100 = 500000.
        assertEquals(500000, server.lastPayment().totalCharge);
    }

    // E2

    @Test
    public void incomeShowsWalletsAndSettlesOne() {
        Activity income = fromUserCentre(R.id.ss_user_center_income);
        assertEquals(MyInComeAty.class, income.getClass());
        assertEquals("428.00", text(income, R.id.tv_income_o2o_total));
        assertEquals("累计收入(元)\n898.00", text(income, R.id.tv_income_total));
        // The balance is the sum of the three wallets: 1250 + 560 + 300 = 2110.
        assertEquals("账户余额(元)\n2110.00", text(income, R.id.tv_income_balance));
        assertEquals("分润钱包", text(income, R.id.tv_title_fenrun));
        assertEquals(Arrays.asList("1250.00", "560.00", "300.00"),
                texts(income.getWindow().getDecorView(), R.id.tv_fenrun_money));

        ViewGroup list = (ViewGroup) income.findViewById(R.id.recy_income);
        // The second row is wallet 2 (560.00), as `s.walletId == 2` confirms below.
        list.getChildAt(1).findViewById(R.id.tv_tixian).performClick();
        Activity apply = openNext(income);
        assertEquals(ApplyJsAty.class, apply.getClass());
        assertEquals("中国工商银行", text(apply, R.id.tv_myincome_apply_bank));
        assertEquals("6222 **** **** 0123", text(apply, R.id.tv_myincome_apply_card));
        assertEquals("560.00元", text(apply, R.id.tv_myincome_apply_total));
        assertEquals("2.00元", text(apply, R.id.tv_myincome_apply_cost_num));

        type(apply, R.id.edit_myincome_apply_js, "12.34");
        click(apply, R.id.btn_myincome_apply_ok);
        confirm();
        assertEquals("结算申请成功", toast());
        assertTrue(apply.isFinishing());
        State.Settlement s = server.state.settlements.get(0);
        assertEquals(2, s.walletId);
        // Typed 12.34 is stored as 1234. Only that amount leaves wallet 2; the 2.00 fee is not
        // taken from the wallet here.
        assertEquals(1234, s.amount);
        assertEquals(56000 - 1234, wallet(2).amount);
    }

    @Test
    public void settlementLowersTheAvailableAmountAndShowsInTheBills() {
        signIn();
        MyInComeAty income = open(MyInComeAty.class, null);
        // This link opens the settlement of wallet 1 (1250.00).
        click(income, R.id.tv_all_profit_settle);
        Activity apply = openNext(income);
        assertEquals("1250.00元", text(apply, R.id.tv_myincome_apply_total));
        type(apply, R.id.edit_myincome_apply_js, "100");
        click(apply, R.id.btn_myincome_apply_ok);
        confirm();
        // 100 yuan is 10000 hundredths, so 125000 becomes 115000 and the balance drops from
        // 2110.00 to 2010.00.
        assertEquals(115000, wallet(1).amount);

        income = open(MyInComeAty.class, null);
        assertEquals("1150.00", text(income, R.id.tv_fenrun_money));
        assertEquals("账户余额(元)\n2010.00", text(income, R.id.tv_income_balance));
        click(income, R.id.tv_all_profit_settle);
        assertEquals("1150.00元", text(openNext(income), R.id.tv_myincome_apply_total));

        click(income, R.id.tv_my_income_detail);
        Activity bills = openNext(income);
        // Position 2 holds the type-3 withdrawals page. The new request (处理中, -100.0) lists before
        // the seeded one (已到账, -200.0).
        swipeTo(bills, R.id.viewpager, 2);
        View withdrawals = page(bills, 3);
        assertEquals(Arrays.asList("结算提现", "结算提现"), texts(withdrawals, R.id.item_tv_bilingdetails_name));
        assertEquals(Arrays.asList("处理中", "已到账"), texts(withdrawals, R.id.item_tv_bilingdetails_status));
        assertEquals(Arrays.asList("-100.0", "-200.0"), texts(withdrawals, R.id.item_tv_bilingdetails_price));
    }

    @Test
    public void settlementsOutsideTheLimitsAreRefused() {
        signIn();
        ApplyJsAty apply = open(ApplyJsAty.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyJsAty.class).putExtra("accountId", 1));
        click(apply, R.id.btn_myincome_apply_ok);
        // An empty field and a lone "." are both refused as having no amount.
        assertEquals("请输入金额", toast());
        type(apply, R.id.edit_myincome_apply_js, ".");
        click(apply, R.id.btn_myincome_apply_ok);
        assertEquals("请输入金额", toast());

        type(apply, R.id.edit_myincome_apply_js, "1250.01");
        // The limit is checked while typing, with no tap. 1250.01 exceeds wallet 1's 1250.00, so
        // the field is reset to the maximum, shown as "1250.0".
        assertEquals("申请结算金额超过总金额", toast());
        assertEquals("1250.0", text(apply, R.id.edit_myincome_apply_js));

        type(apply, R.id.edit_myincome_apply_js, "1.234");
        assertEquals("小数点后最多2位", toast());
        // A third decimal is dropped: "1.234" becomes "1.23".
        assertEquals("1.23", text(apply, R.id.edit_myincome_apply_js));

        type(apply, R.id.edit_myincome_apply_js, "2");
        click(apply, R.id.btn_myincome_apply_ok);
        // An amount of 2, equal to the 2.00 fee, is refused before any confirm dialog, so no
        // settlement is made and wallet 1 keeps 125000.
        assertEquals("结算金额不能低于手续费", toast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(server.state.settlements.isEmpty());
        assertEquals(125000, wallet(1).amount);
    }

    @Test
    public void settleTapsBeforeTheIncomeHasLoadedOpenNothing() {
        signIn();
        int toasts = ShadowToast.shownToastCount();
        offline(true);
        MyInComeAty income = open(MyInComeAty.class, null);
        // Waiting for a toast beyond the count taken before shows that the failed income load has
        // reported itself.
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        offline(false);
        // Both settle taps must start nothing because the income never loaded, even though
        // requests work again.
        click(income, R.id.tv_all_profit_settle);
        click(income, R.id.tv_o2o_profit_settle);
        assertEquals(null, Shadows.shadowOf(income).getNextStartedActivity());
    }

    @Test
    public void settleInfoBlocksAWalletAtOrBelowTheFeeAndAnUnverifiedUser() {
        signIn();
        // 200 hundredths is 2.00, equal to the fee, so the input is disabled, the hint explains
        // why, and tapping OK neither toasts nor settles.
        wallet(3).amount = 200;
        ApplyJsAty apply = open(ApplyJsAty.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyJsAty.class).putExtra("accountId", 3));
        assertEquals("2.00元", text(apply, R.id.tv_myincome_apply_total));
        assertFalse(apply.findViewById(R.id.edit_myincome_apply_js).isEnabled());
        assertEquals("可结算金额低于手续费", ((TextView) apply.findViewById(R.id.edit_myincome_apply_js)).getHint());
        int toasts = ShadowToast.shownToastCount();
        click(apply, R.id.btn_myincome_apply_ok);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertTrue(server.state.settlements.isEmpty());

        // Without a bank, opening the settlement screen toasts and finishes at once.
        demo().bank = null;
        apply = open(ApplyJsAty.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyJsAty.class).putExtra("accountId", 1));
        assertEquals("资料未审核，或银行卡信息未提交", toast());
        assertTrue(apply.isFinishing());
    }

    // E3

    @Test
    public void billDetailsListByType() {
        signIn();
        MyInComeAty income = open(MyInComeAty.class, null);
        click(income, R.id.tv_my_income_detail);
        Activity bills = openNext(income);
        assertEquals(BilingDetailAty.class, bills.getClass());
        // Type 1 is all bills. In this pager position n holds type n+1: position 1 shows type 2
        // (incomes only), and position 3 shows type 4 (refunds only).
        View all = page(bills, 1);
        assertEquals(Arrays.asList("订单收入", "O2O收款", "分润收入", "结算提现", "订单退款"),
                texts(all, R.id.item_tv_bilingdetails_name));
        assertEquals(Arrays.asList("78.0", "300.0", "520.0", "-200.0", "-69.0"),
                texts(all, R.id.item_tv_bilingdetails_price));
        swipeTo(bills, R.id.viewpager, 1);
        assertEquals(Arrays.asList("订单收入", "O2O收款", "分润收入"), texts(page(bills, 2), R.id.item_tv_bilingdetails_name));
        swipeTo(bills, R.id.viewpager, 3);
        assertEquals(Arrays.asList("订单退款"), texts(page(bills, 4), R.id.item_tv_bilingdetails_name));
    }

    @Test
    public void billPagesLoadMoreAndRefresh() {
        signIn();
        for (int i = 1; i <= 12; i++) {
            // The 12 new bills plus the 5 seeded ones make 17. The first page shows 10, and
            // loading more adds the other 7, with the seeded refund last, so new bills list first.
            server.state.credit(demo(), "profit", 2, "分润收入" + i, 100);
        }
        BilingDetailAty bills = open(BilingDetailAty.class, null);
        View all = page(bills, 1);
        assertEquals(10, texts(all, R.id.item_tv_bilingdetails_name).size());
        pull(all, -200);
        List<String> names = texts(all, R.id.item_tv_bilingdetails_name);
        assertEquals(17, names.size());
        assertEquals("订单退款", names.get(16));

        server.state.bills.clear();
        // The credit of 5000 shows as "50.0". Refreshing replaces the rows rather than appending,
        // leaving only this bill.
        server.state.credit(demo(), "o2o", 2, "O2O收款", 5000);
        pull(all, 200);
        assertEquals(Arrays.asList("O2O收款"), texts(all, R.id.item_tv_bilingdetails_name));
        assertEquals(Arrays.asList("50.0"), texts(all, R.id.item_tv_bilingdetails_price));
    }

    @Test
    public void profitDetailsListTheTeamsContributions() {
        signIn();
        MyInComeAty income = open(MyInComeAty.class, null);
        click(income, R.id.tv_o2o_profit_detail);
        Activity profit = openNext(income);
        assertEquals(ProfitCumulativeDetailsAty.class, profit.getClass());
        assertEquals("分润详情", text(profit, R.id.tv_my_income_title));
        // In this pager type 2 is direct and type 3 (position 1) is indirect; the name text holds
        // a tab between role and name.
        View direct = page(profit, 2);
        assertEquals("直接贡献分润:7.35", text(direct, R.id.tv_bill_detail_total));
        assertEquals("O2O获得总分润:0.98", text(direct, R.id.tv_bill_detail_o2o));
        assertEquals(Arrays.asList("分销商\t李四"), texts(direct, R.id.tv_contribute_list_name));
        assertEquals(Arrays.asList("13800000001"), texts(direct, R.id.tv_contribute_list_phone));
        assertEquals(Arrays.asList("147.00"), texts(direct, R.id.tv_contribute_list_yye));
        assertEquals(Arrays.asList("7.35"), texts(direct, R.id.tv_contribute_list_gxfr));
        swipeTo(profit, R.id.viewpagers, 1);
        View indirect = page(profit, 3);
        assertEquals("间接贡献分润:2.32", text(indirect, R.id.tv_bill_detail_total));
        assertEquals(Arrays.asList("分销商\t王五"), texts(indirect, R.id.tv_contribute_list_name));
    }

    @Test
    public void shopIncomeDetailsListTheTeamsPaidOrders() {
        signIn();
        MyInComeAty income = open(MyInComeAty.class, null);
        click(income, R.id.tv_shop_profit_detail);
        Activity shop = openNext(income);
        assertEquals(MShopIncomeDetailAty.class, shop.getClass());
        assertEquals("店铺累计收入", text(shop, R.id.tv_my_income_title));
        View direct = page(shop, 1);
        assertEquals("直接贡献分润:7.35", text(direct, R.id.tv_share_total));
        // The direct rows 3.90 + 3.45 add up to the 7.35 total; in this pager type 1 is direct and
        // type 2 is indirect.
        assertEquals("购物获得总分润:9.67", text(direct, R.id.tv_shop_total));
        assertEquals(Arrays.asList("李四 购买 演示小店 手工曲奇", "李四 购买 演示小店 手工抱枕"),
                texts(direct, R.id.tv_item_microshop_biling_name));
        assertEquals(Arrays.asList("3.90", "3.45"), texts(direct, R.id.tv_item_microshop_biling_amount));
        swipeTo(shop, R.id.viewpagers, 1);
        View indirect = page(shop, 2);
        assertEquals("间接贡献分润:2.32", text(indirect, R.id.tv_share_total));
        assertEquals(Arrays.asList("王五 购买 李四 自制花茶"), texts(indirect, R.id.tv_item_microshop_biling_name));
    }

    @Test
    public void shopIncomeDetailsWithoutALoginOnlyOpenLogin() {
        MShopIncomeDetailAty shop = open(MShopIncomeDetailAty.class, null);
        assertEquals(LoginAty.class.getName(), Shadows.shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shop.isFinishing());
        // No sign-in was done, so the screen hands over to login and finishes without sending a
        // single request.
        assertEquals(0, server.requests());
    }

    @Test
    public void branchShopsShowCountsAndListByStatus() {
        signIn();
        ProfitCumulativeDetailsAty profit = open(ProfitCumulativeDetailsAty.class, null);
        click(profit, R.id.tv_my_income_detail);
        Activity branches = openNext(profit);
        assertEquals(BanchShopAty.class, branches.getClass());
        assertEquals("1", text(branches, R.id.tv_num_indirect_banch_bottom));
        assertEquals("1", text(branches, R.id.rl_direct_num_banch_bottom));
        // The counts are 1 indirect plus 1 direct, giving 2 in all. Type 4 is all; position 3
        // holds type 3 (李四) and position 2 holds type 2 (王五).
        assertEquals("2", text(branches, R.id.rl_all_num_banch_bottom));
        assertEquals(Arrays.asList("李四", "王五"), texts(page(branches, 4), R.id.iv_item_item_shop_car_name));
        assertEquals(Arrays.asList("分销商: 1", "分销商: 0"),
                texts(page(branches, 4), R.id.iv_item_item_direct_shop_distributor_num));
        swipeTo(branches, R.id.viewpager, 3);
        assertEquals(Arrays.asList("李四"), texts(page(branches, 3), R.id.iv_item_item_shop_car_name));
        swipeTo(branches, R.id.viewpager, 2);
        assertEquals(Arrays.asList("王五"), texts(page(branches, 2), R.id.iv_item_item_shop_car_name));
    }

    // E4

    @Test
    public void teamListsDirectAndIndirectMembers() {
        Activity team = fromUserCentre(R.id.ss_user_xiaji);
        assertEquals(MySubAty.class, team.getClass());
        // In this pager type 1 is at position 0 and holds the counts; type 0 at position 1 lists
        // the indirect members.
        View direct = page(team, 1);
        assertEquals("直接下级:1人", text(direct, R.id.tv_zhijie_xiaji));
        assertEquals("间接下级:1人", text(direct, R.id.tv_jianji));
        assertEquals("全部:2人", text(direct, R.id.tv_quanbu));
        assertEquals(Arrays.asList("李四"), texts(direct, R.id.name_tv));
        assertEquals(Arrays.asList("黄金会员"), texts(direct, R.id.vip_type));
        assertEquals(Arrays.asList("已审核"), texts(direct, R.id.vip_type_shenhe));
        swipeTo(team, R.id.vpager_my_sub_ad_content, 1);
        View indirect = page(team, 0);
        assertEquals(Arrays.asList("王五"), texts(indirect, R.id.name_tv));
        assertEquals(Arrays.asList("13800000002"), texts(indirect, R.id.phone_tv));
        assertEquals(Arrays.asList("待审核"), texts(indirect, R.id.vip_type_shenhe));
    }

    @Test
    public void teamPagesLoadMore() {
        // Users 110 to 120 are invited by user 1, making 12 direct plus 王五 indirect, so the total
        // is 13.
        for (int i = 10; i < 21; i++) {
            State.User x = new State.User();
            x.id = 100 + i;
            x.phone = "139000000" + i;
            x.username = "成员" + i;
            x.status = "未认证";
            x.vipLevel = 1;
            x.inviterId = 1;
            server.state.users.put(x.id, x);
        }
        signIn();
        MySubAty team = open(MySubAty.class, null);
        View direct = page(team, 1);
        assertEquals("全部:13人", text(direct, R.id.tv_quanbu));
        assertEquals(10, texts(direct, R.id.name_tv).size());
        SwipeToLoadLayout swipe = direct.findViewById(R.id.swipe_load_layout);
        offline(true);
        pull(direct, -200);
        // The load-more request fails offline; the test waits for it to end and checks that the
        // list keeps its 10 rows, then retries online.
        waitFor(() -> !swipe.isLoadingMore());
        offline(false);
        assertEquals(10, texts(direct, R.id.name_tv).size());
        pull(direct, -200);
        List<String> names = texts(direct, R.id.name_tv);
        assertEquals(12, names.size());
        // The retry adds the remaining 2 direct members, and 成员20, the last added, comes last.
        assertEquals("成员20", names.get(11));

        for (State.User x : server.state.users.values()) {
            if (x.inviterId == 1) {
                // Detaching everyone invited by user 1 leaves no team, so the refresh shows 0 and
                // clears the list.
                x.inviterId = 0;
            }
        }
        pull(direct, 200);
        assertEquals("全部:0人", text(direct, R.id.tv_quanbu));
        assertEquals(0, texts(direct, R.id.name_tv).size());
    }
}
