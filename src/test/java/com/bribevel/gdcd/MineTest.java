/*
 * Covers the profile screen and everything reached from it: login by SMS code, suggestions,
 * incident reports, the version check and the image pager. Login state lives in SpUtil's stored
 * phone, and each test sets or clears it before acting. Reports depend on Config's address and
 * coordinates and on DiscloseActivity's static time of the last report, which is why both are
 * reset before every test. ApiServer is read directly for the SMS code sent and for stored
 * suggestions, while stored reports are read back through HttpManager.
 */
package com.bribevel.gdcd;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bribevel.base_lib.bean.Accessory;
import com.bribevel.base_lib.common.Config;
import com.bribevel.base_lib.net.HttpManager;
import com.bribevel.base_lib.utils.SpUtil;
import com.bribevel.gdcd.home.activity.MainActivity;
import com.bribevel.gdcd.home.base.ImageLoadViewPagerActivityDialog;
import com.bribevel.gdcd.mine.activity.AboutUsActivity;
import com.bribevel.gdcd.mine.activity.MineActivity;
import com.bribevel.gdcd.mine.activity.MineDiscloseActivity;
import com.bribevel.gdcd.mine.activity.RingUpActivity;
import com.bribevel.gdcd.mine.activity.SuggestionActivity;
import com.bribevel.gdcd.mine.activity.VersionUpdatingActivity;
import com.bribevel.gdcd.serviceplus.activity.DiscloseActivity;
import com.bribevel.stub.ApiServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 15-19, 21 and 22: profile, login, suggestion, reports, version update and image pager. */
public class MineTest extends AppTestBase {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void resetReportState() throws Exception {
        // Zeroing the last report time lets the first report in each test through; the fixed
        // address and coordinates are what a stored report is later matched against.
        resetRest();
        Config.Address = "广州市天河区燕岭路";
        Config.lon = 113.3447;
        Config.lat = 23.1713;
    }

    /** DiscloseActivity's static time of the last report, which holds across tests. */
    private static void resetRest() throws Exception {
        Field time = DiscloseActivity.class.getDeclaredField("time");
        time.setAccessible(true);
        // The field is static, so the null target and setLong write the class's own value.
        time.setLong(null, 0);
    }

    private static MineActivity mine() {
        // Reaches MineActivity the way a user does, through the user icon on a freshly set-up
        // MainActivity.
        click(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.img_user);
        return next(MineActivity.class);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void profileShowsLoginStateLogsOutAndOpensAboutAndVersion() {
        SpUtil.setphone(app, "13800003001");
        MineActivity mine = mine();
        // A stored phone counts as logged in, so the button offers logout; after the click the
        // phone is the empty string and the button offers login again.
        assertEquals("退出登录", text(mine, R.id.btn_login));
        click(mine, R.id.btn_login);
        assertEquals("已退出登录", lastToast());
        assertEquals("", SpUtil.getphone(app));
        assertEquals("登 录", text(mine, R.id.btn_login));
        click(mine, R.id.btn_login);
        // The profile's login button opens RingUpActivity with type mine_disclose.
        assertEquals("mine_disclose", next(RingUpActivity.class).getIntent().getStringExtra("type"));
        click(mine, R.id.rl_about_us);
        next(AboutUsActivity.class);
        click(mine, R.id.rl_version_update);
        next(VersionUpdatingActivity.class);
    }

    @Test
    public void suggestionAsksToLogInFirst() {
        // With no stored phone, the suggestion row shows a dialog, and its sure button opens login
        // with type service_suggest.
        click(mine(), R.id.rl_suggestion);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_sure).performClick();
        assertEquals("service_suggest", next(RingUpActivity.class).getIntent().getStringExtra("type"));
    }

    @Test
    public void loginRefusesEmptyAndMalformedPhone() {
        click(mine(), R.id.btn_login);
        RingUpActivity ring = next(RingUpActivity.class);
        // Both buttons refuse an empty phone. A ten-digit phone is refused by the code request,
        // but login checks for a code first and checks the phone format only once a code is typed.
        click(ring, R.id.tv_obtain);
        assertEquals("请输入手机号码", lastToast());
        click(ring, R.id.tv_log_in);
        assertEquals("请输入手机号码", lastToast());
        type(ring, R.id.et_phone_number, "1380000300");
        click(ring, R.id.tv_obtain);
        assertEquals("请输入正确的手机号码", lastToast());
        click(ring, R.id.tv_log_in);
        assertEquals("请输入验证码", lastToast());
        type(ring, R.id.et_auth_code, "123456");
        click(ring, R.id.tv_log_in);
        assertEquals("请输入正确的手机号码", lastToast());
        // No refused request reached the server, so it holds no code for that number.
        assertNull(ApiServer.smsCode("1380000300"));
    }

    /** Asks for a code, waits for the countdown to start; returns the code the server texted. */
    private static String requestCode(RingUpActivity ring, String phone) {
        type(ring, R.id.et_phone_number, phone);
        click(ring, R.id.tv_obtain);
        TextView obtain = ring.findViewById(R.id.tv_obtain);
        // The countdown starts at 60 seconds; 59 is also accepted in case it ticks before the
        // poll. While it runs, the button is not clickable.
        waitFor(() -> "发送成功".equals(lastToast()) && obtain.getText().toString().matches("(60|59)秒后重试"));
        assertFalse(obtain.isClickable());
        return ApiServer.smsCode(phone);
    }

    @Test
    public void smsLoginRefusesWrongCodeAndOpensTheScreenOfItsType() {
        String phone = "13800003002";
        click(mine(), R.id.btn_login);
        RingUpActivity ring = next(RingUpActivity.class);
        String code = requestCode(ring, phone);
        // Chooses a code sure to differ from the one the server sent.
        type(ring, R.id.et_auth_code, "000000".equals(code) ? "111111" : "000000");
        click(ring, R.id.tv_log_in);
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertEquals("", SpUtil.getphone(app));
        type(ring, R.id.et_auth_code, code);
        click(ring, R.id.tv_log_in);
        // A mine_disclose login stores the phone, opens MineDiscloseActivity and finishes the
        // login screen.
        awaitNext(MineDiscloseActivity.class);
        assertEquals(phone, SpUtil.getphone(app));
        assertTrue(ring.isFinishing());

        RingUpActivity mineLogin = start(RingUpActivity.class, new Intent(app, RingUpActivity.class)
                .putExtra("type", "mine"));
        type(mineLogin, R.id.et_auth_code, requestCode(mineLogin, "13800003003"));
        click(mineLogin, R.id.tv_log_in);
        waitFor(mineLogin::isFinishing);
        assertEquals("13800003003", SpUtil.getphone(app));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void suggestionRefusesEachGapInOrderAndCountsDown() {
        SpUtil.setphone(app, "13800003004");
        click(mine(), R.id.rl_suggestion);
        SuggestionActivity s = next(SuggestionActivity.class);
        int[] ids = {R.id.edt_name, R.id.edt_phone, R.id.edt_content};
        String[] values = {"张三", "1380000300", "路面有坑"};
        String[] refusals = {"请输入姓名", "请输入电话号码", "请输入内容", "请输入正确的手机号码"};
        // Each submit is refused for the first gap, in this order: name, phone, content, then a
        // malformed phone. After each refusal the next field is filled; the fourth pass has no
        // field left to fill.
        for (int i = 0; i < refusals.length; i++) {
            click(s, R.id.btn_submit);
            assertEquals(refusals[i], lastToast());
            if (i < ids.length) {
                type(s, ids[i], values[i]);
            }
        }
        // The counter shows 300 minus the content length, so four characters give 296 and an empty
        // field 300.
        assertEquals("296", text(s, R.id.tv_count));
        type(s, R.id.edt_content, "");
        assertEquals("300", text(s, R.id.tv_count));
        assertFalse(s.isFinishing());
    }

    @Test
    public void suggestionIsStoredByServerAndClosesScreen() {
        SpUtil.setphone(app, "13800003005");
        click(mine(), R.id.rl_suggestion);
        SuggestionActivity s = next(SuggestionActivity.class);
        type(s, R.id.edt_name, "李四");
        type(s, R.id.edt_phone, "13800003005");
        type(s, R.id.edt_content, "服务区需要更多充电桩");
        click(s, R.id.btn_submit);
        waitFor(() -> "提交成功".equals(lastToast()));
        assertTrue(s.isFinishing());
        // The server keeps each suggestion under phone, username and content; the entry is found
        // by the phone just used.
        JsonObject stored = ApiServer.suggestions().stream()
                .filter(o -> o.get("phone").getAsString().equals("13800003005")).findFirst().get();
        assertEquals("李四", stored.get("username").getAsString());
        assertEquals("服务区需要更多充电桩", stored.get("content").getAsString());
    }

    private static DiscloseActivity disclose() {
        return start(DiscloseActivity.class, new Intent());
    }

    private static void chooseAndSubmit(DiscloseActivity d, int position) {
        GridView grid = d.findViewById(R.id.gv_disclose_select);
        // The grid's child at position serves as the clicked view before the submit button is
        // pressed.
        grid.performItemClick(grid.getChildAt(position), position, position);
        click(d, R.id.tv_disclose);
    }

    @Test
    public void reportNeedsTypeIsStoredWithLocationThenRestsAndNeedsLogin() throws Exception {
        String phone = "13800003006";
        SpUtil.setphone(app, phone);
        DiscloseActivity d = disclose();
        // Submitting with no type chosen is refused; choosing one gives its cell the choose
        // background.
        click(d, R.id.tv_disclose);
        assertEquals("请选择报料类型", lastToast());
        GridView grid = d.findViewById(R.id.gv_disclose_select);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(R.drawable.choose, shadowOf(grid.getChildAt(1).findViewById(R.id.ll_dis).getBackground())
                .getCreatedFromResId());
        click(d, R.id.tv_disclose);
        waitFor(() -> "报料成功".equals(lastToast()));
        assertTrue(d.isFinishing());

        LibraryTest.Reply reply = new LibraryTest.Reply();
        new HttpManager().getAllBaoliao(phone, reply);
        // The stored report carries type 1, the one picked, along with Config's address and
        // coordinates in this order.
        assertTrue(reply.await().contains("\"type\":1,\"place\":\"广州市天河区燕岭路\",\"lon\":113.3447,\"lat\":23.1713"));

        chooseAndSubmit(disclose(), 0);
        // A second report right after the first is refused with the rest countdown, either 59 or
        // 60 seconds.
        assertTrue(lastToast(), lastToast().matches("休息会吧,(59|60)秒后再来"));

        // Resetting the rest time first ensures that the refusal seen next is the login one.
        resetRest();
        SpUtil.setphone(app, "");
        chooseAndSubmit(disclose(), 2);
        assertEquals("请先登录", lastToast());
    }

    @Test
    public void myReportsListNewestFirstOrTheEmptyText() {
        String phone = "13800003007";
        for (int type : new int[]{0, 2}) {
            LibraryTest.Reply reply = new LibraryTest.Reply();
            // Types 0 and 2 are added in that order directly through HttpManager, each awaited,
            // before the screen opens.
            new HttpManager().addBaoLiao(phone, type, Config.Address, Config.lon, Config.lat, reply);
            reply.await();
        }
        SpUtil.setphone(app, phone);
        click(mine(), R.id.rl_my_baoliao);
        MineDiscloseActivity mine = next(MineDiscloseActivity.class);
        ListView list = mine.findViewById(R.id.lsv_mine_disclose);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        // The first row is the type 2 report, added last, shown as 事件：执法.
        assertEquals("事件：执法", ((TextView) first.findViewById(R.id.tv_mine_discl_event)).getText().toString());

        SpUtil.setphone(app, "13800003008");
        // A phone with no reports still gets an adapter, and the empty text is made visible.
        MineDiscloseActivity none = start(MineDiscloseActivity.class, new Intent());
        ListView empty = none.findViewById(R.id.lsv_mine_disclose);
        waitFor(() -> empty.getAdapter() != null);
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_not).getVisibility());
    }

    @Test
    public void versionShowsInstalledAndNewerAndRefusesPackageNotSignedLikeApp() {
        click(mine(), R.id.rl_version_update);
        VersionUpdatingActivity v = next(VersionUpdatingActivity.class);
        assertEquals("当前版本 v1.0", text(v, R.id.tv_local_version));
        // The installed version is shown at once, while the newer one arrives from the server.
        waitFor(() -> "发现新版本 v1.1".equals(text(v, R.id.tv_new_version)));
        click(v, R.id.btn_update);
        // The package downloads, as the 下载完成 toast shows, but fails the signature check, and
        // gdcd.apk is no longer in external storage afterwards.
        waitFor(() -> "安装包校验失败".equals(lastToast()));
        assertTrue(ShadowToast.showedToast("下载完成"));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "gdcd.apk").exists());
    }

    @Test
    public void imagePagerShowsTheGivenPageFromTheImageHostAndCloses() {
        ArrayList<Accessory> images = new ArrayList<>();
        // The names are paths on the image host, and page 2 is the third image.
        for (String name : new String[]{"/map.png", "/rail.png", "/metro.png"}) {
            Accessory a = new Accessory();
            a.setUrl(name);
            images.add(a);
        }
        ImageLoadViewPagerActivityDialog pager = start(ImageLoadViewPagerActivityDialog.class,
                new Intent().putParcelableArrayListExtra("image", images).putExtra("page", 2));
        ViewPager vp = pager.findViewById(R.id.view_pager);
        assertEquals(3, vp.getAdapter().getCount());
        assertEquals(2, vp.getCurrentItem());
        ImageView shown = (ImageView) vp.getChildAt(0);
        waitFor(() -> shown.getDrawable() != null);
        // The image is fetched before its size is read; the host serves it 64 pixels wide.
        assertEquals(64, shown.getDrawable().getIntrinsicWidth());
        click(pager, R.id.close);
        assertTrue(pager.isFinishing());
    }
}
