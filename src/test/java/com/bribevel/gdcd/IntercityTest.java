/*
 * Drives the intercity tab of MainActivity under Robolectric and checks what it shows and what it
 * opens: the province travel index and highway grid, the refusals when the fix or a city is
 * missing, the route, rescue and coach-booking pages built from the chosen cities, the province
 * map and the index chart. Each test builds a fresh MainActivity through intercityTab and then
 * clicks views on it. Results are read through small helpers: toasts through lastToast, started
 * intents through started or next, and WebView URLs through loadedUrl. Config's static city and
 * coordinates are reset before every test, so a test that needs a location fix sets lat and lon
 * itself before clicking.
 */
package com.bribevel.gdcd;

import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribevel.base_lib.common.Config;
import com.bribevel.gdcd.home.activity.MainActivity;
import com.bribevel.gdcd.home.base.BaseWebviewActivity;
import com.bribevel.gdcd.home.base.IntercityWebviewActivity;
import com.bribevel.gdcd.intercity.activity.PhotoviewActivity;
import com.bribevel.gdcd.intercity.activity.ProTpiActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8-10: the intercity tab, the province map and the travel index chart. */
public class IntercityTest extends AppTestBase {

    /**
     * HOST is the prefix of every route page URL the tab builds. AT is the query tail that follows
     * the city ids and carries the fix these tests set, 23.13 and 113.26. The tests compare with
     * startsWith, so anything after bhvPass is left unchecked.
     */
    private static final String HOST = "http://highway-info.example/portal/";
    private static final String AT = "&lat=23.13&lon=113.26&bhvCode=4&bhvPass=";

    /**
     * Config's fields are static and outlive any activity. Without this reset, a fix set by one
     * test would leak into the next. A latitude and longitude of zero is what the tab answers with
     * the no-fix toast.
     */
    @Before
    public void noFix() {
        Config.city = "广州市";
        Config.lat = 0;
        Config.lon = 0;
    }

    /**
     * Builds and fully sets up a new MainActivity on every call and returns the root view of the
     * fragment tagged INTERCITY; if that fragment were missing, getView would throw a
     * NullPointerException here.
     */
    private static View intercityTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main.getSupportFragmentManager().findFragmentByTag(MainActivity.INTERCITY).getView();
    }

    /**
     * Opens the city dialog of the given row and clicks the cell at position, using a view made
     * fresh from the adapter because performItemClick needs one. It then asserts that the dialog
     * has closed, so every pick both selects a city and dismisses the dialog.
     */
    private static void pickCity(View tab, int rowId, int position) {
        tab.findViewById(rowId).performClick();
        GridView cities = ShadowDialog.getLatestDialog().findViewById(R.id.gv_city);
        cities.performItemClick(cities.getAdapter().getView(position, null, cities), position, position);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * ShadowToast.reset clears the toasts shown so far, so the toast read afterwards can only come
     * from this click.
     */
    private static String toastOnClick(View tab, int id) {
        ShadowToast.reset();
        tab.findViewById(id).performClick();
        return lastToast();
    }

    /**
     * Takes the next started intent off the application's queue, which consumes it, and asserts
     * its target class; if nothing was started, intent is null and the assertion line throws.
     */
    private static Intent started(Class<?> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String loadedUrl(BaseWebviewActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl();
    }

    private static String title(BaseWebviewActivity page) {
        return ((TextView) page.findViewById(R.id.tv_activity_title)).getText().toString();
    }

    /**
     * The detail and booking URLs end with the current date in this yyyy-MM-dd form, so the
     * expected string is built when the assertion runs rather than written out.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    @Test
    public void showsProvinceIndexAndFourHighwaysAndOpensHighwayDetail() {
        View tab = intercityTab();
        View index = tab.findViewById(R.id.ll_inter_city);
        // The index and the highway list come from the server after setup, so both are polled
        // rather than read at once.
        waitFor(() -> index.getVisibility() == View.VISIBLE);
        assertEquals("全省高速出行指数：2.3", text(index, R.id.tv_speed));
        assertEquals("基本畅通", text(index, R.id.tv_status));

        GridView highways = tab.findViewById(R.id.gv_highway);
        waitFor(() -> highways.getAdapter() != null);
        assertEquals(4, highways.getAdapter().getCount());
        View cell = highways.getAdapter().getView(1, null, highways);
        assertEquals("广珠东线高速", text(cell, R.id.tv_highway_name));
        // The grid cell at position 1 carries highway id 2002, which the detail page appends
        // before today's date; its name also becomes the page title.
        highways.performItemClick(cell, 1, 1);
        BaseWebviewActivity page = next(BaseWebviewActivity.class);
        assertEquals(Config.CHUXING_TPI_DETAIL + "2002&date=" + today(), loadedUrl(page));
        assertEquals("广珠东线高速", title(page));
    }

    @Test
    public void refusesWithoutFixWithoutDestinationAndTheSameCityTwice() {
        View tab = intercityTab();
        // Without a fix, each of the three buttons refuses with the same toast and starts nothing.
        for (int id : new int[]{R.id.ll_lukuang, R.id.ll_yanxian, R.id.ll_keyun}) {
            assertEquals("定位不成功", toastOnClick(tab, id));
        }
        Config.lat = 23.13;
        Config.lon = 113.26;
        // With a fix but no destination, the route buttons refuse with the ask-for-destination
        // toast instead.
        for (int id : new int[]{R.id.ll_lukuang, R.id.ll_jiuyuan, R.id.ll_keyun}) {
            assertEquals("请选择目的地", toastOnClick(tab, id));
        }
        // Position 0 is the same city as the start, 广州市, so the pick is refused, the label keeps
        // its placeholder and no page opens.
        pickCity(tab, R.id.rl_end, 0);
        assertEquals("请重新选择目的地", lastToast());
        assertEquals("目的地", text(tab, R.id.tv_end));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Once both cities differ and a fix exists, picking the destination opens the traffic page
        // at once. started consumes that intent, so the assertNull further down sees only what the
        // refused start pick did.
        pickCity(tab, R.id.rl_end, 1);
        started(IntercityWebviewActivity.class);
        // Position 1 is now the destination city, so choosing it as the start is refused and the
        // start label stays on the city Config set.
        pickCity(tab, R.id.rl_start, 1);
        assertEquals("请重新选择出发地", lastToast());
        assertEquals("广州市", text(tab, R.id.tv_start));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void withFixAndBothCitiesOpensRoutePagesAndCoachBooking() {
        Config.lat = 23.13;
        Config.lon = 113.26;
        View tab = intercityTab();
        // Picking position 1 as the destination opens the traffic page with start id 440100 and
        // end id 440300, titled start-end.
        pickCity(tab, R.id.rl_end, 1);
        BaseWebviewActivity traffic = next(IntercityWebviewActivity.class);
        assertTrue(loadedUrl(traffic).startsWith(HOST + "out/lukuang.do?startCityId=440100&endCityId=440300" + AT));
        assertEquals("广州市-深圳市", title(traffic));

        // Position 3 becomes the new start, id 440600. The rescue list repeats the start id as
        // cityId, and it is checked through the intent's url and title extras.
        pickCity(tab, R.id.rl_start, 3);
        tab.findViewById(R.id.ll_jiuyuan).performClick();
        Intent page = started(IntercityWebviewActivity.class);
        assertTrue(page.getStringExtra("url").startsWith(HOST + "trafficrescue/list.do"
                + "?startCityId=440600&endCityId=440300&cityId=440600" + AT));
        assertEquals("佛山市-深圳市", page.getStringExtra("title"));
        // The coach-booking URL names the cities without the trailing 市 that the titles show, then
        // appends today's date.
        tab.findViewById(R.id.ll_keyun).performClick();
        assertEquals("http://coach-booking.example:9800/alipayservice/Channels/findschedules?source=CLW_001"
                + "&fromcity=佛山&tocity=深圳&schdate=" + today(), loadedUrl(next(BaseWebviewActivity.class)));
    }

    @Test
    public void mapShowsTheServersProvinceMap() {
        // The map image arrives from the server, so the test waits for a drawable and then checks
        // the 480 by 320 size the server sent.
        intercityTab().findViewById(R.id.ditu).performClick();
        PhotoviewActivity map = next(PhotoviewActivity.class);
        ImageView photo = map.findViewById(R.id.photoview);
        waitFor(() -> photo.getDrawable() != null);
        Drawable image = photo.getDrawable();
        assertEquals(480, image.getIntrinsicWidth());
        assertEquals(320, image.getIntrinsicHeight());
    }

    @Test
    public void chartIsPlottedWithTheServersDataWhenThePageFinishesFirst() throws Exception {
        intercityTab().findViewById(R.id.tv_chuxing).performClick();
        // Created without running the main looper, so the server's answer is not handled yet.
        ProTpiActivity chart = Robolectric.buildActivity(ProTpiActivity.class, started(ProTpiActivity.class))
                .create().get();
        WebView web = chart.findViewById(R.id.web_chuxing);
        // The chart first loads the local linebg.html asset; the data is plotted into it later
        // through a javascript: URL.
        assertEquals("file:///android_asset/linebg.html", shadowOf(web).getLastLoadedUrl());
        // That load has finished with no client to hear it; from now on each load finishes at once.
        assertNull(shadowOf(web).getWebViewClient());
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        // Each plot is itself a load that finishes at once, so waitFor's idle() would never end:
        // run one task at a time until the chart is plotted.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Each pass either runs exactly one queued main-looper task, or sleeps 20 ms when the
        // looper is idle so the server's reply can be posted. The 10-second deadline fails the
        // test instead of letting it hang.
        long end = System.currentTimeMillis() + 10000;
        while (!shadowOf(web).getLastLoadedUrl().startsWith("javascript:")) {
            assertTrue("not plotted within 10 s", System.currentTimeMillis() < end);
            if (looper.isIdle()) {
                Thread.sleep(20);
            } else {
                looper.runOneTask();
            }
        }
        // Loads stop finishing at once from here on, so no further callback can follow the plot
        // that was read.
        shadowOf(web).performNoPageLoadClientCallbacks();
        // plot receives one series named 全省 with eight times, two hours apart from 06:00 to 20:00,
        // and one tpi value per time.
        assertEquals("javascript:plot([{\"name\":\"全省\","
                + "\"times\":[\"06:00\",\"08:00\",\"10:00\",\"12:00\",\"14:00\",\"16:00\",\"18:00\",\"20:00\"],"
                + "\"tpi\":[1.2,3.8,2.4,2.0,2.1,2.9,4.2,2.5]}])", shadowOf(web).getLastLoadedUrl());
    }
}
