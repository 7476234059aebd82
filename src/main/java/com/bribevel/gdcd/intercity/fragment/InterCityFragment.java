/*
 * Drives an intercity highway screen: start and destination city pickers, a province-wide travel
 * index bar, a grid of highway entries, and buttons that open web pages for road conditions,
 * along-line info, service zones, rates, rescue and coach schedules. onViewCreated binds the views
 * and requests the highway list, and every onResume requests the provincial index. Each network
 * callback only parses the JSON into a field and posts a message code to mHandler, which then
 * calls showHighway or showTpi to update the views. The feature buttons all require a nonzero
 * location and a chosen destination, then map the selected city names to codes through the shared
 * city list.
 */
package com.bribevel.gdcd.intercity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribevel.base_lib.bean.CityCode;
import com.bribevel.base_lib.bean.IntercityHighway;
import com.bribevel.base_lib.bean.ProvTpiBean;
import com.bribevel.base_lib.common.Config;
import com.bribevel.base_lib.listener.NetListener;
import com.bribevel.base_lib.net.HttpManager;
import com.bribevel.base_lib.utils.BehaveUtil;
import com.bribevel.base_lib.utils.CityCodeUtils;
import com.bribevel.base_lib.utils.DateUtils;
import com.bribevel.base_lib.utils.Md5Util;
import com.bribevel.base_lib.utils.ScreenUtils;
import com.bribevel.base_lib.utils.ToastTool;
import com.bribevel.gdcd.R;
import com.bribevel.gdcd.home.base.BaseFragment;
import com.bribevel.gdcd.home.base.BaseWebviewActivity;
import com.bribevel.gdcd.home.base.IntercityWebviewActivity;
import com.bribevel.gdcd.home.view.ChuxingProgressBar;
import com.bribevel.gdcd.home.view.CityDialog;
import com.bribevel.gdcd.home.view.MainGridView;
import com.bribevel.gdcd.home.view.NewChuxingBar;
import com.bribevel.gdcd.intercity.activity.PhotoviewActivity;
import com.bribevel.gdcd.intercity.activity.ProTpiActivity;
import com.bribevel.gdcd.intercity.adapter.IntercityHighwayAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InterCityFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Returned by getFragmentName as this fragment's name.
     */
    public static String Tag = "InterCityFragment";
    private SwipeRefreshLayout swipe;
    private FrameLayout flIntercity;
    private RelativeLayout rl, rlStart, rlEnd;
    /**
     * llIntercity holds the index bar built in initPgbar and stays hidden until the first index
     * response arrives.
     */
    private LinearLayout llIntercity, llLukuang, llYanxian, llFuwuqu, llKeyun, llFeilv, llJiuyuan, ll_chuxing;

    private TextView tvStart, tvEnd, tv_chuxing, ditu;
    private ChuxingProgressBar chuxingProgressBar;
    private NewChuxingBar bar;
    private List<CityCode> list;
    private List<ProvTpiBean.DataEntity> tpi;
    private List<IntercityHighway.DataEntity> highwaylist;
    /**
     * Message codes for mHandler; each must be distinct because handleMessage picks the view to
     * refresh by this value alone.
     */
    private final int SHOWTPI = 3;
    private final int SHOWHIGHWAY = 4;
    private MainGridView gv_highway;
    private Gson gson;
    private IntercityHighwayAdapter intercityHighwayAdapter;
    private HttpManager httpManager;
    /**
     * Base for the web pages opened by both startTraffic methods; the relative paths below are
     * appended to it.
     */
    private String host_address = "http://highway-info.example/portal/";
    private final String ALONGLINE = "out/yanxian.do";//沿线
    private final String SERVICEZONE = "out/fuwuqu.do";//服务区
    private final String RATE = "out/feilu.do";//费率
    private final String RESCUE = "trafficrescue/list.do";//救援
    /**
     * Ends with fromcity= so startKeyun can append the start city directly, followed by its own
     * tocity and schdate parameters.
     */
    private final String KEYUN = "http://coach-booking.example:9800/alipayservice/Channels/findschedules?source=CLW_001&fromcity=";//客运
    private int screenWidth;
    /**
     * Records the last path passed to startTraffic(String).
     */
    private String urlTmp;

    /**
     * Android recreates fragments through a public no-argument constructor, so none of the setup
     * can live here; newInstance is the factory.
     */
    public InterCityFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inter_city2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These four fields must be ready before initView and initData: initPgbar sizes the bar
        // from screenWidth, and the highway callback parses with gson.
        gson = new Gson();
        httpManager = new HttpManager();
        screenWidth = ScreenUtils.getScreenWidth(activity);
        // Shared city table: the pickers list it and the startTraffic methods look up city codes
        // in it by name.
        list = CityCodeUtils.getCityCodeList();
        // Every new view is bound and filled, saved state or not: onResume shows the index in it.
        initView(view);
        initData();
    }

    private void initData() {
        //初始化为广州市
        highwaylist = new ArrayList<>();
        // Uses the city held in Config when it is non-empty, otherwise the default start city.
        if (!TextUtils.isEmpty(Config.city)) {
            tvStart.setText(Config.city);
        } else {
            tvStart.setText("广州市");
        }
        // An IOException from issuing the request is only printed, and the grid is left without an
        // adapter.
        try {
            getFourHighway();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The callback only parses and stores the list; view work is handed to mHandler through
     * SHOWHIGHWAY so it runs on the handler's looper thread.
     */
    private void getFourHighway() throws IOException {
        httpManager.getFourHighway(new NetListener() {
            @Override
            public void onStart(String url) {

            }

            @Override
            public void onLoading() {

            }

            @Override
            public void onResponse(Object response) {
                IntercityHighway intercityHighway = gson.fromJson(response.toString(), IntercityHighway.class);
                highwaylist = intercityHighway.getData();
                mHandler.sendEmptyMessage(SHOWHIGHWAY);
            }

            // A failed request changes nothing, so the grid keeps whatever it last showed.
            @Override
            public void onFailure(String error) {

            }
        });
    }


    /**
     * Same pattern as getFourHighway, storing the provincial index list in tpi and posting
     * SHOWTPI.
     */
    private void getProvTpi() throws IOException {
        httpManager.getProvTpi(new NetListener() {
            @Override
            public void onStart(String url) {

            }

            @Override
            public void onLoading() {

            }

            @Override
            public void onResponse(Object response) {
                ProvTpiBean provTpiBean = gson.fromJson(response.toString(), ProvTpiBean.class);
                tpi = provTpiBean.getData();
                mHandler.sendEmptyMessage(SHOWTPI);
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * Requesting here rather than once at creation refreshes the index bar each time the user
     * returns to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            getProvTpi();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds every view and routes all feature clicks to onClick; the bar itself gets its own
     * listener in initPgbar.
     */
    private void initView(View view) {
        flIntercity = (FrameLayout) view.findViewById(R.id.fl_intercity);
        llIntercity = (LinearLayout) view.findViewById(R.id.ll_inter_city);
        rlStart = (RelativeLayout) view.findViewById(R.id.rl_start);
        rlEnd = (RelativeLayout) view.findViewById(R.id.rl_end);
        rl = (RelativeLayout) view.findViewById(R.id.rl);
        tvStart = (TextView) view.findViewById(R.id.tv_start);
        tvEnd = (TextView) view.findViewById(R.id.tv_end);
        llLukuang = (LinearLayout) view.findViewById(R.id.ll_lukuang);
        llYanxian = (LinearLayout) view.findViewById(R.id.ll_yanxian);
        llFuwuqu = (LinearLayout) view.findViewById(R.id.ll_fuwuqu);
        llKeyun = (LinearLayout) view.findViewById(R.id.ll_keyun);
        llFeilv = (LinearLayout) view.findViewById(R.id.ll_feilv);
        llJiuyuan = (LinearLayout) view.findViewById(R.id.ll_jiuyuan);
        ll_chuxing = (LinearLayout) view.findViewById(R.id.ll_chuxing);
        tv_chuxing = (TextView) view.findViewById(R.id.tv_chuxing);
        gv_highway = (MainGridView) view.findViewById(R.id.gv_highway);
        ditu = (TextView) view.findViewById(R.id.ditu);
        llFeilv.setOnClickListener(this);
        llFuwuqu.setOnClickListener(this);
        llJiuyuan.setOnClickListener(this);
        llKeyun.setOnClickListener(this);
        llLukuang.setOnClickListener(this);
        llYanxian.setOnClickListener(this);
        rlEnd.setOnClickListener(this);
        rlStart.setOnClickListener(this);
        ditu.setOnClickListener(this);
        tv_chuxing.setOnClickListener(this);

        // This placeholder is compared literally in startKeyun and both startTraffic methods to
        // detect that no destination has been chosen, so the strings must stay identical.
        tvEnd.setText("目的地");
        llIntercity.setVisibility(View.GONE);

        initPgbar();
    }

    /**
     * Builds the index bar in code: its width is screenWidth - 120, e.g. 960 px on a 1080 px
     * screen, centred horizontally; tapping it opens the travel index page from
     * Config.CHUXING_TPI.
     */
    private void initPgbar() {
        bar = new NewChuxingBar(getActivity());
        LinearLayout.LayoutParams lylp = new LinearLayout.LayoutParams(screenWidth - 120, ViewGroup.LayoutParams.WRAP_CONTENT);
        lylp.gravity = Gravity.CENTER_HORIZONTAL;
        bar.setLayoutParams(lylp);
        llIntercity.addView(bar);
        bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, BaseWebviewActivity.class);
                intent.putExtra("url", Config.CHUXING_TPI);
                intent.putExtra("title", "出行指数");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Created with no Looper argument, so it binds to the looper of the thread that constructs the
     * fragment; unknown message codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOWTPI:
                    showTpi();
                    break;
                case SHOWHIGHWAY:
                    showHighway();
                    break;
            }
        }
    };

    /**
     * Builds a new adapter from the current highwaylist on every call and installs a fresh item
     * click listener.
     */
    private void showHighway() {
        intercityHighwayAdapter = new IntercityHighwayAdapter(activity, highwaylist);
        gv_highway.setAdapter(intercityHighwayAdapter);
        gv_highway.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Null entries in the list are skipped; for others the detail URL is
                // Config.CHUXING_TPI_DETAIL plus the road id plus a date parameter taken from the
                // first ten characters of DateUtils' string for the current time.
                if (intercityHighwayAdapter.getItem(position) != null) {
                    Intent intent = new Intent(activity, BaseWebviewActivity.class);
                    intent.putExtra("title", intercityHighwayAdapter.getItem(position).getRoadName());
                    intent.putExtra("url", Config.CHUXING_TPI_DETAIL + intercityHighwayAdapter.getItem(position).getRoadId() + "&date=" + DateUtils.getDateString(System.currentTimeMillis()).substring(0, 10));
                    startActivity(intent);
                }


            }
        });
    }

    /**
     * Only the first entry of tpi is used; the bar becomes visible even when the list is null or
     * empty, in which case its texts are left unchanged.
     */
    private void showTpi() {
        llIntercity.setVisibility(View.VISIBLE);
        // Stays 0 for a null or empty list; it is only read in the scaling branch below.
        double tpiValue = 0;
        if (tpi != null && !tpi.isEmpty()) {
            tpiValue = tpi.get(0).getTpi();
        }

        if (tpi != null && !tpi.isEmpty() && bar != null) {

            // A zero or negative index shows 0 and calls setAllWhite instead of computing a width.
            if (tpi.get(0).getTpi() <= 0) {
                bar.setSpeedText("全省高速出行指数：0");
                bar.setAllWhite();
            } else {
                bar.setSpeedText("全省高速出行指数：" + tpi.get(0).getTpi());
                // The integer division runs before the multiply. For example, with screenWidth
                // 1080: (1080 - 140) / 10 = 94, and tpiValue = 3.5 gives 329. An index of 10 spans
                // 940 px.
                bar.setWhite((int) ((screenWidth - 140) / 10 * tpiValue));
            }
            // Set in both branches, so the status text always follows the first entry.
            bar.setStatusText(tpi.get(0).getStatus());
        }
    }

    /**
     * Passes an empty arguments bundle; the fragment reads no arguments.
     */
    public static InterCityFragment newInstance() {
        Bundle args = new Bundle();
        InterCityFragment fragment = new InterCityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stores the host in the activity field used below for intents, toasts, dialogs and the
        // adapter.
        this.activity = activity;
    }


    @Override
    public String getFragmentName() {
        return Tag;
    }

    /**
     * Set to true by startTraffic() and to false by startTraffic(String).
     */
    private boolean lukuang = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_start:
                // Picking the city already shown as the destination shows a toast and keeps the
                // old start; a valid pick only updates the label and opens no page.
                final CityDialog startCityDialog = new CityDialog(activity, R.style.city_dialog_style, R.layout.city_dialog, list, tvStart.getText().toString());
                startCityDialog.setCancelable(true);
                startCityDialog.setCanceledOnTouchOutside(true);
                startCityDialog.show();
                startCityDialog.setSelectListener(new CityDialog.InputDialogListener() {

                    @Override
                    public void onSelected(int position) {
                        if (list.get(position).getCityName().equals(tvEnd.getText().toString())) {
                            ToastTool.showLong(activity, "请重新选择出发地");
                            startCityDialog.dismiss();
                        } else {
                            tvStart.setText(list.get(position).getCityName());
                            startCityDialog.dismiss();
                        }
                    }
                });
                break;
            case R.id.rl_end:
                final CityDialog endCityDialog = new CityDialog(activity, R.style.city_dialog_style, R.layout.city_dialog, list, tvEnd.getText().toString());
                endCityDialog.setCancelable(true);
                endCityDialog.setCanceledOnTouchOutside(true);
                endCityDialog.show();
                endCityDialog.setSelectListener(new CityDialog.InputDialogListener() {

                    @Override
                    public void onSelected(int position) {
                        // Same clash check against the start city; a valid destination immediately
                        // opens the road-condition page through startTraffic().
                        if (list.get(position).getCityName().equals(tvStart.getText().toString())) {
                            ToastTool.showLong(activity, "请重新选择目的地");
                            endCityDialog.dismiss();
                        } else {
                            tvEnd.setText(list.get(position).getCityName());
                            endCityDialog.dismiss();

                            startTraffic();
                        }
                    }
                });
                break;
            case R.id.ll_lukuang://路况
                startTraffic();
                break;
            case R.id.ll_yanxian://沿线
                startTraffic(ALONGLINE);
                break;
            case R.id.ll_fuwuqu://服务区
                startTraffic(SERVICEZONE);
                break;
            case R.id.ll_keyun://客运
                startKeyun();
                break;
            case R.id.ll_feilv://费率
                startTraffic(RATE);
                break;
            case R.id.ll_jiuyuan://救援
                startTraffic(RESCUE);
                break;
            case R.id.ditu://地图
                startActivity(new Intent(activity, PhotoviewActivity.class));
                break;
            case R.id.tv_chuxing://出行指数图表
                startActivity(new Intent(activity, ProTpiActivity.class));
                break;
        }
    }

    /**
     * Records the coach analytics prop, then needs a nonzero location and a chosen destination
     * before opening the schedule page.
     */
    private void startKeyun() {
        BehaveUtil.setProp(activity, Config.keyun);
        // Either coordinate being exactly 0 counts as no location fix.
        if (Config.lon != 0 && Config.lat != 0) {
            if (tvEnd.getText().toString().equals("目的地")) {
                ToastTool.showLong(activity, "请选择目的地");
            } else {
                Intent intent = new Intent(activity, BaseWebviewActivity.class);
                // Only the first two characters of each city name are sent, e.g. 广州市 becomes 广州,
                // so both names must have at least two characters or substring throws.
                intent.putExtra("url", KEYUN + tvStart.getText().toString().substring(0, 2) + "&tocity=" + tvEnd.getText().toString().substring(0, 2) + "&schdate=" + DateUtils.getDateString(System.currentTimeMillis()).substring(0, 10));
                intent.putExtra("title", tvStart.getText().toString().trim() + "-" + tvEnd.getText().toString().trim());
                startActivity(intent);
            }
        } else {
            ToastTool.showLong(activity, "定位不成功");
        }
    }

    /**
     * Records an analytics prop for the four known paths; any other path records none but still
     * opens its page.
     */
    private void startTraffic(String url) {
        if (url.equals(ALONGLINE)) {
            BehaveUtil.setProp(activity, Config.yanxian);
        } else if (url.equals(SERVICEZONE)) {
            BehaveUtil.setProp(activity, Config.fuwuqu);
        } else if (url.equals(RATE)) {
            BehaveUtil.setProp(activity, Config.feilv);
        } else if (url.equals(RESCUE)) {
            BehaveUtil.setProp(activity, Config.jiuyuan);
        }
        lukuang = false;
        urlTmp = url;
        if (Config.lon != 0 && Config.lat != 0) {
            if (tvEnd.getText().toString().equals("目的地")) {
                ToastTool.showLong(activity, "请选择目的地");
            } else {
                Intent intent = new Intent(getActivity(), IntercityWebviewActivity.class);
                intent.putExtra("title", tvStart.getText().toString().trim() + "-" + tvEnd.getText().toString().trim());
                String startCode = null;
                String endCode = null;
                // Scans the whole list, so with duplicate names the last match wins; a name with
                // no match leaves its code null, which concatenates as the text null.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCityName().equals(tvStart.getText().toString().trim())) {
                        startCode = "" + list.get(i).getCityCode();
                    }
                    if (list.get(i).getCityName().equals(tvEnd.getText().toString().trim())) {
                        endCode = "" + list.get(i).getCityCode();
                    }
                }
                // The start code is sent twice, as startCityId and cityId, followed by the
                // location, bhvCode=4, and bhvPass carrying the MD5 of a fixed string.
                intent.putExtra("url", host_address + url + "?startCityId=" + startCode + "&endCityId=" + endCode
                        + "&cityId=" + startCode + "&lat=" + Config.lat + "&lon=" + Config.lon + "&bhvCode=4&bhvPass=" + Md5Util.md5("BHV_PASS_PLACEHOLDER"));
                startActivity(intent);
            }
        } else {
            ToastTool.showLong(activity, "定位不成功");
        }
    }

    /**
     * Road-condition variant with the fixed path out/lukuang.do; unlike startTraffic(String) it
     * leaves urlTmp untouched and its URL carries no cityId.
     */
    private void startTraffic() {
        BehaveUtil.setProp(activity, Config.lukuang);
        lukuang = true;
        // Same gate as the other feature pages: a location fix is checked first, then whether a
        // destination has been chosen.
        if (Config.lon != 0 && Config.lat != 0) {
            if (tvEnd.getText().toString().equals("目的地")) {
                ToastTool.showLong(activity, "请选择目的地");
            } else {
                Intent intent = new Intent(getActivity(), IntercityWebviewActivity.class);
                intent.putExtra("title", tvStart.getText().toString().trim() + "-" + tvEnd.getText().toString().trim());
                String startCode = null;
                String endCode = null;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCityName().equals(tvStart.getText().toString().trim())) {
                        startCode = "" + list.get(i).getCityCode();
                    }
                    if (list.get(i).getCityName().equals(tvEnd.getText().toString().trim())) {
                        endCode = "" + list.get(i).getCityCode();
                    }
                }
                // Same query parameters as in startTraffic(String) except cityId.
                intent.putExtra("url", host_address + "out/lukuang.do?startCityId=" + startCode + "&endCityId=" + endCode
                        + "&lat=" + Config.lat + "&lon=" + Config.lon + "&bhvCode=4&bhvPass=" + Md5Util.md5("BHV_PASS_PLACEHOLDER"));
                startActivity(intent);
            }
        } else {
            ToastTool.showLong(activity, "定位不成功");
        }
    }
}
