/*
 * Every test gets a new ShopServer, and its base URL is placed in the ejl.api.base system property
 * before any screen is opened. Interaction helpers follow one pattern: act on a view, then settle,
 * which keeps idling the main looper until the server's request count stops changing for a while.
 * waitFor instead idles until a given condition holds. Teardown drops leftover screens and the
 * default EventBus first, and only then stops the server.
 */
package com.dranonex.ejl;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dranonex.ejl.ui.LoginAty;
import com.dranonex.ejl.utils.ActivityStack;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

import static org.junit.Assert.assertTrue;

/**
 * Runs each test against a fresh stand-in backend that the app is pointed at, with helpers to open screens,
 * act on their views and wait while the backend answers on OkHttp's threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The account the server is expected to know. signIn and many assertions in subclasses depend
     * on these exact values.
     */
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    protected ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start(0);
        // Set in every test because each test starts a new server. The app must read this property
        // only after this point.
        System.setProperty("ejl.api.base", server.baseUrl());
    }

    @After
    public void stopServer() {
        forgetOldScreens();
        server.stop();
    }

    /**
     * Screens outlive their test under Robolectric, and the event bus and the activity stack are static: drops
     * what a test left, so that no old screen answers a later test's events.
     */
    private static void forgetOldScreens() {
        if (ActivityStack.getInstance().currentActivity() != null) {
            ActivityStack.getInstance().finishAll();
        }
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // Nulling the static field makes the next EventBus.getDefault() create a new bus with
            // no subscribers left over from earlier tests.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing field fails loudly rather than letting old subscribers leak into later
            // tests.
            throw new AssertionError(e);
        }
    }

    /** Opens a screen with the given intent (or none) and lets its first requests finish. */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs the screen through create, start and resume, so its first requests are
        // already issued when settle starts counting.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Opens the screen that the given one started last. */
    protected Activity openNext(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertTrue("no screen was started", next != null);
        try {
            // The class is looked up from the intent's component, and the same intent is passed
            // on, so the new screen receives the extras it was started with.
            return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs the demo user in through LoginAty. */
    protected void signIn() {
        LoginAty login = open(LoginAty.class, null);
        type(login, R.id.edit_user_login_userphone, PHONE);
        type(login, R.id.edit_user_login_password, PASSWORD);
        click(login, R.id.btn_user_login_ok);
        // Login closes its screen on success. Waiting on isFinishing covers the server round trip,
        // and the test times out if login is refused.
        waitFor(login::isFinishing);
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Settles after every click because the handler may start requests whose answers arrive on
        // other threads.
        settle();
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Idles the main looper until the condition holds, failing after about ten seconds. */
    protected void waitFor(BooleanSupplier condition) {
        // Robolectric's clock is fake, so real time is counted in idle rounds (each sleeps 10 ms).
        for (int round = 0; !condition.getAsBoolean(); round++) {
            // The condition is checked before each idle, so a condition that already holds costs
            // no rounds. The thousandth round fails the test.
            assertTrue("timed out", round < 1000);
            idle();
        }
    }

    /** Idles until no request has reached the backend for about 300 ms. */
    protected void settle() {
        // Starting at -1, which never equals a real count, makes the first round record the
        // current count. After each change, quiet restarts, so about 30 idle rounds, roughly 300
        // ms of real sleep, must pass with no new request.
        long seen = -1;
        for (int quiet = 0; quiet < 30; quiet++) {
            idle();
            if (server.requests() != seen) {
                seen = server.requests();
                quiet = 0;
            }
        }
    }

    private static void idle() {
        // Advances the looper clock by 50 ms so delayed posts and timers run. The real sleep then
        // gives OkHttp threads time to deliver their callbacks.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing the interruption.
            Thread.currentThread().interrupt();
        }
    }
}
