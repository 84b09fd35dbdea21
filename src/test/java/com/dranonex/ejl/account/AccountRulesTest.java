/*
 * Checks the app's sign-in rules against the test backend in server.state. It covers refreshing a
 * lapsed token, a refused refresh token, a backend-only expiry, the login gate in settings, the
 * forced update and the error messages of the login and register screens. Each test drives real
 * screens with open, type and click, then checks three things: what was shown, what UserPrefs now
 * holds and which sessions the backend keeps. expireToken moves the backend's clock and the app's
 * clock together, so both agree that the token has lapsed.
 */
package com.dranonex.ejl.account;

import android.content.Intent;

import com.dranonex.ejl.R;
import com.dranonex.ejl.ui.AuthenticationAty;
import com.dranonex.ejl.ui.HomeAty;
import com.dranonex.ejl.ui.LoginAty;
import com.dranonex.ejl.ui.RegistAty;
import com.dranonex.ejl.ui.StartAty;
import com.dranonex.ejl.ui.UserCenterMoreAty;
import com.dranonex.ejl.utils.UserPrefs;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class AccountRulesTest extends AccountTest {

    /** Lets two hours pass for the signed-in token, on the backend and on the app's clock. */
    private void expireToken() {
        String token = UserPrefs.getToken(app());
        // Only accessExpires moves, to one millisecond in the past, so the backend rejects this
        // access token on its next use while the rest of the session stays as it was.
        server.state.sessions.get(token).accessExpires = System.currentTimeMillis() - 1;
        // Back-dating the stored "time" by getOutTime puts the app's own clock at its timeout as
        // well; commit writes synchronously, so the next screen already reads the new value.
        app().getSharedPreferences("user", 0).edit()
                .putLong("time", System.currentTimeMillis() - UserPrefs.getOutTime(app())).commit();
    }

    private LoginAty logIn(String phone, String password) {
        // A fresh login screen per call means text typed in an earlier attempt cannot leak into
        // this one; callers read the outcome through toast().
        LoginAty login = open(LoginAty.class, null);
        type(login, R.id.edit_user_login_userphone, phone);
        type(login, R.id.edit_user_login_password, password);
        click(login, R.id.btn_user_login_ok);
        return login;
    }

    @Test
    public void anExpiredTokenIsRefreshedBeforeTheRequestThatCarriesIt() {
        signIn();
        String old = UserPrefs.getToken(app());
        expireToken();
        // Opening tab 3 sends a request that would carry the lapsed token, so the user name can
        // only load if the app refreshed first.
        HomeAty home = open(HomeAty.class, new Intent().putExtra("tab", 3));
        assertEquals("演示用户", text(home, R.id.tv_user_center_username));
        String token = UserPrefs.getToken(app());
        // A new token, the old session gone and the new session still for user 1 show that the
        // refresh replaced the session instead of adding a second one.
        assertNotEquals(old, token);
        assertFalse(server.state.sessions.containsKey(old));
        assertEquals(1, server.state.sessions.get(token).userId);

        // A second expiry covers logout: the refresh must also come before the logout request, or
        // the backend would still hold a session afterwards.
        expireToken();
        UserCenterMoreAty more = open(UserCenterMoreAty.class, null);
        click(more, R.id.btn_center_more_outload);
        // The screen finishes only after the backend has answered, not on the click itself, hence
        // the wait before reading the result code.
        waitFor(more::isFinishing);
        assertEquals(10002, Shadows.shadowOf(more).getResultCode());
        assertTrue(server.state.sessions.isEmpty());
    }

    @Test
    public void aRefusedRefreshTokenClearsTheLogin() {
        signIn();
        // With every session gone, the backend refuses both tokens the app still stores.
        server.state.sessions.clear();
        // Without this, StartAty would take its first-run route and never try the stored login.
        UserPrefs.setFirstRun(app(), false);
        StartAty start = open(StartAty.class, null);
        // A failed auto-login still lands on HomeAty; the toast and the two emptied tokens show
        // that the stored login was dropped rather than kept for a retry.
        assertScreen(HomeAty.class, started(start));
        assertEquals("自动登陆失败，请稍后登陆", toast());
        assertEquals("", UserPrefs.getToken(app()));
        assertEquals("", UserPrefs.getFreshToken(app()));

        signIn();
        expireToken();
        server.state.sessions.clear();
        UserCenterMoreAty more = open(UserCenterMoreAty.class, null);
        click(more, R.id.btn_center_more_outload);
        // The same refusal during logout opens LoginAty and clears the refresh token, but the
        // settings screen stays open underneath.
        assertScreen(LoginAty.class, started(more));
        assertEquals("登陆异常，请重新登陆", toast());
        assertEquals("", UserPrefs.getFreshToken(app()));
        assertFalse(more.isFinishing());
    }

    @Test
    public void errcode10001OpensLogin() {
        signIn();
        // Unlike expireToken, only the backend's expiry moves, so the app believes the token is
        // fresh and sends it without refreshing; the backend's rejection then forces a new login
        // and wipes the refresh token and the stored phone.
        server.state.sessions.get(UserPrefs.getToken(app())).accessExpires = System.currentTimeMillis() - 1;
        HomeAty home = open(HomeAty.class, new Intent().putExtra("tab", 3));
        assertScreen(LoginAty.class, started(home));
        assertEquals("登陆过期，请重新登陆", toast());
        assertEquals("", UserPrefs.getFreshToken(app()));
        assertEquals("", UserPrefs.getPhone(app()));
    }

    @Test
    public void personalDataAfterLoggingInFromSettingsOpensAuthentication() {
        UserCenterMoreAty more = open(UserCenterMoreAty.class, null);
        // With no login, the personal-data row opens LoginAty.
        click(more, R.id.ss_user_center_more_grzl);
        assertScreen(LoginAty.class, started(more));
        signIn();
        // After signIn, the same still-open screen opens AuthenticationAty instead, so it must
        // check the login at tap time rather than remember its first answer.
        click(more, R.id.ss_user_center_more_grzl);
        assertScreen(AuthenticationAty.class, started(more));
    }

    @Test
    public void aNewerVersionOpensItsPackageAndExits() {
        // A backend versionCode of 2 sends StartAty down the update path, which opens appUrl in a
        // viewer and then exits the process.
        server.state.app.versionCode = 2;
        // The guard has to be installed before StartAty opens, because the update path calls
        // System.exit, which would otherwise end the test JVM.
        ExitGuard guard = guardExit();
        StartAty start = open(StartAty.class, null);
        Intent view = started(start);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.state.app.appUrl, view.getDataString());
        assertEquals("发现新版本,请更新", toast());
        assertTrue(guard.exited);
        assertTrue(start.isFinishing());

        // Reset so the next assertion proves that the settings screen's update row exits by
        // itself.
        guard.exited = false;
        UserCenterMoreAty more = open(UserCenterMoreAty.class, null);
        click(more, R.id.ss_user_center_more_sjrj);
        assertEquals(server.state.app.appUrl, started(more).getDataString());
        assertTrue(guard.exited);
        assertTrue(more.isFinishing());
    }

    @Test
    public void logInMistakesShowTheirMessages() {
        // Each bad input gets its own toast; only the last one, a well-formed but unregistered
        // number, has to be judged by the backend, and no session may come out of any of them.
        logIn("", PASSWORD);
        assertEquals("手机号码为空", toast());
        logIn("1380000", PASSWORD);
        assertEquals("请输入正确的手机号", toast());
        logIn(PHONE, "");
        assertEquals("密码为空", toast());
        logIn("13911112222", PASSWORD);
        assertEquals("该手机号未注册", toast());
        assertTrue(server.state.sessions.isEmpty());
    }

    @Test
    public void registerMistakesShowTheirMessages() {
        RegistAty regist = open(RegistAty.class, null);
        // Asking for a code with no phone typed is refused at once.
        click(regist, R.id.btn_user_regist_get_vcode);
        assertEquals("手机号为空", toast());
        type(regist, R.id.edit_user_regist_userphone, "13900000009");
        type(regist, R.id.edit_user_regist_password, "654321");
        type(regist, R.id.edit_user_regist_password2, "654322");
        // Mismatched passwords are refused and the first password field is emptied, so it is typed
        // again below.
        click(regist, R.id.btn_user_regist_ok);
        assertEquals("两次输入密码不一致", toast());
        assertEquals("", text(regist, R.id.edit_user_regist_password));
        type(regist, R.id.edit_user_regist_password, "654321");
        type(regist, R.id.edit_user_regist_password2, "654321");
        type(regist, R.id.edit_user_regist_vercode, "000000");
        type(regist, R.id.edit_user_regist_groompep, PHONE);
        click(regist, R.id.btn_user_regist_ok);
        // A typed code is refused while no code has been requested for this phone yet.
        assertEquals("请先获取验证码", toast());
        click(regist, R.id.btn_user_regist_get_vcode);
        type(regist, R.id.edit_user_regist_groompep, "13911112222");
        // The real captcha for this phone gets past the code check, so only the unknown referrer
        // can fail the request; the screen stays open and no user is created.
        type(regist, R.id.edit_user_regist_vercode, server.captcha("13900000009"));
        click(regist, R.id.btn_user_regist_ok);
        assertEquals("推荐人不存在", toast());
        assertFalse(regist.isFinishing());
        assertEquals(null, server.state.userByPhone("13900000009"));
    }
}
