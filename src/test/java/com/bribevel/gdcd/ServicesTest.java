/*
 * Robolectric tests that drive the services tab of MainActivity, the single sign-on web page
 * behind an owner service, the service guide list and a ServiceFragment hosted on its own. Most
 * tests open the tab through servicesTab, which also keeps the MainActivity in main so a phone
 * number can be stored with SpUtil.setphone. With no number stored, an entry shows the login
 * dialog, and loginDialogSure confirms it and returns the type handed to RingUpActivity. Data
 * loaded in the background is awaited with waitFor, and BTLinkActivity's WebView is reached by
 * reflection to check each URL it loads.
 */
package com.bribevel.gdcd;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bingo.touch.BTActivity;
import com.bribevel.base_lib.common.Config;
import com.bribevel.base_lib.utils.SpUtil;
import com.bribevel.gdcd.home.activity.InfoActivity;
import com.bribevel.gdcd.home.activity.MainActivity;
import com.bribevel.gdcd.home.base.BaseWebviewActivity;
import com.bribevel.gdcd.home.view.CustomMadeDialog;
import com.bribevel.gdcd.mine.activity.RingUpActivity;
import com.bribevel.gdcd.serviceplus.activity.DiscloseActivity;
import com.bribevel.gdcd.serviceplus.activity.ServiceGuideActivity;
import com.bribevel.gdcd.serviceplus.fragment.ServiceFragment;
import com.bribevel.gdcd.serviceplus.fragment.ServicePlusFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.Scanner;

import bingo.touch.core.refect.BTLinkActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13, 14, 20 and 23: the services tab, owner services, the service guide and ServiceFragment. */
public class ServicesTest extends AppTestBase {

    /**
     * Stored with SpUtil.setphone to stand for a logged-in user; it also appears as user_id in the
     * expected login URL and in the authorize callbacks.
     */
    private static final String PHONE = "13800002001";
    /**
     * Prefix of the page BTLinkActivity loads for an owner service; a URL starting with LOGIN +
     * PHONE + "&" means the flow has come back to the login page.
     */
    private static final String LOGIN = "https://sso.example:8081/publicsso/rethirdparty/login?user_id=";
    private static final String LOADING = "file:///android_asset/loading/html/loading.html";
    /**
     * Types returned by loginDialogSure for the interactive entries, in the order of their
     * positions 0 to 2.
     */
    private static final String[] TYPES = {"service_suggest", "service_guide", "service_disclose"};

    private MainActivity main;

    /**
     * Config.city is static, so it is set before every test to keep a value left by another test
     * from carrying over.
     */
    @Before
    public void knownCity() {
        Config.city = "广州市";
    }

    private ServicePlusFragment servicesTab() {
        // setup() takes the activity through create, start and resume so its views exist before
        // the tab is clicked.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_serviceplus).performClick();
        // Runs the work posted by the click, so the fragment is added before it is looked up by
        // tag.
        shadowOf(main.getMainLooper()).idle();
        return (ServicePlusFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.SERVICEPLUS);
    }

    private static View cell(GridView grid, int position) {
        // Asks the adapter for a fresh item view rather than reading the grid's children, so it
        // works whether or not the grid has laid any out; clicks on it reach the listeners the
        // adapter sets on that view.
        return grid.getAdapter().getView(position, null, grid);
    }

    private static void itemClick(GridView grid, int position) {
        grid.performItemClick(cell(grid, position), position, position);
    }

    /** The login dialog is up; its sure button opens RingUpActivity, whose type is returned. */
    private static String loginDialogSure() {
        // Takes the newest dialog, so each call checks the one raised by the last click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog instanceof CustomMadeDialog);
        dialog.findViewById(R.id.btn_sure).performClick();
        assertFalse(dialog.isShowing());
        // type tells which entry asked for the login; callers compare it with TYPES or "mine".
        return next(RingUpActivity.class).getIntent().getStringExtra("type");
    }

    @Test
    public void publicTravelGridOpensItsPageAndPullToRefreshReloads() {
        ServicePlusFragment tab = servicesTab();
        GridView bus = tab.getView().findViewById(R.id.gv_container_bus);
        // The adapter is set once the data has loaded, so the test waits for it.
        waitFor(() -> bus.getAdapter() != null);
        assertEquals(3, bus.getAdapter().getCount());
        assertEquals("广州地铁", text(cell(bus, 1), R.id.tv_name));
        itemClick(bus, 1);
        BaseWebviewActivity page = next(BaseWebviewActivity.class);
        assertEquals("https://www.gzmtr.com/", shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl());
        assertEquals("广州地铁", ((TextView) page.findViewById(R.id.tv_activity_title)).getText().toString());

        SwipeRefreshLayout swipe = tab.getView().findViewById(R.id.swipe_service_plus);
        // Kept to compare by identity after the refresh: a reloaded list gives new item objects
        // even when the count stays 3.
        Object before = bus.getAdapter().getItem(0);
        // Refreshing is turned on by hand because onRefresh is called directly, not by a swipe;
        // the wait below ends when the tab turns it off after reloading.
        swipe.setRefreshing(true);
        tab.onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        assertNotSame(before, bus.getAdapter().getItem(0));
        assertEquals(3, bus.getAdapter().getCount());
    }

    @Test
    public void interactiveRowAsksToLogInThenOpensItsScreens() {
        GridView row = servicesTab().getView().findViewById(R.id.gv_container_interacive);
        // performClick on the item view rather than an item click, because this row reacts to
        // listeners on its item views.
        cell(row, 0).performClick();
        assertEquals(TYPES[0], loginDialogSure());
        SpUtil.setphone(main, PHONE);
        // With a phone stored, the same row no longer asks to log in: position 2 starts
        // DiscloseActivity directly.
        cell(row, 2).performClick();
        assertEquals(DiscloseActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ownerServiceAsksToLogInThenOpensSsoLoginAndRunsItsCallbacks() throws Exception {
        GridView owner = servicesTab().getView().findViewById(R.id.gv_container_owner);
        itemClick(owner, 0);
        assertEquals("mine", loginDialogSure());

        SpUtil.setphone(main, PHONE);
        itemClick(owner, 0);
        BTLinkActivity link = next(BTLinkActivity.class);
        // appView is a protected field of BTActivity, so it is read by reflection from the class
        // that declares it.
        Field field = BTActivity.class.getDeclaredField("appView");
        field.setAccessible(true);
        WebView web = (WebView) field.get(link);
        // The return URL is Config.JIASHIREN_WEIFA encoded in UTF-8; the phone comes in as
        // user_id.
        assertEquals(LOGIN + PHONE
                + "&client_id=" + Config.client_id + "&client_secret=" + Config.client_secret
                + "&return_url=" + URLEncoder.encode(Config.JIASHIREN_WEIFA, "UTF-8"), shadowOf(web).getLastLoadedUrl());

        assertTrue(link.shouldOverrideUrlLoading(web, "jmt://cgi-bin/authorize?user_id=" + PHONE
                + "&third_party_id=t1&user_special_secret=s1&return_url="));
        assertEquals("returnUrl is empty!", lastToast());
        // A failed silent sign-in goes back to the login page
        assertTrue(link.shouldOverrideUrlLoading(web, "jmt://cgi-bin/authorize?user_id=" + PHONE
                + "&third_party_id=t1&user_special_secret=s1&return_url=" + URLEncoder.encode(Config.JIASHIREN_WEIFA, "UTF-8")));
        // The loading page is shown at once; the wait below lets the sign-in fail in the
        // background and the login page come back.
        assertEquals(LOADING, shadowOf(web).getLastLoadedUrl());
        waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith(LOGIN + PHONE + "&"));

        // A ticket goes only to the opened app's host
        assertTrue(link.shouldOverrideUrlLoading(web, "link://cgi-bin/authorize?returnUrl="
                + URLEncoder.encode("https://other.example/home", "UTF-8")));
        // A returnUrl whose host is not the opened app's is refused with a toast and no page
        // change, so the login page stays loaded.
        assertEquals("returnUrl is invalid!", lastToast());
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(LOGIN + PHONE + "&"));
        // A returnUrl on the same address as Config.JIASHIREN_WEIFA, with a query added, is
        // accepted and shows the loading page.
        assertTrue(link.shouldOverrideUrlLoading(web, "link://cgi-bin/authorize?returnUrl="
                + URLEncoder.encode(Config.JIASHIREN_WEIFA + "?page=home", "UTF-8")));
        assertEquals(LOADING, shadowOf(web).getLastLoadedUrl());
        try (Scanner page = new Scanner(link.getAssets().open(LOADING.substring("file:///android_asset/".length())), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("加载中..."));
        }
        // The refusing sign-in service sends the flow back to the login page.
        waitFor(() -> !LOADING.equals(shadowOf(web).getLastLoadedUrl()));
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(LOGIN + PHONE + "&"));
    }

    @Test
    public void serviceGuideListsTheServersGuidesAndOpensOne() {
        GridView row = servicesTab().getView().findViewById(R.id.gv_container_interacive);
        // Storing the phone before the click makes position 1 open ServiceGuideActivity instead of
        // the login dialog.
        SpUtil.setphone(main, PHONE);
        cell(row, 1).performClick();
        ServiceGuideActivity guide = next(ServiceGuideActivity.class);
        ListView list = guide.findViewById(R.id.lsv_guide_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        // populateItems makes the shadow ListView create its child views, so getChildAt(1) returns
        // the second row.
        shadowOf(list).populateItems();
        assertEquals("ETC 办理指南", text(list.getChildAt(1), R.id.tv_title));
        shadowOf(list).performItemClick(1);
        InfoActivity info = next(InfoActivity.class);
        assertEquals("服务指南", ((TextView) info.findViewById(R.id.tv_activity_title)).getText().toString());
        assertEquals("携带车主身份证、行驶证和银行卡到合作网点办理，安装电子标签后即可不停车通行。",
                ((TextView) info.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void serviceFragmentShowsThreeRowsAndItsInteractiveRowAsksToLogIn() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its views can be found on the next line without
        // running MainActivity.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ServiceFragment()).commitNow();
        ViewGroup interactive = host.findViewById(R.id.ll_container_interacive);
        assertEquals(4, ((ViewGroup) host.findViewById(R.id.ll_container_bus)).getChildCount());
        assertEquals(4, ((ViewGroup) host.findViewById(R.id.ll_container_owner)).getChildCount());
        assertEquals(3, interactive.getChildCount());
        // No phone is stored here, so each child of the interactive row raises the login dialog;
        // loginDialogSure closes each one before the next click.
        for (int i = 0; i < 3; i++) {
            interactive.getChildAt(i).performClick();
            assertEquals(TYPES[i], loginDialogSure());
        }
    }
}
