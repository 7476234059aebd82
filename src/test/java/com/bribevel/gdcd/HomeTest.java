/*
 * Drives MainActivity and the screens reached from its home tab under Robolectric, checking both
 * the visible text and the saved state in Config and the database. Each test starts a fresh
 * MainActivity through startMain, and clearLocation empties the location fields so one test's
 * location fix cannot leak into the next. A return to the home tab is done with
 * controller.pause().resume(), which triggers HomeFragment's reload on resume. Child screens are
 * followed with next, and results are passed back by hand with receiveResult.
 */
package com.bribevel.gdcd;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.bribevel.base_lib.bean.Highway;
import com.bribevel.base_lib.common.Config;
import com.bribevel.base_lib.db.DatabaseManager;
import com.bribevel.gdcd.home.activity.BusStationsActivity;
import com.bribevel.gdcd.home.activity.EditInterBusActivity;
import com.bribevel.gdcd.home.activity.GovernmentNoticeActivity;
import com.bribevel.gdcd.home.activity.HighwayRoadActivity;
import com.bribevel.gdcd.home.activity.InterCityMadeActivity;
import com.bribevel.gdcd.home.activity.MainActivity;
import com.bribevel.gdcd.home.activity.SaveEditStationActivity;
import com.bribevel.gdcd.home.activity.TransportActivity;
import com.bribevel.gdcd.home.base.BaseWebviewActivity;
import com.bribevel.gdcd.mine.activity.MineActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3-7, 11, 12: the main screen's tabs, the location fix and the home tab's screens. */
public class HomeTest extends AppTestBase {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void clearLocation() {
        // Config fields are static and outlive a test, so they are emptied before each one.
        Config.city = "";
        Config.Address = "";
        Config.lat = 0;
        Config.lon = 0;
    }

    @Test
    public void tabsSwapAndTopBarOpensProfileWeatherAndBackWarns() {
        startMain();
        Fragment home = tab(R.id.rl_home, MainActivity.HOME);
        // Fragments of hidden tabs can still be found by tag, but only the shown tab reports
        // visible.
        assertFalse(fragment(MainActivity.INTERCITY).isVisible());
        Fragment services = tab(R.id.rl_serviceplus, MainActivity.SERVICEPLUS);
        assertFalse(home.isVisible());
        tab(R.id.rl_intercity, MainActivity.INTERCITY);
        assertFalse(services.isVisible());

        main.findViewById(R.id.img_user).performClick();
        next(MineActivity.class);
        main.findViewById(R.id.ll_city).performClick();
        assertEquals("天气", next(BaseWebviewActivity.class).getIntent().getStringExtra("title"));

        // One back press only shows a warning toast; the activity must not finish.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void locationFixFillsConfigAndReachesHomeTabShownLater() {
        startMain();
        assertNotNull(main.mLocationClient);
        // A fix with a non-zero error code must leave Config untouched.
        main.mLocationListener.onLocationChanged(fix(12, "珠海市"));
        assertEquals("", Config.city);
        assertEquals(0, Config.lat, 0);

        main.mLocationListener.onLocationChanged(fix(0, "深圳市"));
        assertEquals("深圳市", Config.city);
        assertEquals("深圳市福田区", Config.Address);
        assertEquals(22.54, Config.lat, 0);
        assertEquals(114.05, Config.lon, 0);
        // The top bar shows the full name with its suffix.
        assertEquals("深圳市", text(main, R.id.tv_city));
        // The home tab is opened only after the fix, so the name must reach the fragment when its
        // view is created.
        tab(R.id.rl_home, MainActivity.HOME);
        assertEquals("深圳市", text(main, R.id.tv_home_city));
    }

    @Test
    public void highwayFollowedByCodeShowsOnHomeTabWithLiveState() {
        HighwayRoadActivity road = fromHome(R.id.ll_highway_made, HighwayRoadActivity.class);
        search(road, "G4");
        ListView results = road.findViewById(R.id.lv_search_result);
        // "G4" gives one result; the search reply comes from the server on another thread, so the
        // count is polled.
        waitFor(() -> results.getAdapter().getCount() == 1);
        row(results, 0).findViewById(R.id.rl_add).performClick();
        search(road, "沈海");
        waitFor(() -> results.getAdapter().getCount() == 2);
        row(results, 0).findViewById(R.id.rl_add).performClick();
        row(results, 1).findViewById(R.id.rl_add).performClick();
        // Two roads are saved, the third add is refused with a toast, and the saved list stays at
        // two.
        assertEquals("最多定制两条高速公路", lastToast());
        assertEquals(2, ((ListView) road.findViewById(R.id.lv_delete)).getAdapter().getCount());
        road.finish();
        // Returns to the main screen, so HomeFragment's resume reloads the saved highways.
        controller.pause().resume();

        ListView followed = main.findViewById(R.id.lv_highway);
        // The first row is built before the wait and built again once the road's events have
        // arrived, so the second view shows the live state.
        row(followed, 0);
        waitFor(() -> ((Highway) followed.getAdapter().getItem(0)).getEvent() != null);
        // Lets delayed messages from the reply run before the row is rebuilt.
        idleFor(10);
        View shown = row(followed, 0);
        assertEquals("基本畅通", ((TextView) shown.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.accdent).getVisibility());

        // A recycled row keeps no icon of the highway it showed before
        ((Highway) followed.getAdapter().getItem(0)).setEvent(new ArrayList<String>());
        // Passing the shown row as convertView takes the recycled path, where an icon left VISIBLE
        // must be reset to GONE.
        View recycled = followed.getAdapter().getView(0, shown, followed);
        assertEquals(View.GONE, recycled.findViewById(R.id.accdent).getVisibility());
    }

    @Test
    public void highwaySearchByNameAddRefusesDuplicateDeletesAndOpensPage() throws Exception {
        HighwayRoadActivity road = fromHome(R.id.ll_highway_made, HighwayRoadActivity.class);
        ListView results = road.findViewById(R.id.lv_search_result);
        ListView followed = road.findViewById(R.id.lv_delete);
        // Blank search text must do nothing: no results and no dialog, even after 500 ms.
        search(road, "  ");
        idleFor(500);
        assertEquals(0, results.getAdapter().getCount());
        assertNull(ShadowDialog.getLatestDialog());

        search(road, "沈海");
        waitFor(() -> results.getAdapter().getCount() == 2);
        row(results, 0).findViewById(R.id.rl_add).performClick();
        // Adding the same road twice keeps one entry and shows a toast instead.
        row(results, 0).findViewById(R.id.rl_add).performClick();
        assertEquals("该高速公路已经定制", lastToast());
        assertEquals(1, followed.getAdapter().getCount());

        // A click on the row itself, not its add button, opens the road's page; the second result
        // has road id 1008.
        results.performItemClick(row(results, 1), 1, 1);
        assertEquals(Config.HIGHWAY + "1008", next(BaseWebviewActivity.class).getIntent().getStringExtra("url"));

        row(followed, 0).findViewById(R.id.rl_delete).performClick();
        // Deleting needs the confirm button of the dialog. It empties the database as well as the
        // list, and hides the divider line.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertEquals(0, followed.getAdapter().getCount());
        assertEquals(View.GONE, road.findViewById(R.id.tv_line).getVisibility());
        assertTrue(DatabaseManager.getInstance(road).findAll(Highway.class).isEmpty());
    }

    @Test
    public void coachRouteSavedShowsOnHomeThenEditsAndDeletes() {
        InterCityMadeActivity made = fromHome(R.id.rl_bus, InterCityMadeActivity.class);
        // City grid position 0 is 广州市, and station position 1 there is 广州市汽车客运站, as the asserts
        // show.
        pickCity(made, R.id.rl_start, 0);
        assertEquals("广州市", text(made, R.id.tv_start));
        pickStation(made, R.id.rl_start_station, 1);
        assertEquals("广州市汽车客运站", text(made, R.id.tv_startstation));
        pickCity(made, R.id.rl_end, 1);
        pickStation(made, R.id.rl_end_station, 0);
        // Saving closes the screen; the resume then shows both saved stations on the home tab.
        made.findViewById(R.id.btn_save).performClick();
        assertTrue(made.isFinishing());
        controller.pause().resume();
        assertEquals("广州市汽车客运站", text(main, R.id.tv_bus_start));
        assertEquals("罗湖汽车站", text(main, R.id.tv_bus_end));

        main.findViewById(R.id.rl_bus).performClick();
        EditInterBusActivity edit = next(EditInterBusActivity.class);
        edit.findViewById(R.id.btn_edit).performClick();
        SaveEditStationActivity saved = next(SaveEditStationActivity.class);
        // The edit button passes the saved route's two cities to SaveEditStationActivity.
        assertEquals("广州市", text(saved, R.id.tv_start));
        assertEquals("深圳市", text(saved, R.id.tv_end));

        edit.findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        // Confirmed deletion opens the customization screen, finishes the edit screen and leaves
        // no saved stations, so the home tab shows the placeholder.
        next(InterCityMadeActivity.class);
        assertTrue(edit.isFinishing());
        assertNull(DatabaseManager.getBusStationMade());
        controller.pause().resume();
        assertEquals("未定制", text(main, R.id.tv_bus_start));
    }

    @Test
    public void coachRouteRefusesMissingStationAndSameReturnStation() {
        InterCityMadeActivity made = fromHome(R.id.rl_bus, InterCityMadeActivity.class);
        // Saving with nothing picked is refused with a toast, and the screen stays open.
        made.findViewById(R.id.btn_save).performClick();
        assertEquals("请选择去程车站", lastToast());
        assertFalse(made.isFinishing());

        pickCity(made, R.id.rl_start, 0);
        pickStation(made, R.id.rl_start_station, 0);
        // City position 3 has no stations, so its station list ends on the no-data view.
        pickCity(made, R.id.rl_end, 3);
        made.findViewById(R.id.rl_end_station).performClick();
        BusStationsActivity none = next(BusStationsActivity.class);
        waitFor(() -> none.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);

        pickCity(made, R.id.rl_end, 0);
        pickStation(made, R.id.rl_end_station, 0);
        // Picking the departure station again as the return station is refused, and the return
        // field is cleared.
        assertEquals("请重新选择返程车站", lastToast());
        assertEquals("", text(made, R.id.tv_endstation));

        // Another departure city drops the station of the old one
        pickCity(made, R.id.rl_start, 1);
        made.findViewById(R.id.btn_save).performClick();
        assertEquals("请选择去程车站", lastToast());
        assertFalse(made.isFinishing());
    }

    @Test
    public void newsLoadsProvinceThenCityFromAreaPopup() {
        // The notice address uses the city without its suffix, first at province level.
        Config.city = "深圳市";
        GovernmentNoticeActivity notice = fromHome(R.id.ll_notice, GovernmentNoticeActivity.class);
        WebView web = notice.findViewById(R.id.mWebView);
        assertEquals(Config.GOVERNMENT_NOTICE + "省&cityParam=深圳", shadowOf(web).getLastLoadedUrl());

        notice.findViewById(R.id.ll_area).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Choosing the city level in the area popup reloads the same city at that level and
        // updates the area label.
        pop.getContentView().findViewById(R.id.tv_shi).performClick();
        assertEquals(Config.GOVERNMENT_NOTICE + "市&cityParam=深圳", shadowOf(web).getLastLoadedUrl());
        assertEquals("市", text(notice, R.id.tv_area));
    }

    @Test
    public void coachDateShowsTodaySwapsPlacesAndTakesPickedDate() {
        TransportActivity transport = fromHome(R.id.ll_transport, TransportActivity.class);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(transport, R.id.tv_data));
        String start = text(transport, R.id.tv_start);
        String end = text(transport, R.id.tv_end);
        // The swap button exchanges the start and end texts.
        transport.findViewById(R.id.change).performClick();
        assertEquals(end, text(transport, R.id.tv_start));
        assertEquals(start, text(transport, R.id.tv_end));

        transport.findViewById(R.id.tv_data).performClick();
        transport.getFragmentManager().executePendingTransactions();
        DatePickerDialog picker = (DatePickerDialog) transport.getFragmentManager()
                .findFragmentByTag("Datepickerdialog");
        // The listener's month is zero-based and is shown plus one without zero padding, so month
        // 0 and day 5 appear as 1-5.
        picker.getOnDateSetListener().onDateSet(picker, 2030, 0, 5);
        assertEquals("2030-1-5", text(transport, R.id.tv_data));
    }

    private void startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Runs messages posted during setup, so the tab fragments are in place.
        idleFor(10);
    }

    private Fragment tab(int id, String tag) {
        main.findViewById(id).performClick();
        idleFor(10);
        Fragment shown = fragment(tag);
        assertTrue(shown.isVisible());
        return shown;
    }

    private Fragment fragment(String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Every screen test begins from a fresh main screen with the home tab shown, then follows the
     * screen that the clicked entry starts.
     */
    private <T extends Activity> T fromHome(int id, Class<T> type) {
        startMain();
        tab(R.id.rl_home, MainActivity.HOME);
        main.findViewById(id).performClick();
        return next(type);
    }

    private static void search(Activity screen, String words) {
        ((EditText) screen.findViewById(R.id.edt_search)).setText(words);
        screen.findViewById(R.id.img_serach).performClick();
    }

    private static void pickCity(Activity screen, int id, int position) {
        screen.findViewById(id).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        AdapterView<?> grid = dialog.findViewById(R.id.gv_city);
        // The item click is given a row view built by the grid's own adapter.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    private static void pickStation(Activity screen, int id, int position) {
        screen.findViewById(id).performClick();
        BusStationsActivity stations = next(BusStationsActivity.class);
        ListView list = stations.findViewById(R.id.lv_stations);
        // Waits until the station list has been filled before clicking.
        waitFor(() -> list.getAdapter() != null);
        list.performItemClick(row(list, position), position, position);
        // Delivers the station screen's result code and intent to the calling screen's
        // onActivityResult by hand.
        shadowOf(screen).receiveResult(stations.getIntent(), shadowOf(stations).getResultCode(),
                shadowOf(stations).getResultIntent());
    }

    private static View row(ListView list, int position) {
        // Without populateItems the ListView has no child rows in a test, so getChildAt would
        // return null.
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    private static AMapLocation fix(int error, String city) {
        // Fixed coordinates and an address of the city plus 福田区, so 深圳市 gives the address 深圳市福田区
        // asserted above.
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(error);
        fix.setLatitude(22.54);
        fix.setLongitude(114.05);
        fix.setAddress(city + "福田区");
        fix.setCity(city);
        return fix;
    }
}
