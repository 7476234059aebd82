/*
 * Checks the shared library pieces the app's screens rest on, each test using its own host
 * activity: the static DatabaseManager helpers, phone and reply checks, the city image choice, the
 * HTTP helpers against the server, and a set of views and dialogs. Reply collects one HttpManager
 * answer so that a test can wait for it; MineTest reuses it. Dialogs and views are built directly
 * on the host, driven by clicks and setters, and checked through their child views and listener
 * calls.
 */
package com.bribevel.gdcd;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribevel.base_lib.bean.ChildEntity;
import com.bribevel.base_lib.bean.CityCode;
import com.bribevel.base_lib.bean.CommonIntercityBusBean;
import com.bribevel.base_lib.bean.HttpCityCode;
import com.bribevel.base_lib.db.DatabaseManager;
import com.bribevel.base_lib.listener.NetListener;
import com.bribevel.base_lib.net.HttpManager;
import com.bribevel.base_lib.utils.JsonUtils;
import com.bribevel.base_lib.utils.StringUtil;
import com.bribevel.base_lib.widgt.PgUtil;
import com.bribevel.gdcd.home.view.ChuxingProgressBar;
import com.bribevel.gdcd.home.view.CityDialog;
import com.bribevel.gdcd.home.view.CustomMadeDialog;
import com.bribevel.gdcd.home.view.HomeCityShowView;
import com.bribevel.gdcd.home.view.HttpCityDialog;
import com.bribevel.gdcd.home.view.NetWorkView;
import com.bribevel.gdcd.home.view.PopArea;
import com.bribevel.gdcd.home.view.SearchView;
import com.bribevel.gdcd.home.view.UpdateDialog;
import com.bribevel.gdcd.mine.activity.AboutUsActivity;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.apache.http.HttpResponse;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import bingo.sso.client.android.utils.HttpClientUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 24 and the rules the jobs rest on: database, utilities, network helpers, views and dialogs. */
public class LibraryTest extends AppTestBase {

    /** Keeps the reply text or failure of one HttpManager call. */
    static class Reply implements NetListener<String> {
        /**
         * Both fields are volatile because the test thread polls them while the answer may be set
         * on another thread; the volatile keyword makes those writes visible to the poll.
         */
        volatile String text;
        volatile String failure;

        public void onStart(String msg) {
        }

        public void onLoading() {
        }

        public void onResponse(String o) {
            text = o;
        }

        public void onFailure(String e) {
            failure = e;
        }

        /**
         * Waits until either an answer or a failure has arrived. It fails the test if the call
         * failed, so any caller that gets a value has the reply text.
         */
        String await() {
            waitFor(() -> text != null || failure != null);
            assertNull(failure);
            return text;
        }
    }

    private static Activity host() {
        // A fully set-up AboutUsActivity gives the tests a context and a laid-out window; PopArea
        // later anchors itself to its R.id.title view.
        return Robolectric.buildActivity(AboutUsActivity.class).setup().get();
    }

    @Test
    public void theSharedDatabaseStaysOpenAcrossCalls() {
        // getInstance with a context opens the shared database. The static helpers that follow
        // must see that same database, and a new DatabaseManager instance is used for createTable.
        DatabaseManager.getInstance(host());
        new DatabaseManager().createTable(new ChildEntity());
        assertEquals(1, DatabaseManager.getChildList().size());
        // Saving a bus station leaves the child list at one entry and adds one entry to the bus
        // station list.
        DatabaseManager.saves(new CommonIntercityBusBean.BusStation());
        assertEquals(1, DatabaseManager.getChildList().size());
        assertEquals(1, DatabaseManager.getBusStationMade().size());
    }

    @Test
    public void phoneAndReplyRules() throws Exception {
        // Each number is refused: the first has eleven digits, the second has twelve, and the
        // third ends in a letter. Passing bad as the message names the failing number.
        for (String bad : new String[]{"12800003000", "138000030001", "1380000300a"}) {
            assertFalse(bad, StringUtil.isPhone(bad));
        }
        // isSucceed goes by returnCode: 1 passes, while 300 fails despite a well-formed message.
        assertTrue(new JsonUtils().isSucceed("{\"returnCode\":1,\"returnMsg\":\"操作成功\"}"));
        assertFalse(new JsonUtils().isSucceed("{\"returnCode\":300,\"returnMsg\":\"验证码错误\"}"));
    }

    /** Whether the image loader holds the image of this resource, as it does once it has shown it. */
    private static boolean shown(int drawable) {
        return !MemoryCacheUtils.findCachedBitmapsForImageUri("drawable://" + drawable,
                ImageLoader.getInstance().getMemoryCache()).isEmpty();
    }

    @Test
    public void homeCityImageIsTheCitysDrawableOrTheDefault() {
        Activity a = host();
        ImageView guangzhou = new ImageView(a);
        ImageView unknown = new ImageView(a);
        // Clears the cache first, so images cached by earlier tests cannot make shown return true.
        ImageLoader.getInstance().clearMemoryCache();
        HomeCityShowView.show("广州", guangzhou);
        HomeCityShowView.show("拉萨", unknown);
        waitFor(() -> guangzhou.getDrawable() != null && unknown.getDrawable() != null);
        // 广州 has its own drawable, while 拉萨 falls back to the default one; the Shenzhen image is
        // never cached, which shows that only the needed images were loaded.
        assertTrue(shown(R.drawable.city_guangzhou));
        assertTrue(shown(R.drawable.city_default));
        assertFalse(shown(R.drawable.city_shenzhen));
    }

    @Test
    public void networkHelpersReachTheServer() throws Exception {
        // A post with null parameters must still reach the file and answer 200.
        HttpResponse response = HttpClientUtils.post("http://api.example/files/rail.png", null);
        assertEquals(200, response.getStatusLine().getStatusCode());

        Reply reply = new Reply();
        // An unknown path makes getUrlDitu report a failure whose text is the status line, HTTP
        // 404, rather than a response.
        new HttpManager().getUrlDitu("http://api.example/api/v1/gdcd2015/noSuchCall", reply);
        waitFor(() -> reply.failure != null);
        assertEquals("HTTP 404", reply.failure);
    }

    @Test
    public void progressAndNetworkViews() {
        Activity a = host();
        PgUtil.showLoadProgress(a);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // hideLoadProgress takes no activity, yet it closes the same dialog that showLoadProgress
        // opened.
        PgUtil.hideLoadProgress();
        assertFalse(progress.isShowing());

        RelativeLayout box = new RelativeLayout(a);
        NetWorkView net = new NetWorkView(a);
        net.showNetWorkView(box);
        // A second call adds nothing, so the box still holds one child.
        net.showNetWorkView(box);
        assertEquals(1, box.getChildCount());
        boolean[] reloaded = {false};
        // The reload button in the added view calls the listener given to refreshLoadClick;
        // removeNetView takes that view out again.
        net.refreshLoadClick(() -> reloaded[0] = true);
        box.getChildAt(0).findViewById(R.id.btn_reload).performClick();
        assertTrue(reloaded[0]);
        net.removeNetView(box);
        assertEquals(0, box.getChildCount());

        ChuxingProgressBar bar = new ChuxingProgressBar(a);
        // For these widths the text block's left margin comes out at 145.
        bar.setBlockWidth(200, 400);
        bar.setBarText("广深高速");
        bar.setStatusText("畅通");
        assertEquals(145, ((LinearLayout.LayoutParams) bar.findViewById(R.id.ll_chuxing_text).getLayoutParams()).leftMargin);
        assertEquals("广深高速", ((TextView) bar.findViewById(R.id.tv_chuxing)).getText().toString());
        assertEquals("畅通", ((TextView) bar.findViewById(R.id.tv_status)).getText().toString());

        UpdateDialog update = new UpdateDialog(a, R.style.city_dialog_style, R.layout.update_dialog, "");
        update.show();
        // setCurrent moves the progress bar and setPercent writes the same number with a percent
        // sign into the label.
        update.setCurrent(42);
        update.setPercent(42);
        assertEquals(42, ((ProgressBar) update.findViewById(R.id.progressBar)).getProgress());
        assertEquals("42%", ((TextView) update.findViewById(R.id.percent)).getText().toString());
    }

    @Test
    public void cityDialogsMarkTheSelectedCityAndReportTheTappedOne() {
        Activity a = host();
        int[] chosen = {-1, -1};
        // The selected name, 深圳市, paints its cell in the theme colour and every other cell in
        // white; a tap reports only the position.
        CityDialog city = new CityDialog(a, R.style.city_dialog_style, R.layout.city_dialog,
                Arrays.asList(new CityCode("广州市", 440100), new CityCode("深圳市", 440300)), "深圳市");
        city.setSelectListener(pos -> chosen[0] = pos);
        city.show();
        GridView grid = city.findViewById(R.id.gv_city);
        int theme = a.getResources().getColor(R.color.base_title_activity_top);
        int white = a.getResources().getColor(R.color.white);
        assertEquals(white, ((ColorDrawable) grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_city_name).getBackground()).getColor());
        assertEquals(theme, ((ColorDrawable) grid.getAdapter().getView(1, null, grid).findViewById(R.id.tv_city_name).getBackground()).getColor());
        // The listener receives the tapped position, so a null view is enough here.
        grid.performItemClick(null, 1, 1);
        assertEquals(1, chosen[0]);

        // Gson fills HttpCityCode from the server's returnCode and data form, and getData gives
        // the dialog its list of code and name pairs.
        HttpCityCode codes = new Gson().fromJson("{\"returnCode\":1,\"data\":[{\"code\":440100,\"name\":\"广州市\"},"
                + "{\"code\":440300,\"name\":\"深圳市\"},{\"code\":440400,\"name\":\"珠海市\"}]}", HttpCityCode.class);
        HttpCityDialog http = new HttpCityDialog(a, R.style.city_dialog_style, R.layout.city_dialog, codes.getData(), "广州市");
        http.setSelectListener(pos -> chosen[1] = pos);
        http.show();
        GridView httpGrid = http.findViewById(R.id.gv_city);
        assertEquals(3, httpGrid.getAdapter().getCount());
        TextView third = httpGrid.getAdapter().getView(2, null, httpGrid).findViewById(R.id.tv_city_name);
        assertEquals("珠海市", third.getText().toString());
        httpGrid.performItemClick(null, 2, 2);
        assertEquals(2, chosen[1]);
    }

    @Test
    public void customDialogPopAreaAndSearchView() {
        Activity a = host();
        boolean[] sure = {false};
        CustomMadeDialog dialog = new CustomMadeDialog(a, R.style.city_dialog_style, R.layout.custom_made_dialog);
        dialog.SetOnSureListener(() -> sure[0] = true);
        dialog.show();
        // Cancel dismisses the dialog without calling the sure listener.
        dialog.findViewById(R.id.btn_cancle).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(sure[0]);

        List<String> areas = new ArrayList<>();
        PopArea pop = new PopArea(a);
        pop.onChooseL(areas::add);
        pop.showPopupWindow(a.findViewById(R.id.title));
        // Tapping 省 reports it and closes the popup. The content view outlives the popup, so
        // tapping 市 afterwards still reports to the same listener.
        pop.getContentView().findViewById(R.id.tv_sheng).performClick();
        assertFalse(pop.isShowing());
        pop.getContentView().findViewById(R.id.tv_shi).performClick();
        assertEquals(Arrays.asList("省", "市"), areas);

        RelativeLayout root = new RelativeLayout(a);
        SearchView search = new SearchView(a, null, root);
        List<String> searched = new ArrayList<>();
        boolean[] deleted = {false};
        search.setOnSearchListener(searched::add);
        search.setOndeleterListener(() -> deleted[0] = true);
        TextView field = search.findViewById(R.id.edt_search);
        // Typing text makes the delete icon visible, and the search click reports the text without
        // its outer spaces.
        field.setText("  G4 ");
        ImageView delete = search.findViewById(R.id.img_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        search.findViewById(R.id.img_serach).performClick();
        assertEquals(Collections.singletonList("G4"), searched);
        // Delete empties the field, calls the delete listener and hides the icon again as
        // INVISIBLE.
        delete.performClick();
        assertEquals("", field.getText().toString());
        assertTrue(deleted[0]);
        assertEquals(View.INVISIBLE, delete.getVisibility());
    }
}
