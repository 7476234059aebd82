/*
 * Walks the app's screens from its launcher activity under Robolectric. Each started screen is
 * built, set up and printed, and the loop then follows the next screen that screen starts. It
 * stops once no screen has been started for three seconds after the latest one.
 */
package com.bribevel.gdcd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on this machine, outside the default test run: Robolectric is the host. It
 * launches the activity the manifest names as launcher, lets the splash finish and prints each
 * screen that opens. Run: mvn -B -q test -Dtest=AppStart
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        long quietUntil = 0;
        // Loops while a screen is pending or within 3000 ms of the last one. quietUntil starts at
        // 0, so when there is no launch intent the loop ends at once.
        while (intent != null || System.currentTimeMillis() < quietUntil) {
            if (intent != null) {
                Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                System.out.println("screen: " + screen.getSimpleName());
                Robolectric.buildActivity(screen, intent).setup();
                quietUntil = System.currentTimeMillis() + 3000;
            }
            idleFor(100);
            Thread.sleep(20);
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }
}
