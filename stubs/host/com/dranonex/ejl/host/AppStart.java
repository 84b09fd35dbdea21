/*
 * `main` runs `Host` through JUnitCore and exits with 1 if it fails. `launch` polls each screen
 * for up to 100 idle steps for the next started activity, then builds that activity. It pages any
 * guide to its end and presses the entry button, and when no further screen starts it scrolls
 * every visible list to gather the texts.
 */
package com.dranonex.ejl.host;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.ui.StartAty;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import shopserver.ShopServer;

/**
 * Stands in for the device that launches the app: starts the stand-in backend on a free port, points the
 * app at it (system property ejl.api.base), launches StartAty under Robolectric and follows the screens it
 * opens (version check, the guide on a first run, then HomeAty), printing each screen and the texts that the
 * home screen shows.
 */
public class AppStart {

    public static void main(String[] args) {
        ShopServer server = ShopServer.start(0);
        System.setProperty("ejl.api.base", server.baseUrl());
        List<Failure> failures = JUnitCore.runClasses(Host.class).getFailures();
        server.stop();
        for (Failure failure : failures) {
            System.out.println(failure.getTrace());
        }
        System.exit(failures.isEmpty() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Host {

        @Test
        public void launch() {
            Activity screen = Robolectric.buildActivity(StartAty.class).setup().get();
            System.out.println("screen: " + screen.getClass().getSimpleName());
            while (true) {
                Intent next = waitForNextScreen(screen);
                if (next == null) {
                    break;
                }
                screen = Robolectric.buildActivity(classOf(next), next).setup().get();
                System.out.println("screen: " + screen.getClass().getSimpleName());
                ViewPager guide = screen.findViewById(R.id.vpager_guide_layout);
                if (guide != null) {
                    // The guide's entry button is on its last page: swipe there, then press it.
                    guide.setCurrentItem(guide.getAdapter().getCount() - 1);
                    idle(500);
                    screen.findViewById(R.id.btn_start_guide_in).performClick();
                }
            }
            idle(3000);
            Set<String> texts = new LinkedHashSet<>();
            View home = screen.getWindow().getDecorView();
            collectTexts(home, texts);
            // A list lays out only the rows that fit on the screen, so scroll through each one as a user would.
            for (RecyclerView list : lists(home, new ArrayList<>())) {
                for (int row = 0; row < list.getAdapter().getItemCount(); row++) {
                    list.scrollToPosition(row);
                    idle(100);
                    collectTexts(list, texts);
                }
            }
            System.out.println("texts: " + texts);
        }

        private static Intent waitForNextScreen(Activity screen) {
            for (int i = 0; i < 100; i++) {
                Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    return next;
                }
                idle(100);
            }
            return null;
        }

        @SuppressWarnings("unchecked")
        private static Class<? extends Activity> classOf(Intent intent) {
            try {
                return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void idle(long millis) {
            long end = System.currentTimeMillis() + millis;
            while (System.currentTimeMillis() < end) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }

        private static List<RecyclerView> lists(View view, List<RecyclerView> found) {
            if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE) {
                found.add((RecyclerView) view);
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    lists(((ViewGroup) view).getChildAt(i), found);
                }
            }
            return found;
        }

        private static void collectTexts(View view, Set<String> texts) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collectTexts(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
    }
}
