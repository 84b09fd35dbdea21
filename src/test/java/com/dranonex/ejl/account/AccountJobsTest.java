/*
 * End-to-end account tests that drive real screens against the server from AppTest. They cover
 * first and later launches, home tabs and back-to-exit, login, registration, password change, the
 * user centre, avatar upload, settings, backend-served pages, bulletins, and invite sharing and
 * scanning. Each test acts through the inherited helpers and then checks two sides: what the user
 * sees (toasts, started intents, view text) and what the server holds (sessions, users, products).
 * A test that needs an account calls signIn first.
 */
package com.dranonex.ejl.account;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.dranonex.ejl.R;
import com.dranonex.ejl.ui.AboutAty;
import com.dranonex.ejl.ui.AddressListAty;
import com.dranonex.ejl.ui.ChangePswAty;
import com.dranonex.ejl.ui.FinanceAty;
import com.dranonex.ejl.ui.GuideAty;
import com.dranonex.ejl.ui.HomeAty;
import com.dranonex.ejl.ui.LoginAty;
import com.dranonex.ejl.ui.ProductDetailAty;
import com.dranonex.ejl.ui.QCcodeAty;
import com.dranonex.ejl.ui.RegistAty;
import com.dranonex.ejl.ui.ScanQcodeActity;
import com.dranonex.ejl.ui.ServiceAty;
import com.dranonex.ejl.ui.StartAty;
import com.dranonex.ejl.ui.SystemAdAty;
import com.dranonex.ejl.ui.UserCenterMoreAty;
import com.dranonex.ejl.ui.XWebViewAty;
import com.dranonex.ejl.ui.frag.ShopCarFrag;
import com.dranonex.ejl.utils.UserPrefs;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import me.dm7.barcodescanner.zxing.ZXingScannerView;
import shopserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Inherits the server lifecycle and screen helpers, so each test begins with a new server state
 * and no leftover screens.
 */
public class AccountJobsTest extends AccountTest {

    @Test
    public void a1_firstRunShowsTheGuideThenHome() {
        // On a first run the start screen saves the service phone from the server, then hands over
        // to the guide and finishes itself.
        StartAty start = open(StartAty.class, null);
        Activity guide = next(start);
        assertTrue(guide instanceof GuideAty);
        assertTrue(start.isFinishing());
        assertEquals(server.state.app.servicePhone, UserPrefs.getServePhone(start));
        ViewPager pager = guide.findViewById(R.id.vpager_guide_layout);
        // The guide has four pages. The start button is clicked only after moving to the last
        // page, index 3.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        settle();
        click(guide, R.id.btn_start_guide_in);
        assertScreen(HomeAty.class, started(guide));
        // Leaving the guide clears the first-run flag, so the next launch goes straight to home.
        assertFalse(UserPrefs.isFirstRun(guide));
    }

    @Test
    public void a1_laterRunRefreshesTheTokenThenHome() {
        // With first run already done, the start screen skips the guide.
        UserPrefs.setFirstRun(app(), false);
        assertScreen(HomeAty.class, started(open(StartAty.class, null)));

        signIn();
        String oldToken = UserPrefs.getToken(app());
        // A launch while signed in must exchange tokens. The old session is removed on the server,
        // and the new one belongs to user 1 with the refresh token stored locally.
        assertScreen(HomeAty.class, started(open(StartAty.class, null)));
        String token = UserPrefs.getToken(app());
        assertNotEquals(oldToken, token);
        assertFalse(server.state.sessions.containsKey(oldToken));
        State.Session session = server.state.sessions.get(token);
        assertEquals(1, session.userId);
        assertEquals(session.refreshToken, UserPrefs.getFreshToken(app()));
    }

    @Test
    public void a2_homeTabsAndExitOnTheSecondBack() {
        // The "tab" extra selects the starting tab by index; 2 here is the cart tab.
        HomeAty home = open(HomeAty.class, new Intent().putExtra("tab", 2));
        FragmentTabHost tabs = home.findViewById(android.R.id.tabhost);
        assertEquals(2, tabs.getCurrentTab());
        // Tab titles in index order, each read from that tab's R.id.textview.
        String[] titles = {"首页", "店铺", "购物车", "我的"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(tabs.getTabWidget().getChildTabViewAt(i), R.id.textview));
        }
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("购物车") instanceof ShopCarFrag);

        // The guard records through exited whether the app exit path ran, so the second back press
        // can be checked.
        ExitGuard guard = guardExit();
        // The first back press only shows a hint toast and keeps the screen open; the second one
        // exits.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再次点击，退出应用", toast());
        assertFalse(home.isFinishing());
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(guard.exited);
        assertTrue(home.isFinishing());
    }

    @Test
    public void a3_logInSavesTheTokensAndLinksToRegisterAndReset() {
        LoginAty login = open(LoginAty.class, null);
        // The register and reset links are checked before logging in, since a successful login
        // finishes this screen.
        click(login, R.id.tv_user_login_regist);
        assertScreen(RegistAty.class, started(login));
        click(login, R.id.tv_user_login_forget);
        assertScreen(ChangePswAty.class, started(login));

        type(login, R.id.edit_user_login_userphone, PHONE);
        type(login, R.id.edit_user_login_password, PASSWORD);
        click(login, R.id.btn_user_login_ok);
        waitFor(login::isFinishing);
        assertEquals("登录成功", toast());
        // Login ends with result code 10002, the same code the settings screen returns after
        // logging out.
        assertEquals(10002, Shadows.shadowOf(login).getResultCode());
        State.Session session = server.state.sessions.get(UserPrefs.getToken(login));
        assertEquals(1, session.userId);
        assertEquals(session.refreshToken, UserPrefs.getFreshToken(login));
        assertEquals(PHONE, UserPrefs.getPhone(login));
    }

    @Test
    public void a4_registerWithTheSmsCodeThenLogIn() throws Exception {
        // A number not yet registered, so this registration creates a new user.
        String phone = "13900000009";
        LoginAty login = open(LoginAty.class, null);
        click(login, R.id.tv_user_login_regist);
        Activity regist = next(login);
        type(regist, R.id.edit_user_regist_userphone, phone);
        click(regist, R.id.btn_user_regist_get_vcode);
        assertEquals("短信已经发送成功，收到后请填写", toast());
        // Once the code is sent, the button shows a countdown. A second click during it only
        // toasts and requests no new code.
        assertTrue(text(regist, R.id.btn_user_regist_get_vcode).endsWith("s后重发"));
        click(regist, R.id.btn_user_regist_get_vcode);
        assertEquals("正在发送中，请勿重复点击", toast());
        click(regist, R.id.tv_user_regist_argument);
        // The agreement link's url is fetched from the server and must contain the agreement
        // heading.
        assertTrue(served(started(regist).getStringExtra("url")).contains("<h3>用户协议</h3>"));
        type(regist, R.id.edit_user_regist_password, "654321");
        type(regist, R.id.edit_user_regist_password2, "654321");
        // The referrer field takes the demo user's phone, which the server records as inviterId 1.
        type(regist, R.id.edit_user_regist_groompep, PHONE);
        // server.captcha returns the code the server issued for this phone.
        type(regist, R.id.edit_user_regist_vercode, server.captcha(phone));
        click(regist, R.id.btn_user_regist_ok);
        waitFor(regist::isFinishing);
        assertEquals("注册成功，欢迎使用", toast());
        State.User user = server.state.userByPhone(phone);
        assertEquals(1, user.inviterId);

        login = open(LoginAty.class, null);
        // After registration the login screen is prefilled with the new number.
        assertEquals(phone, text(login, R.id.edit_user_login_userphone));
        type(login, R.id.edit_user_login_password, "654321");
        click(login, R.id.btn_user_login_ok);
        waitFor(login::isFinishing);
        assertEquals(user.id, server.state.sessions.get(UserPrefs.getToken(login)).userId);
    }

    @Test
    public void a5_changeThePasswordFromSettings() {
        signIn();
        UserCenterMoreAty more = open(UserCenterMoreAty.class, null);
        click(more, R.id.ss_user_center_more_xgmm);
        Activity psw = next(more);
        assertEquals("修改密码", text(psw, R.id.tv_user_change_psw_title));
        type(psw, R.id.edit_user_change_psw_userphone, PHONE);
        click(psw, R.id.btn_user_change_psw_get_vcode);
        type(psw, R.id.edit_user_change_psw_password, "abcdef");
        type(psw, R.id.edit_user_change_psw_password2, "abcdef");
        type(psw, R.id.edit_user_change_psw_vercode, server.captcha(PHONE));
        click(psw, R.id.btn_user_change_psw_ok);
        waitFor(psw::isFinishing);
        assertEquals("密码已经修改成功，请重新登录", toast());
        Intent login = started(psw);
        assertScreen(LoginAty.class, login);
        // CLEAR_TOP on the login intent drops any screens above an existing login screen.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("", UserPrefs.getToken(psw));
        assertEquals("", UserPrefs.getFreshToken(psw));
        // After a password change both local tokens are blanked, the server keeps the new
        // password, and no session survives, so the user must log in again.
        assertEquals("abcdef", server.state.userByPhone(PHONE).password);
        assertTrue(server.state.sessions.isEmpty());
    }

    @Test
    public void a6_userCentreShowsTheProfileOrTheWelcome() {
        // Signed out, tab 3 shows the welcome text and hides the profile block, and tapping the
        // orders row leads to login.
        HomeAty home = open(HomeAty.class, new Intent().putExtra("tab", 3));
        assertEquals("欢迎使用ejl", text(home, R.id.tv_user_center_username));
        assertEquals(View.GONE, home.findViewById(R.id.ll_user_center_landinfo).getVisibility());
        click(home, R.id.ss_user_center_wddd);
        assertScreen(LoginAty.class, started(home));

        signIn();
        home = open(HomeAty.class, new Intent().putExtra("tab", 3));
        assertEquals("演示用户", text(home, R.id.tv_user_center_username));
        assertEquals("用户级别:经销商", text(home, R.id.tv_user_center_usertype));
        assertEquals("审核状态:已审核", text(home, R.id.tv_user_center_userstate));
        assertEquals("经销商", UserPrefs.getUserLevel(home));
        click(home, R.id.ss_user_center_ewm);
        assertScreen(QCcodeAty.class, started(home));
        click(home, R.id.iv_user_center_more);
        Intent more = started(home);
        assertScreen(UserCenterMoreAty.class, more);
        assertEquals("已审核", more.getStringExtra("status"));
    }

    @Test
    public void a7_changeTheAvatarFromTheGallery() throws Exception {
        signIn();
        // Granting storage and camera up front lets the picker start without waiting on a
        // permission prompt.
        Shadows.shadowOf(app()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        HomeAty home = open(HomeAty.class, new Intent().putExtra("tab", 3));
        click(home, R.id.iv_user_center_camera);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item position 1 of the photo dialog is the choice that sends ACTION_GET_CONTENT.
        items.performItemClick(null, 1, 1);
        settle();
        Intent pick = started(home);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A 300x400 red PNG written to the cache acts as the picked picture, returned to the
        // screen through receiveResult.
        File photo = new File(home.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
        assertEquals("图片上传成功，感谢使用", toast());
        String avatar = server.state.users.get(1L).avatar;
        assertTrue(avatar.startsWith(server.baseUrl() + "/files/avatar-"));
        HttpURLConnection c = (HttpURLConnection) new URL(avatar).openConnection();
        assertEquals(200, c.getResponseCode());
        Bitmap served = BitmapFactory.decodeStream(c.getInputStream());
        // The stored avatar is 200x200 although a 300x400 image was picked, so the upload path
        // reshapes it into a square.
        assertEquals(200, served.getWidth());
        assertEquals(200, served.getHeight());
    }

    @Test
    public void a8_settingsCheckTheVersionAndLogOut() {
        signIn();
        HomeAty home = open(HomeAty.class, new Intent().putExtra("tab", 3));
        click(home, R.id.iv_user_center_more);
        Activity more = next(home);
        // msg reads a settings row's message text, here the version row.
        assertEquals("当前版本：1.0", msg(more, R.id.ss_user_center_more_sjrj));
        click(more, R.id.ss_user_center_more_sjrj);
        assertEquals("恭喜您，当前为最新版本", toast());

        // rows and screens are parallel arrays: clicking rows[i] must start screens[i].
        int[] rows = {R.id.ss_user_center_more_shdz, R.id.ss_user_center_more_xgmm, R.id.ss_user_center_more_gywm,
                R.id.ss_user_center_more_yhxy};
        Class<?>[] screens = {AddressListAty.class, ChangePswAty.class, AboutAty.class, XWebViewAty.class};
        for (int i = 0; i < rows.length; i++) {
            click(more, rows[i]);
            assertScreen(screens[i], started(more));
        }
        // The service row opens a dialog instead of starting a screen.
        click(more, R.id.ss_user_center_more_kfzx);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        String token = UserPrefs.getToken(more);
        click(more, R.id.btn_center_more_outload);
        waitFor(more::isFinishing);
        // Logging out deletes the server session and clears both the token and the phone stored
        // locally.
        assertFalse(server.state.sessions.containsKey(token));
        assertEquals("", UserPrefs.getToken(more));
        assertEquals("", UserPrefs.getPhone(more));
        assertEquals(10002, Shadows.shadowOf(more).getResultCode());
    }

    @Test
    public void a9_aboutAndServicePagesComeFromTheBackend() throws Exception {
        signIn();
        // The service phone is stored by hand because this test never opens the start screen,
        // which normally saves it.
        UserPrefs.setServePhone(app(), server.state.app.servicePhone);
        AboutAty about = open(AboutAty.class, null);
        click(about, R.id.ss_user_center_lxwm);
        AlertDialog dial = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否拨打:400-800-1234", text(dial.getWindow().getDecorView(), android.R.id.message));
        dial.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent call = started(about);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel://400-800-1234", call.getDataString());

        int[] rows = {R.id.ss_user_center_jsxy, R.id.ss_user_center_zcsyq, R.id.ss_user_center_yjfk};
        String[] titles = {"禁售协议", "注册使用权", "意见反馈"};
        Intent page = null;
        for (int i = 0; i < rows.length; i++) {
            click(about, rows[i]);
            page = started(about);
            assertScreen(XWebViewAty.class, page);
            assertEquals(titles[i], page.getStringExtra("title"));
            assertTrue(served(page.getStringExtra("url")).contains("<h3>" + titles[i] + "</h3>"));
        }
        // After the loop, page holds the feedback intent, whose url must carry the signed-in
        // user's token as a query parameter.
        assertTrue(served(page.getStringExtra("url")).contains("feedback?token=" + UserPrefs.getToken(app())));
        // Opening the web screen with that intent shows the title extra and loads the url into its
        // WebView.
        XWebViewAty web = open(XWebViewAty.class, page);
        assertEquals("意见反馈", text(web, R.id.tv_web_title));
        WebView view = web.findViewById(R.id.webView);
        assertEquals(page.getStringExtra("url"), Shadows.shadowOf(view).getLastLoadedUrl());

        ServiceAty service = open(ServiceAty.class, null);
        // The service screen loads its page straight into a WebView; fetching that url from the
        // server must return the services heading.
        String market = Shadows.shadowOf((WebView) service.findViewById(R.id.web_service_content)).getLastLoadedUrl();
        assertTrue(served(market).contains("<h3>便民服务</h3>"));
        FinanceAty finance = open(FinanceAty.class, null);
        click(finance, R.id.rl_finance_licai);
        // The finance item is not available yet and only shows a toast.
        assertEquals("暂未开放，敬请期待", toast());
    }

    @Test
    public void a10_bulletinsPageAndOpen() throws Exception {
        SystemAdAty ads = open(SystemAdAty.class, null);
        // The bulletin screen opens while signed out without redirecting to any other screen.
        assertEquals(null, Shadows.shadowOf(ads).peekNextStartedActivity());
        RecyclerView list = ads.findViewById(R.id.swipe_target);
        // The first page holds 10 bulletins; load-more fetches the next page, bringing the total
        // to 11.
        assertEquals(10, list.getAdapter().getItemCount());
        ((SwipeToLoadLayout) ads.findViewById(R.id.swipe_load_layout)).setLoadingMore(true);
        settle();
        assertEquals(11, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("系统消息 1", text(row, R.id.tv_item_list_system_ad_title));
        row.performClick();
        Intent page = started(ads);
        assertScreen(XWebViewAty.class, page);
        assertTrue(served(page.getStringExtra("url")).contains("这是第1条系统通知的正文内容。"));

        ((ViewPager) ads.findViewById(R.id.vpager_system_ad_content)).setCurrentItem(1);
        // The second pager page is the login-only list. Signed out, selecting it toasts and starts
        // the login screen.
        assertEquals("请登录", toast());
        assertScreen(LoginAty.class, started(ads));
    }

    @Test
    public void a10_anEmptyRefreshClearsTheListAndTheLoginOnlyTabStopsSpinning() {
        SystemAdAty ads = open(SystemAdAty.class, null);
        RecyclerView list = ads.findViewById(R.id.swipe_target);
        assertTrue(list.getChildCount() > 0);
        // Emptying the server's bulletins and refreshing must clear the list rather than keep
        // stale rows.
        server.state.bulletins.clear();
        ((SwipeToLoadLayout) ads.findViewById(R.id.swipe_load_layout)).setRefreshing(true);
        settle();
        assertEquals(0, list.getChildCount());

        ((ViewPager) ads.findViewById(R.id.vpager_system_ad_content)).setCurrentItem(1);
        settle();
        SwipeToLoadLayout loginOnly = null;
        for (Fragment f : ads.getSupportFragmentManager().getFragments()) {
            // The fragment whose "type" argument is 2 is the login-only list.
            if (f.getArguments() != null && f.getArguments().getInt("type") == 2) {
                loginOnly = f.getView().findViewById(R.id.swipe_load_layout);
            }
        }
        loginOnly.setRefreshing(true);
        settle();
        assertEquals("请登录", toast());
        // Signed out, a refresh on that list must stop spinning after the login toast instead of
        // hanging.
        assertFalse(loginOnly.isRefreshing());
    }

    @Test
    public void a11_aShareWithoutAPictureIsNotShown() {
        signIn();
        // Product 8 loses its picture, so pressing share must not add the share fragment tagged
        // "".
        server.state.products.get(8L).img = null;
        ProductDetailAty detail = open(ProductDetailAty.class,
                new Intent().putExtra("productId", 8L).putExtra("shopId", 8327L));
        click(detail, R.id.iv_go_share);
        assertEquals(null, detail.getSupportFragmentManager().findFragmentByTag(""));
    }

    @Test
    public void a11_inviteCodeShareAndScan() throws Exception {
        signIn();
        QCcodeAty qr = open(QCcodeAty.class, null);
        assertEquals("推荐人手机号:" + PHONE, text(qr, R.id.tv_qccode_name));
        // The invite screen saves exactly one image of its code to this folder; that file is
        // decoded here to feed the scanner below.
        File[] files = new File(Environment.getExternalStorageDirectory(), "Android/shopapp/Portrait").listFiles();
        assertEquals(1, files.length);
        Bitmap code = BitmapFactory.decodeFile(files[0].getPath());
        ImageView shown = qr.findViewById(R.id.iv_qccode_code);
        waitFor(() -> shown.getDrawable() != null);
        // The saved code is also shown through Glide.
        assertTrue(shown.getDrawable() instanceof GlideDrawable);
        click(qr, R.id.tv_qccode_share);
        DialogFragment share = (DialogFragment) qr.getSupportFragmentManager().findFragmentByTag("");
        // The share dialog's qq option ends with the cancel toast in this environment.
        share.getDialog().findViewById(R.id.qq).performClick();
        assertEquals("已取消", toast());

        // A back camera mounted at 90 degrees makes the scanner rotate the landscape preview into
        // portrait.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        ScanQcodeActity scan = open(ScanQcodeActity.class, null);
        ZXingScannerView scanner = (ZXingScannerView) ((ViewGroup) scan.findViewById(android.R.id.content)).getChildAt(0);
        Camera camera = Camera.open(0);
        Camera.Parameters parameters = camera.getParameters();
        // The preview size must match the 640x480 frame that frame() builds.
        parameters.setPreviewSize(640, 480);
        camera.setParameters(parameters);
        // The finder is requested for a 480x640 portrait preview, the rotated size of the 640x480
        // camera frame.
        scanner.onPreviewFrame(frame(code, scanner.getFramingRectInPreview(480, 640)), camera);
        waitFor(scan::isFinishing);
        String invite = toast();
        // The decoded invite link is shown as a toast and ends in the register path plus the
        // referrer's phone; fetching it returns a page naming that phone.
        assertTrue(invite.endsWith("/api/user/registerindex/" + PHONE));
        assertTrue(served(invite).contains("推荐人手机号：" + PHONE));
    }

    /**
     * A 640x480 preview frame (NV21) showing the image on white inside the finder, which is given in the
     * portrait frame the scanner turns it into (a quarter turn clockwise).
     */
    private static byte[] frame(Bitmap image, Rect finder) {
        int width = 640;
        // The code covers four fifths of the finder's shorter side. For example, a 300x200 finder
        // gives a side of 160.
        int side = Math.min(finder.width(), finder.height()) * 4 / 5;
        // Undoing the clockwise quarter turn maps the portrait finder centre back to landscape.
        // For a 160 side centred at (240, 320), left = 320 - 80 = 240 and top = 480 - 240 - 80 =
        // 160, so the code fills columns 240 to 399 and rows 160 to 319. The image itself stays
        // unrotated, which a QR decoder accepts.
        int left = finder.centerY() - side / 2;
        int top = 480 - finder.centerX() - side / 2;
        int[] pixels = new int[side * side];
        Bitmap.createScaledBitmap(image, side, side, true).getPixels(pixels, 0, side, 0, 0, side, side);
        // NV21 holds 640*480 luma bytes followed by half that many interleaved chroma bytes:
        // 307200 + 153600 = 460800.
        byte[] yuv = new byte[width * 480 * 3 / 2];
        Arrays.fill(yuv, (byte) 255);
        // A luma of 255 with neutral chroma of 128 makes every pixel white before the code is
        // drawn.
        Arrays.fill(yuv, width * 480, yuv.length, (byte) 128);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                int p = pixels[y * side + x];
                // Integer BT.601 luma with weights in thousandths: white gives
                // (299+587+114)*255/1000 = 255 and black gives 0. Only luma is written, and that
                // plane is all the decoder reads.
                int luma = (299 * ((p >> 16) & 0xff) + 587 * ((p >> 8) & 0xff) + 114 * (p & 0xff)) / 1000;
                yuv[(top + y) * width + left + x] = (byte) luma;
            }
        }
        return yuv;
    }
}
