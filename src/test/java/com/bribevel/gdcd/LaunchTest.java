/*
 * Checks the launch path through WelcomeActivity. With Config.citycode at zero, the splash sets it
 * to 440100 and opens GuideActivity. The guide's start button opens MainActivity and finishes the
 * guide. A later launch, with the code already set, goes straight to MainActivity with the
 * intercity tab visible and its icon selected. The second test closes the splash early, checks
 * that nothing is started, and checks that its late reply crashes no thread.
 */
package com.bribevel.gdcd;

import com.bribevel.base_lib.common.Config;
import com.bribevel.gdcd.home.activity.GuideActivity;
import com.bribevel.gdcd.home.activity.MainActivity;
import com.bribevel.gdcd.home.activity.WelcomeActivity;
import com.bribevel.gdcd.intercity.fragment.InterCityFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-3: the splash, the first-run guide and the main screen's tabs. */
public class LaunchTest extends AppTestBase {

    @Test
    public void firstLaunchShowsGuideThenLaterLaunchOpensMainOnIntercityTab() {
        Config.citycode = 0;
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // awaitNext is used here rather than next because the splash opens the guide only after
        // its own work finishes.
        GuideActivity guide = awaitNext(GuideActivity.class);
        assertEquals(440100, Config.citycode);
        guide.findViewById(R.id.btn_start).performClick();
        MainActivity main = next(MainActivity.class);
        assertTrue(guide.isFinishing());

        Robolectric.buildActivity(WelcomeActivity.class).setup();
        main = awaitNext(MainActivity.class);
        InterCityFragment intercity = (InterCityFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.INTERCITY);
        assertTrue(intercity.isVisible());
        assertTrue(main.findViewById(R.id.img_intercity).isSelected());
    }

    @Test
    public void leavingTheSplashEarlyOpensNothingAndItsLateReplyIsDropped() throws Exception {
        Config.citycode = 0;
        // The code reaching 440100 shows the splash's work is done. The splash is then torn down,
        // and idleFor gives any delayed start 1500 ms to appear; the queue must stay empty.
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class).setup();
        waitFor(() -> Config.citycode == 440100);
        splash.pause().stop().destroy();
        idleFor(1500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Every uncaught exception on any thread is collected in crashes instead of ending the
        // run. The previous handler is restored in finally, so later tests keep the usual
        // behaviour even if an assertion here fails.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Config.citycode = 0;
            // Created and destroyed without ever resuming, so the reply reaches an activity that
            // is already gone. The 500 ms sleep after the code is set gives that reply time to be
            // handled.
            Robolectric.buildActivity(WelcomeActivity.class).create().destroy();
            waitFor(() -> Config.citycode == 440100);
            Thread.sleep(500);
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
