/*
 * Shared test setup: one local server per JVM, reached through the standard HTTP proxy properties,
 * plus a reset of toasts and the database before each test. Its static helpers drive the main
 * looper, since the app posts work there and network replies come back through it. next and
 * awaitNext turn the app's started intents into set-up activities, so tests can follow screen
 * changes.
 */
package com.bribevel.gdcd;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bribevel.stub.ApiServer;
import com.lidroid.xutils.DbUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test under Robolectric with the API server stand-in on this machine: the JVM's HTTP
 * proxy setting points the app's own addresses (http://api.example/...) at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static {
        // Runs once, when the class is first loaded and before any test, so every test shares this
        // server and these proxy settings; the proxy port is the one the server returns.
        int port = ApiServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    @Before
    public void freshApp() {
        ShadowToast.reset();
        // The shared database handle follows this test's application, as each app start would.
        DbUtils.create(RuntimeEnvironment.getApplication(), "gdcd.db");
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitFor(Condition condition) {
        // Polls every 20 ms for up to 10000 ms of wall-clock time, idling the looper before each
        // check so posted callbacks have run.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met within 10 s");
    }

    /** Lets the main looper's clock run on, for the app's delayed messages. */
    public static void idleFor(long millis) {
        // Advances the looper clock and runs what falls due; for example, idleFor(100) runs a
        // message posted with a 100 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** The screen the app started last, created and resumed as the system would. */
    public static <T extends Activity> T next(Class<T> type) {
        // Removes the intent from the queue, so the next call sees the screen started after this
        // one.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits, with the clock running on, until the app starts a screen; returns it as next() does. */
    public static <T extends Activity> T awaitNext(Class<T> type) {
        waitFor(() -> {
            idleFor(100);
            // Peeks instead of taking, so the intent is left for next to consume.
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        return next(type);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Unlike next, checks and consumes no started intent; setup takes the activity through
        // create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public interface Condition {
        boolean holds();
    }
}
