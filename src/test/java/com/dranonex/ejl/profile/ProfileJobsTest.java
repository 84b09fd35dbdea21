/*
 * Drives the profile screens under Robolectric against an in-process server state, checking what
 * each form shows, which toast it raises and what ends up stored. Each test signs in, opens or
 * builds an activity, fills fields and taps views through inherited helpers, then reads both the
 * UI and server.state directly. Private helpers answer the dialogs and camera intents the screens
 * raise: a three-level region picker, a list dialog, and an image capture whose output file the
 * test writes itself. Tests that must watch an earlier screen reload hold it in an
 * ActivityController so they can pause and resume it.
 */
package com.dranonex.ejl.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.dranonex.ejl.AppTest;
import com.dranonex.ejl.R;
import com.dranonex.ejl.bean.QuickBuyBean;
import com.dranonex.ejl.ui.AddressAddAty;
import com.dranonex.ejl.ui.AddressListAty;
import com.dranonex.ejl.ui.AuthenticationAty;
import com.dranonex.ejl.ui.BankCardAty;
import com.dranonex.ejl.ui.BrandCopnAty;
import com.dranonex.ejl.ui.ChangeDataAty;
import com.dranonex.ejl.ui.FirmOrderAty;
import com.dranonex.ejl.ui.HomeAty;
import com.dranonex.ejl.ui.MyMicroSettingAty;
import com.dranonex.ejl.ui.UserCenterMoreAty;
import com.dranonex.ejl.utils.NumberFormatUtils;
import com.dranonex.ejl.widget.SimpleSettingBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import shopserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileJobsTest extends AppTest {

    /**
     * Reads user 1 from server.state on every call. Tests set preconditions on this record
     * (status, bank, photos, profile) before opening a screen, and assert on it afterwards to see
     * what the screens saved.
     */
    private State.User demo() {
        return server.state.users.get(1L);
    }

    /** In the region picker now showing, taps the names given (none: keeps its first choice), then 确定. */
    private void pickRegion(String... names) {
        // The picker is taken from the most recent dialog, so the screen must have opened it just
        // before this call. Its three lists are found by view tag, one per level.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String[] tags = {"province", "city", "county"};
        // Only as many levels as names are given are touched. pickRegion() with no names taps
        // nothing and accepts whatever the picker already has selected.
        for (int i = 0; i < names.length; i++) {
            ListView list = root.findViewWithTag(tags[i]);
            // Each row view is built from the adapter with no recycled view, and its text is
            // compared exactly. A name that matches no row leaves that level unchanged without
            // failing. The next level's list is read after this click, so it sees whatever the
            // click loaded.
            for (int j = 0; j < list.getAdapter().getCount(); j++) {
                if (((TextView) list.getAdapter().getView(j, null, list)).getText().toString().equals(names[i])) {
                    list.performItemClick(null, j, j);
                }
            }
        }
        // The confirm button has no id or tag here, so it is found by its label. get(0) throws if
        // no view carries that text.
        ArrayList<View> ok = new ArrayList<>();
        root.findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        settle();
    }

    /** Taps the item of the list dialog now showing. */
    private void choose(String item) {
        // Works only when the latest dialog is an AlertDialog with a list. Items are matched
        // through String.valueOf, so an item's toString must equal the label exactly.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
            }
        }
        settle();
    }

    /**
     * Reads child index 2 of a SimpleSettingBar as a TextView. The tests use it for the
     * completeness text each bar shows; the cast fails if that child is not a TextView.
     */
    private String msg(Activity activity, int barId) {
        return ((TextView) ((SimpleSettingBar) activity.findViewById(barId)).getChildAt(2)).getText().toString();
    }

    /** Taps a photo slot and answers the camera with a picture written where it asked. */
    private void takePhoto(Activity screen, int slotId) throws IOException {
        // Permissions are granted before the tap so the screen can go straight to the camera
        // intent.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen, slotId);
        // Robolectric records the capture intent instead of starting a camera. Its EXTRA_OUTPUT
        // Uri names the file the screen will read, so the test writes a 136 by 88 PNG there. It
        // then delivers RESULT_OK with an empty intent, because the picture travels through the
        // file and not through the result data.
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream os = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(136, 88, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        settle();
    }

    /**
     * Builds the extra FirmOrderAty reads under "quick"; only productId varies between calls.
     */
    private Intent quickBuy(long productId) {
        return new Intent().putExtra("quick", new QuickBuyBean(null, "", "织造工厂店", 18900, 8327, productId,
                0L, 0L, 1, null, null));
    }

    /**
     * Opens the more screen with canChange true and the demo user's current status, so the status
     * a test sets beforehand is what that screen receives. It then taps ss_user_center_more_grzl
     * and returns the screen that tap started.
     */
    private Activity openAuthentication() {
        UserCenterMoreAty more = open(UserCenterMoreAty.class, new Intent()
                .putExtra("canChange", true).putExtra("status", demo().status));
        click(more, R.id.ss_user_center_more_grzl);
        return openNext(more);
    }

    @Test
    public void d1_addAddressFromSettings() {
        // The demo user starts with two addresses, so the new one is appended at index 2. It is
        // stored as region and street joined by commas, and checking the default box clears the
        // flag on index 0.
        signIn();
        UserCenterMoreAty more = open(UserCenterMoreAty.class, null);
        click(more, R.id.ss_user_center_more_shdz);
        Activity list = openNext(more);
        assertEquals(2, ((ListView) list.findViewById(R.id.lv_user_list_new)).getCount());

        click(list, R.id.tv_user_list_new_add);
        Activity add = openNext(list);
        type(add, R.id.edit_user_add_new_name, "李雷");
        type(add, R.id.edit_user_add_new_phone, "13911112222");
        click(add, R.id.edit_user_add_new_address);
        pickRegion("浙江", "杭州", "西湖");
        assertEquals("浙江,杭州,西湖", text(add, R.id.edit_user_add_new_address));
        type(add, R.id.edit_user_add_new_row, "文三路1号");
        ((CheckBox) add.findViewById(R.id.cbox_user_add_new_setdefault)).setChecked(true);
        click(add, R.id.tv_user_add_new_ok);
        assertEquals("新增成功", toast());
        assertTrue(add.isFinishing());

        State.Address a = demo().addresses.get(2);
        assertEquals("浙江,杭州,西湖,文三路1号", a.address);
        assertTrue(a.defaultAdd);
        assertFalse(demo().addresses.get(0).defaultAdd);
    }

    @Test
    public void d1_listReloadsWhileTheAddScreenIsDestroyed() {
        signIn();
        ActivityController<AddressListAty> list = Robolectric.buildActivity(AddressListAty.class).setup();
        settle();
        click(list.get(), R.id.tv_user_list_new_add);
        // getNextStartedActivity takes the intent without launching it, so the add screen is built
        // by hand from that intent.
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        list.pause();
        ActivityController<AddressAddAty> add = Robolectric.buildActivity(AddressAddAty.class, next).setup();
        type(add.get(), R.id.edit_user_add_new_name, "李雷");
        type(add.get(), R.id.edit_user_add_new_phone, "13911112222");
        click(add.get(), R.id.edit_user_add_new_address);
        pickRegion("浙江", "杭州", "西湖");
        type(add.get(), R.id.edit_user_add_new_row, "文三路1号");
        click(add.get(), R.id.tv_user_add_new_ok);
        list.resume();
        add.pause().stop().destroy();
        settle();
        assertEquals(3, ((ListView) list.get().findViewById(R.id.lv_user_list_new)).getCount());
    }

    @Test
    public void d1_editedDefaultAddressIsTheOneCheckoutShows() {
        signIn();
        ActivityController<AddressListAty> list = Robolectric.buildActivity(AddressListAty.class).setup();
        settle();
        ListView rows = list.get().findViewById(R.id.lv_user_list_new);
        rows.performItemClick(null, 1, 1);
        Activity edit = openNext(list.get());
        assertEquals("修改收货地址", text(edit, R.id.tv_user_add_new_title));
        assertEquals("新疆,乌鲁木齐,天山区", text(edit, R.id.edit_user_add_new_address));
        assertFalse(((CheckBox) edit.findViewById(R.id.cbox_user_add_new_setdefault)).isChecked());
        type(edit, R.id.edit_user_add_new_row, "解放北路9号");
        ((CheckBox) edit.findViewById(R.id.cbox_user_add_new_setdefault)).setChecked(true);
        click(edit, R.id.tv_user_add_new_ok);
        assertEquals("修改成功", toast());
        assertEquals("新疆,乌鲁木齐,天山区,解放北路9号", demo().addresses.get(1).address);
        assertTrue(demo().addresses.get(1).defaultAdd);
        assertFalse(demo().addresses.get(0).defaultAdd);

        // Pausing and resuming the list makes it reload, so row 1 must show the new street and its
        // default marker.
        list.pause().resume();
        settle();
        assertEquals("新疆,乌鲁木齐,天山区,解放北路9号", text(rows.getChildAt(1), R.id.tv_item_add_list_address));
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.tv_item_add_list_default).getVisibility());

        // Checkout opens on the default address, so it must follow the address just made default.
        FirmOrderAty checkout = open(FirmOrderAty.class, quickBuy(9));
        assertEquals("新疆,乌鲁木齐,天山区,解放北路9号", text(checkout, R.id.tv_shop_firm_order_address));
    }

    @Test
    public void d1_pickAnAddressForAnOrder() {
        signIn();
        // With no pick yet, checkout shows the demo user's first, default address.
        FirmOrderAty checkout = open(FirmOrderAty.class, quickBuy(9));
        assertEquals("江苏,苏州,姑苏区,人民路100号", text(checkout, R.id.tv_shop_firm_order_address));
        click(checkout, R.id.rl_shop_firm_order_addlayout);
        // peekNextStartedActivityForResult keeps the request intent so it can be handed back to
        // receiveResult, which needs that intent to find the request.
        Intent asked = shadowOf(checkout).peekNextStartedActivityForResult().intent;
        Activity list = openNext(checkout);
        ((ListView) list.findViewById(R.id.lv_user_list_new)).performItemClick(null, 1, 1);
        assertTrue(list.isFinishing());
        // The list reports the pick with result code 10007 rather than RESULT_OK, and the test
        // forwards exactly that code and result intent to checkout.
        assertEquals(10007, shadowOf(list).getResultCode());
        shadowOf(checkout).receiveResult(asked, 10007, shadowOf(list).getResultIntent());
        settle();
        assertEquals("新疆,乌鲁木齐,天山区,解放北路8号", text(checkout, R.id.tv_shop_firm_order_address));
        // The expected fee is rebuilt from the same postageFor call and formatFen, so the test
        // checks that checkout recomputes postage for the new province without hard-coding the
        // amount.
        long postage = server.state.postageFor(server.state.products.get(9L), "新疆", 1);
        assertEquals("快递:" + NumberFormatUtils.formatFen(postage), text(checkout, R.id.tv_shop_firm_order_postage));
    }

    @Test
    public void d1_shopReturnAddress() {
        signIn();
        MyMicroSettingAty settings = open(MyMicroSettingAty.class, null);
        click(settings, R.id.rl_set_address);
        Activity edit = openNext(settings);
        assertEquals("店铺收货地址", text(edit, R.id.tv_user_add_new_title));
        assertEquals(View.GONE, edit.findViewById(R.id.ll_name).getVisibility());
        assertEquals("江苏,苏州,姑苏区", text(edit, R.id.edit_user_add_new_address));
        click(edit, R.id.edit_user_add_new_address);
        pickRegion("上海", "上海", "浦东新区");
        type(edit, R.id.edit_user_add_new_row, "");
        click(edit, R.id.tv_user_add_new_ok);
        assertEquals("请填写街道", toast());
        type(edit, R.id.edit_user_add_new_row, "世纪大道1号");
        click(edit, R.id.tv_user_add_new_ok);
        assertEquals("修改成功", toast());
        assertTrue(edit.isFinishing());
        assertEquals("上海,上海,浦东新区,世纪大道1号", server.state.shops.get(10L).address);
    }

    @Test
    public void d1_addressFormChecks() {
        signIn();
        Activity add = open(AddressAddAty.class, null);
        click(add, R.id.tv_user_add_new_ok);
        assertEquals("姓名不能为空", toast());
        type(add, R.id.edit_user_add_new_name, "李雷");
        click(add, R.id.tv_user_add_new_ok);
        assertEquals("电话不能为空", toast());
        type(add, R.id.edit_user_add_new_phone, "1391111");
        click(add, R.id.tv_user_add_new_ok);
        assertEquals("地址不能为空", toast());
        click(add, R.id.edit_user_add_new_address);
        pickRegion("江苏", "南京", "鼓楼");
        click(add, R.id.tv_user_add_new_ok);
        assertEquals("街道不能为空", toast());
        type(add, R.id.edit_user_add_new_row, "中山路1号");
        click(add, R.id.tv_user_add_new_ok);
        assertEquals("手机号格式不正确", toast());
        assertFalse(add.isFinishing());
        assertEquals(2, demo().addresses.size());
    }

    @Test
    public void d2_updatePersonalInfo() {
        signIn();
        demo().status = "待审核";
        Activity auth = openAuthentication();
        click(auth, R.id.tv_rengongren);
        Activity data = openNext(auth);
        assertEquals("已完善", msg(data, R.id.ss_user_change_grzl));
        assertEquals("已完善", msg(data, R.id.ss_user_change_zp));
        assertEquals("已完善", msg(data, R.id.ss_user_change_yhktj));

        click(data, R.id.ss_user_change_grzl);
        Activity info = openNext(data);
        assertEquals("张三", text(info, R.id.edit_user_change_data_name));
        assertEquals("江苏,苏州,姑苏区", text(info, R.id.edit_user_change_data_address));
        click(info, R.id.edit_user_change_data_address);
        pickRegion("江苏", "无锡", "梁溪");
        type(info, R.id.edit_user_change_data_email, "zs@example.com");
        click(info, R.id.tv_user_change_data_ok);
        assertEquals("资料修改成功", toast());
        assertTrue(info.isFinishing());
        assertEquals("江苏,无锡,梁溪", demo().profile.address);
        assertEquals("zs@example.com", demo().profile.email);
    }

    @Test
    public void d2_completenessFollowsWhatWasSaved() {
        signIn();
        demo().profile = new State.Profile();
        demo().bank = null;
        ActivityController<ChangeDataAty> data = Robolectric.buildActivity(ChangeDataAty.class).setup();
        settle();
        assertEquals("未完善", msg(data.get(), R.id.ss_user_change_grzl));
        assertEquals("未完善", msg(data.get(), R.id.ss_user_change_yhktj));

        click(data.get(), R.id.ss_user_change_yhktj);
        Activity bank = openNext(data.get());
        assertEquals("请先完善个人资料", toast());
        assertTrue(bank.isFinishing());

        click(data.get(), R.id.ss_user_change_grzl);
        Activity info = openNext(data.get());
        // Checks run in the order name, ID number, address, email, then ID format. The
        // fourteen-digit number passes the empty check but fails the format check; eighteen digits
        // are accepted.
        click(info, R.id.tv_user_change_data_ok);
        assertEquals("姓名不能为空", toast());
        type(info, R.id.edit_user_change_data_name, "张三");
        click(info, R.id.tv_user_change_data_ok);
        assertEquals("身份证号不能为空", toast());
        type(info, R.id.edit_user_change_data_vcard, "32050519900101");
        click(info, R.id.tv_user_change_data_ok);
        assertEquals("地址不能为空", toast());
        click(info, R.id.edit_user_change_data_address);
        pickRegion("江苏", "苏州", "吴中");
        click(info, R.id.tv_user_change_data_ok);
        assertEquals("邮箱不能为空", toast());
        type(info, R.id.edit_user_change_data_email, "zs@example.com");
        click(info, R.id.tv_user_change_data_ok);
        assertEquals("身份证号格式不正确", toast());
        type(info, R.id.edit_user_change_data_vcard, "320505199001011234");
        click(info, R.id.tv_user_change_data_ok);
        assertEquals("资料修改成功", toast());

        // After pause and resume the personal bar reads 已完善, while the bank bar stays 未完善 because
        // no card was saved.
        data.pause().resume();
        settle();
        assertEquals("已完善", msg(data.get(), R.id.ss_user_change_grzl));
        assertEquals("未完善", msg(data.get(), R.id.ss_user_change_yhktj));
    }

    @Test
    public void d3_uploadOnePhoto() throws IOException {
        signIn();
        String before = demo().photos.get("idFront");
        ChangeDataAty data = open(ChangeDataAty.class, null);
        click(data, R.id.ss_user_change_zp);
        Activity photos = openNext(data);
        assertEquals(View.GONE, photos.findViewById(R.id.tv_user_change_data_ok).getVisibility());
        takePhoto(photos, R.id.iv_commit_photo_vcard_front);
        assertEquals("图片上传成功，感谢使用", toast());
        assertTrue(photos.isFinishing());
        String after = demo().photos.get("idFront");
        assertNotEquals(before, after);
        assertTrue(server.state.files.containsKey(after.substring(after.lastIndexOf('/') + 1)));
        assertEquals(before.replace("idFront", "idBack"), demo().photos.get("idBack"));
    }

    @Test
    public void d3_storedPhotosShowWithoutABankCardFront() {
        signIn();
        demo().photos.remove("cardFront");
        ChangeDataAty data = open(ChangeDataAty.class, null);
        click(data, R.id.ss_user_change_zp);
        Activity photos = openNext(data);
        ImageView idFront = photos.findViewById(R.id.iv_commit_photo_vcard_front);
        waitFor(() -> idFront.getDrawable() instanceof GlideDrawable);
    }

    @Test
    public void d3_allPhotosAreNeededUntilComplete() throws IOException {
        signIn();
        demo().photos.clear();
        ActivityController<ChangeDataAty> data = Robolectric.buildActivity(ChangeDataAty.class).setup();
        settle();
        assertEquals("未完善", msg(data.get(), R.id.ss_user_change_zp));
        click(data.get(), R.id.ss_user_change_zp);
        Activity photos = openNext(data.get());
        int[] slots = {R.id.iv_commit_photo_vcard_front, R.id.iv_commit_photo_vcard_opposite,
                R.id.iv_commit_photo_bank_card_front, R.id.iv_commit_photo_bank_card_opposite,
                R.id.iv_commit_photo_hand_vcard_front, R.id.iv_commit_photo_credit_front};
        // Stops at 5 so that slots[5] stays empty for the refused submit.
        for (int i = 0; i < 5; i++) {
            takePhoto(photos, slots[i]);
        }
        click(photos, R.id.tv_user_change_data_ok);
        assertEquals("请补充完整后提交", toast());
        assertTrue(demo().photos.isEmpty());
        takePhoto(photos, slots[5]);
        click(photos, R.id.tv_user_change_data_ok);
        assertEquals("图片上传成功，感谢使用", toast());
        assertEquals(6, demo().photos.size());

        data.pause().resume();
        settle();
        assertEquals("已完善", msg(data.get(), R.id.ss_user_change_zp));
    }

    @Test
    public void d4_saveBankCard() {
        signIn();
        ChangeDataAty data = open(ChangeDataAty.class, null);
        click(data, R.id.ss_user_change_yhktj);
        Activity bank = openNext(data);
        assertEquals("6222021234567890123", text(bank, R.id.edit_user_bank_card_num));
        assertEquals("中国工商银行苏州观前支行", text(bank, R.id.tv_user_bank_card_branch_name));
        click(bank, R.id.tv_user_bank_card_bank);
        choose("中国建设银行");
        assertEquals("", text(bank, R.id.tv_user_bank_card_branch_name));
        click(bank, R.id.tv_user_bank_card_ok);
        assertEquals("支行名称不能为空", toast());
        click(bank, R.id.tv_user_bank_card_branch_area);
        pickRegion("江苏", "南京", "玄武");
        click(bank, R.id.tv_user_bank_card_branch_name);
        choose("中国建设银行南京新街口支行");
        type(bank, R.id.edit_user_bank_card_num, "6217 0000 1111 2222");
        click(bank, R.id.tv_user_bank_card_ok);
        assertEquals("银行卡已经提交成功", toast());
        assertTrue(bank.isFinishing());
        State.BankCard card = demo().bank;
        assertEquals("CCB", card.bankCode);
        assertEquals("CCB0017", card.branchId);
        assertEquals("6217000011112222", card.card);
        assertEquals("江苏,南京,玄武", card.location);
    }

    @Test
    public void d4_bankCardSavedOnlyAtTheLevelsOrWithTheFlag() {
        signIn();
        Intent readOnly = new Intent().putExtra("data", false);
        BankCardAty bank = open(BankCardAty.class, readOnly);
        type(bank, R.id.edit_user_bank_card_num, "6222020000000000001");
        click(bank, R.id.tv_user_bank_card_ok);
        assertEquals("无法修改银行卡信息", toast());
        assertEquals("6222021234567890123", demo().bank.card);

        open(HomeAty.class, new Intent().putExtra("tab", 3));
        bank = open(BankCardAty.class, readOnly);
        type(bank, R.id.edit_user_bank_card_num, "6222020000000000001");
        click(bank, R.id.tv_user_bank_card_ok);
        assertEquals("银行卡已经提交成功", toast());
        assertEquals("6222020000000000001", demo().bank.card);
    }

    @Test
    public void d4_branchNeedsBankAndRegion() {
        signIn();
        demo().bank = null;
        BankCardAty bank = open(BankCardAty.class, null);
        click(bank, R.id.tv_user_bank_card_branch_name);
        assertEquals("所属银行未选择", toast());
        click(bank, R.id.tv_user_bank_card_ok);
        assertEquals("所属银行不能为空", toast());
        click(bank, R.id.tv_user_bank_card_bank);
        choose("招商银行");
        click(bank, R.id.tv_user_bank_card_branch_name);
        assertEquals("支行地区未选择", toast());
        click(bank, R.id.tv_user_bank_card_ok);
        assertEquals("支行地区不能为空", toast());
        click(bank, R.id.tv_user_bank_card_branch_area);
        pickRegion("浙江", "杭州", "西湖");
        click(bank, R.id.tv_user_bank_card_ok);
        assertEquals("支行名称不能为空", toast());
        click(bank, R.id.tv_user_bank_card_branch_name);
        choose("招商银行杭州西湖支行");
        click(bank, R.id.tv_user_bank_card_ok);
        assertEquals("银行卡号不能为空", toast());
        assertNull(demo().bank);
    }

    @Test
    public void d5_automaticAuthentication() {
        signIn();
        demo().status = "未认证";
        demo().bank = null;
        Activity auth = openAuthentication();
        click(auth, R.id.tv_zidongren);
        assertTrue(auth.isFinishing());
        Activity autoAuth = openNext(auth);
        type(autoAuth, R.id.edit_user_name, "张三");
        type(autoAuth, R.id.edit_user_ic, "32050519900101123X");
        type(autoAuth, R.id.edit_user_phone, "13800000000");
        type(autoAuth, R.id.edit_user_change_data_name, "6222021234567890999");
        click(autoAuth, R.id.edit_user_bank_address);
        choose("中国银行");
        click(autoAuth, R.id.edit_user_bank_zhihang);
        pickRegion("上海", "上海", "黄浦");
        click(autoAuth, R.id.edit_user_bank_suoshu_zhihang);
        choose("中国银行上海陆家嘴支行");
        click(autoAuth, R.id.tv_tijiao);
        assertEquals("自动审核认证通过！", toast());
        assertTrue(autoAuth.isFinishing());
        assertEquals("已审核", demo().status);
        assertEquals("BOC0014", demo().bank.branchId);
        assertEquals("32050519900101123X", demo().profile.idCard);
    }

    @Test
    public void d5_autoAuthChecks() {
        signIn();
        demo().status = "未认证";
        AuthenticationAty auth = open(AuthenticationAty.class, null);
        click(auth, R.id.tv_zidongren);
        Activity autoAuth = openNext(auth);
        click(autoAuth, R.id.edit_user_bank_suoshu_zhihang);
        assertEquals("发卡行未选择", toast());
        click(autoAuth, R.id.tv_tijiao);
        assertEquals("持卡人姓名为空", toast());
        type(autoAuth, R.id.edit_user_name, "张三");
        click(autoAuth, R.id.tv_tijiao);
        assertEquals("身份证号码为空", toast());
        type(autoAuth, R.id.edit_user_ic, "320505");
        click(autoAuth, R.id.tv_tijiao);
        assertEquals("手机号为空", toast());
        type(autoAuth, R.id.edit_user_phone, "13800000000");
        click(autoAuth, R.id.tv_tijiao);
        assertEquals("银行卡号不能为空", toast());
        type(autoAuth, R.id.edit_user_change_data_name, "6222021234567890999");
        click(autoAuth, R.id.tv_tijiao);
        assertEquals("所属银行不能为空", toast());
        click(autoAuth, R.id.edit_user_bank_address);
        choose("中国工商银行");
        click(autoAuth, R.id.edit_user_bank_suoshu_zhihang);
        assertEquals("支行地区未选择", toast());
        click(autoAuth, R.id.tv_tijiao);
        assertEquals("支行地区不能为空", toast());
        click(autoAuth, R.id.edit_user_bank_zhihang);
        pickRegion();
        assertEquals("江苏,苏州,姑苏", text(autoAuth, R.id.edit_user_bank_zhihang));
        click(autoAuth, R.id.tv_tijiao);
        assertEquals("支行名称不能为空", toast());
        click(autoAuth, R.id.edit_user_bank_suoshu_zhihang);
        choose("中国工商银行苏州观前支行");
        click(autoAuth, R.id.tv_tijiao);
        assertEquals("身份证号格式不正确", toast());
        type(autoAuth, R.id.edit_user_ic, "32050519900101123X");
        click(autoAuth, R.id.edit_user_bank_address);
        choose("中国银行");
        assertEquals("", text(autoAuth, R.id.edit_user_bank_suoshu_zhihang));
        click(autoAuth, R.id.tv_tijiao);
        assertEquals("支行名称不能为空", toast());
        assertFalse(autoAuth.isFinishing());
        assertEquals("未认证", demo().status);
    }

    @Test
    public void d6_agentApplication() {
        signIn();
        BrandCopnAty apply = open(BrandCopnAty.class, null);
        click(apply, R.id.bt_brand_copn_tijiao);
        assertEquals("请输入申请人姓名", toast());
        type(apply, R.id.edit_brand_copn_name, "张三");
        click(apply, R.id.bt_brand_copn_tijiao);
        assertEquals("请输入申请人电话", toast());
        type(apply, R.id.edit_brand_copn_phone, "13900001111");
        click(apply, R.id.bt_brand_copn_tijiao);
        assertEquals("请输入申请人身份证号", toast());
        type(apply, R.id.edit_brand_copn_idcard, "320505199001011234");
        type(apply, R.id.edit_brand_copn_qiye_name, "苏州某某贸易有限公司");
        click(apply, R.id.bt_brand_copn_tijiao);
        assertEquals("信息提交成功", toast());
        assertTrue(apply.isFinishing());
        State.AgentApply a = server.state.agentApplies.get(0);
        assertEquals("苏州某某贸易有限公司", a.cname);
        assertEquals("2", a.type);
        assertEquals(1L, a.userId);
    }
}
