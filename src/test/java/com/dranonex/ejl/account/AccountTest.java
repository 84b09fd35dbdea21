/*
 * Shared base of the account tests. It adds an exit guard for code paths that call System.exit,
 * plus helpers that wait for and inspect the next started screen, fetch pages from the test
 * backend and read a settings bar's message. A test calls guardExit before opening the screen that
 * may exit, and the @After hook removes the guard again.
 */
package com.dranonex.ejl.account;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.dranonex.ejl.AppTest;
import com.dranonex.ejl.widget.SimpleSettingBar;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Permission;

import static org.junit.Assert.assertEquals;

/** Helpers of the start-and-account tests. */
abstract class AccountTest extends AppTest {

    /** Refuses System.exit (ActivityStack.exitApp ends the process) and remembers that it was asked for. */
    static final class ExitGuard extends SecurityManager {
        /**
         * Set by checkExit and never cleared here; tests reset it by hand before checking for a
         * second exit.
         */
        boolean exited;

        /**
         * Empty overrides let every other permission check pass, so installing this manager blocks
         * nothing but exit.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            // The thrown SecurityException is what stops System.exit: the calling code gets the
            // exception, and the process keeps running.
            exited = true;
            throw new SecurityException("exit " + status);
        }
    }

    /**
     * Only the last guard installed is remembered; dropGuard uses it just as a sign that one was
     * set.
     */
    private ExitGuard guard;

    @SuppressWarnings("removal")
    ExitGuard guardExit() {
        guard = new ExitGuard();
        System.setSecurityManager(guard);
        return guard;
    }

    @After
    @SuppressWarnings("removal")
    public void dropGuard() {
        // A null guard means this test installed none, so any existing manager is left alone.
        if (guard != null) {
            System.setSecurityManager(null);
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Waits until the screen has started another one and answers its intent. */
    Intent started(Activity from) {
        // peek does not consume the intent, so the wait leaves it in place; get then removes it,
        // and a later call sees the screen started after this one.
        waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    static void assertScreen(Class<?> screen, Intent intent) {
        // The intent holds a ComponentName, so the check compares class names.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Waits until the screen has started another one, then opens that one. */
    Activity next(Activity from) {
        waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return openNext(from);
    }

    /** The page the backend serves at the url's path and query. */
    String served(String url) throws IOException {
        URL at = new URL(url);
        // Only the url's path and query are kept, so a link the app built with any host is fetched
        // from server.baseUrl() instead.
        URL local = new URL(server.baseUrl() + at.getFile());
        try (InputStream in = local.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static String msg(Activity activity, int bar) {
        // Relies on the bar's third child being the message TextView; a different child order
        // makes this cast fail.
        return ((TextView) ((SimpleSettingBar) activity.findViewById(bar)).getChildAt(2)).getText().toString();
    }
}
