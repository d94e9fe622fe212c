/*
 * Checks the app's start: the running Application is App, and the splash loads its start image
 * address from the stub server. The splash shows its skip text after about two seconds and opens
 * the main screen only once, either after five seconds or on a skip. The main screen rebuilt from
 * saved state has three tabs and a single home fragment.
 */
package com.fenrebex.citysharehouse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.fenrebex.citysharehouse.module.my.activity.MainFargmentActivity;
import com.fenrebex.citysharehouse.module.my.activity.SplashActivity;
import com.fenrebex.citysharehouse.module.my.fragment.HomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import android.os.Looper;

import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the Application, the splash with its start image, the skip button and the timed jump. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Kept for its address, which the splash's image address is built from.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestSupport.server();
    }

    @Test
    public void theRunningApplicationIsApp() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
    }

    @Test
    public void splashShowsTheStartImageThenOpensTheMainScreenAfterFiveSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.waitFor(() -> !splash.urls.isEmpty());
        assertEquals(server.address + "Uploads/start/start.png", splash.urls);
        assertEquals(View.GONE, splash.textView.getVisibility());

        // At 2.1 s the skip text shows but nothing has started yet. At 5.1 s the main screen has
        // started and the splash is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(View.VISIBLE, splash.textView.getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainFargmentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipOpensTheMainScreenOnceAndTheTimerDoesNotOpenItAgain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // Skipping at 2.1 s starts the main screen. The further 4 s passes the five-second mark,
        // and no second start may follow.
        splash.textView.performClick();
        assertEquals(MainFargmentActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void theMainScreenRecreatedFromItsSavedStateHoldsEachTabOnce() {
        ActivityController<MainFargmentActivity> main = Robolectric.buildActivity(MainFargmentActivity.class).setup();
        // recreate hands the old state to the new activity. Since onCreate passes null to
        // super.onCreate, the old fragments are not restored, so the tab bar and the fragment
        // manager hold one of each.
        main.recreate();
        MainFargmentActivity again = main.get();
        assertEquals(3, ((ViewGroup) again.findViewById(R.id.main_re)).getChildCount());
        assertEquals(1, again.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
    }
}
