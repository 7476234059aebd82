/*
 * Hosts the app's main screen: a bottom bar of three tabs, each backed by one fragment in the
 * fl_main container, plus a header with a city label, a user icon and a weather link. onCreate
 * loads the city list and starts a one-shot location request only when Config.city is still empty.
 * It then builds the views and shows the intercity tab. A tab click restyles the bar, hides every
 * attached fragment, then shows or adds the chosen one under its tag constant; showTab holds that
 * same tag, and it is saved and restored when the activity is recreated. A location fix writes
 * Config and passes a matching city to the home fragment through OnCitySelectedListener.
 */
package com.bribevel.gdcd.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bribevel.base_lib.bean.CityCode;
import com.bribevel.base_lib.common.Config;
import com.bribevel.base_lib.utils.BehaveUtil;
import com.bribevel.base_lib.utils.CityCodeUtils;
import com.bribevel.base_lib.utils.ToastTool;
import com.bribevel.gdcd.R;
import com.bribevel.gdcd.home.base.BaseTitleActivity;
import com.bribevel.gdcd.home.base.BaseWebviewActivity;
import com.bribevel.gdcd.home.fragment.HomeFragment;
import com.bribevel.gdcd.home.view.CityDialog;
import com.bribevel.gdcd.intercity.fragment.InterCityFragment;
import com.bribevel.gdcd.mine.activity.MineActivity;
import com.bribevel.gdcd.serviceplus.fragment.ServicePlusFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MainActivity extends BaseTitleActivity implements View.OnClickListener {
    private FrameLayout flMain;
    private TextView tvHome,tvIntercity,tvServiceplus,tvTitle;
    private ImageView imgHome,imgTop,imgIntercity,imgServiceplus,imgUser,imgcityUp,imgcityDown;
    private LinearLayout llcity,lltitle;
    private TextView tvcity;
    private RelativeLayout rlHome,rlIntercity,rlServicePlus;
    private HomeFragment  homeFragment;
    private ServicePlusFragment servicePlusFragment;
    private InterCityFragment interCityFragment;
    public static final String HOME = "homeFragment";
    public static final String SERVICEPLUS = "servicePlusFragment";
    public static final String INTERCITY = "interCityFragment";
    /**
     * Tag of the visible tab, one of HOME, SERVICEPLUS or INTERCITY once onCreate has run; it is
     * also the fragment manager tag that showFragment looks up to tell whether the fragment was
     * already added.
     */
    private String showTab ;
    private FragmentTransaction transaction;
    /**
     * Filled by showCityDialog; the dialog's selected index is read against this list, so the list
     * must not be replaced while a dialog is open.
     */
    public static List<CityCode> list;
    /**
     * City names and codes that a location fix is matched against in onLocationChanged.
     */
    private List<CityCode> citylist;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always show the hint.
     */
    private long exitTime = 0;

    /**
     * Created only in initlocation, so it stays null when Config.city was already set, which is
     * why onDestroy checks it.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener = new OnAMapLocationListener();
    public AMapLocationClientOption mLocationOption = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitleVisible(View.GONE);
        BehaveUtil.setProp(this, Config.homepage);//统计用户进入应用

        // The list is loaded before location starts because the fix callback iterates citylist.
        getcity();
        // On a fresh onCreate showTab is always null here; a saved tab is applied later by
        // onRestoreInstanceState, which runs after onCreate.
        if(showTab==null){
            showTab = INTERCITY;
        }

        // Locating is skipped when Config.city already holds a name, for instance one set by an
        // earlier fix.
        if(TextUtils.isEmpty(Config.city)){
            initlocation();
        }
        // tvcity and the city listener are only assigned inside initView, and the fix callback
        // uses both.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Reads back the tab stored under "tab" by onSaveInstanceState and shows it again.
        showTab = savedInstanceState.getString("tab");
        // Replays a tab click: HOME and SERVICEPLUS map to their bars, and any other value, null
        // included, falls back to the intercity bar.
        onClick(findViewById(HOME.equals(showTab) ? R.id.rl_home : SERVICEPLUS.equals(showTab) ? R.id.rl_serviceplus : R.id.rl_intercity));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("tab", showTab);
    }

    /**
     * Receives a city chosen either by a location fix or by the city dialog, as the CityCode's
     * code and its display name.
     */
    public static interface OnCitySelectedListener{
       void onCitySelected(int cityCode, String cityName);
    }
    private OnCitySelectedListener onCitySelectedListener;

    private void getcity(){
        citylist = CityCodeUtils.getCityCodeList();
    }

    /**
     * Requests one high-accuracy fix with address lookup, active Wi-Fi scanning on and mock
     * locations refused; results arrive in OnAMapLocationListener.
     */
    private void initlocation(){
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * Writes a successful fix into the static Config fields, updates the city label and notifies
     * the registered city listener.
     */
    public class OnAMapLocationListener implements  AMapLocationListener{

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Only a successful fix is used. Otherwise the error is only logged and Config
                // keeps its previous values.
                if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    Config.lat = amapLocation.getLatitude();
                    Config.lon = amapLocation.getLongitude();
                    Config.Address = amapLocation.getAddress();
                    Config.city = amapLocation.getCity();
                    tvcity.setText(amapLocation.getCity());

                    if(!TextUtils.isEmpty(Config.city)) {
                        // The city name must equal an entry of citylist exactly. Each match is
                        // passed to the listener registered through setOnCitySelectedListener(),
                        // so one must be registered before the fix arrives.
                        for (CityCode cityCode : citylist) {
                            if (Config.city.equals(cityCode.getCityName())) {
                                onCitySelectedListener.onCitySelected(cityCode.getCityCode(), cityCode.getCityName());
                            }
                        }
                    }
                } else {
                    Log.e("地图错误","定位错误, 错误码:" + amapLocation.getErrorCode()
                            + ", 错误信息:" + amapLocation.getErrorInfo());
                }
            }
        }
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one; initView registers
     * homeFragment here.
     */
    public void setOnCitySelectedListener(OnCitySelectedListener onCitySelectedListener){
        this.onCitySelectedListener = onCitySelectedListener;
    }

    /**
     * Binds the views, creates the three fragments once for this activity instance, registers the
     * home fragment as city listener, and shows the intercity tab before any click listener is
     * attached.
     */
    private void initView() {
        flMain = (FrameLayout) findViewById(R.id.fl_main);
        rlHome = (RelativeLayout) findViewById(R.id.rl_home);
        rlIntercity = (RelativeLayout) findViewById(R.id.rl_intercity);
        rlServicePlus = (RelativeLayout) findViewById(R.id.rl_serviceplus);
        tvHome = (TextView) findViewById(R.id.tv_home);
        tvIntercity = (TextView) findViewById(R.id.tv_intercity);
        tvServiceplus = (TextView) findViewById(R.id.tv_serviceplus);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        imgHome = (ImageView) findViewById(R.id.img_home);
        imgTop = (ImageView) findViewById(R.id.img_top);
        imgIntercity = (ImageView) findViewById(R.id.img_intercity);
        imgServiceplus = (ImageView) findViewById(R.id.img_serviceplus);
        imgUser = (ImageView) findViewById(R.id.img_user);
        llcity = (LinearLayout) findViewById(R.id.ll_city);
        lltitle = (LinearLayout) findViewById(R.id.ll_title);
        tvcity = (TextView) findViewById(R.id.tv_city);
        imgcityDown = (ImageView) findViewById(R.id.img_city_down);
        imgcityUp = (ImageView) findViewById(R.id.img_city_up);

        homeFragment =new HomeFragment();
        setOnCitySelectedListener(homeFragment);
        servicePlusFragment = new ServicePlusFragment();
        interCityFragment = new InterCityFragment();

        //默认跨城出行页面
        imgIntercity.setSelected(true);
        doClickIntercity();
        // showTab is INTERCITY at this point on a fresh start, so the intercity fragment is added
        // under its own tag.
        showFragment(interCityFragment, showTab);

        rlHome.setOnClickListener(this);
        rlIntercity.setOnClickListener(this);
        rlServicePlus.setOnClickListener(this);
        imgUser.setOnClickListener(this);
        llcity.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each tab case restyles the bar, hides all attached fragments, records the tag in showTab
        // and then shows the chosen fragment under that tag.
        switch (v.getId()){
            case R.id.img_user:
                gotoMineActivity();
                break;
            case R.id.ll_city:
                goWebview();
                break;
            case R.id.rl_intercity:
                doClickIntercity();
                hideAllFragment();
                showTab = INTERCITY;
                showFragment(interCityFragment, showTab);
                break;
            case R.id.rl_home:
                doClickHome();
                hideAllFragment();
                showTab = HOME;
                showFragment(homeFragment, showTab);
                break;
            case R.id.rl_serviceplus:
                doClickServicePlus();
                hideAllFragment();
                showTab = SERVICEPLUS;
                showFragment(servicePlusFragment, showTab);
                break;
        }
    }

    /**
     * Opens the weather page in the shared web view screen, passing its address and title as the
     * url and title extras.
     */
    private void goWebview() {
        Intent intent = new Intent(this, BaseWebviewActivity.class);
        intent.putExtra("url", "http://wxc.gd121.cn/html/weixinportal/wp4.html?from=singlemessage&isappinstalled=0");
        intent.putExtra("title","天气");
        startActivity(intent);
    }

    private void showCityDialog() {
        // Reloads the static list on each opening, and the index passed to onSelected refers to
        // this list.
        list = CityCodeUtils.getCityCodeList();
        final CityDialog cityDialog = new CityDialog(MainActivity.this,R.style.city_dialog_style,R.layout.city_dialog,list,tvcity.getText().toString());
        cityDialog.show();
        cityDialog.setCanceledOnTouchOutside(true);
        cityDialog.setCancelable(true);
        cityDialog.setSelectListener(new CityDialog.InputDialogListener() {

            @Override
            public void onSelected(int pos) {
                // pos indexes the static list loaded at the top of this method, and the label and
                // the listener both get that same entry.
                tvcity.setText(list.get(pos).getCityName());
                onCitySelectedListener.onCitySelected(list.get(pos).getCityCode(),list.get(pos).getCityName());
                cityDialog.dismiss();
            }
        });
    }
    private void gotoMineActivity() {
        startActivity(new Intent(this, MineActivity.class));
    }

    /**
     * The three doClick methods differ only in which icon is selected and which label gets the
     * base_title_activity_top color; the other two labels get text_bg.
     */
    private void doClickHome() {
        imgTop.setVisibility(View.VISIBLE);
        tvTitle.setText("广东交通");
        imgHome.setSelected(true);
        imgIntercity.setSelected(false);
        imgServiceplus.setSelected(false);
        tvHome.setTextColor(getResources().getColor(R.color.base_title_activity_top));
        tvIntercity.setTextColor(getResources().getColor(R.color.text_bg));
        tvServiceplus.setTextColor(getResources().getColor(R.color.text_bg));
    }

    private void doClickIntercity() {
        imgTop.setVisibility(View.VISIBLE);
        tvTitle.setText("广东交通");
        imgHome.setSelected(false);
        imgIntercity.setSelected(true);
        imgServiceplus.setSelected(false);
        tvHome.setTextColor(getResources().getColor(R.color.text_bg));
        tvIntercity.setTextColor(getResources().getColor(R.color.base_title_activity_top));
        tvServiceplus.setTextColor(getResources().getColor(R.color.text_bg));
    }

    private void doClickServicePlus() {
        imgTop.setVisibility(View.VISIBLE);
        tvTitle.setText("广东交通");
        imgHome.setSelected(false);
        imgIntercity.setSelected(false);
        imgServiceplus.setSelected(true);
        tvHome.setTextColor(getResources().getColor(R.color.text_bg));
        tvIntercity.setTextColor(getResources().getColor(R.color.text_bg));
        tvServiceplus.setTextColor(getResources().getColor(R.color.base_title_activity_top));
    }


    /**
     * Adds the fragment to fl_main under tag on first use and later only shows it again, so each
     * fragment keeps its views between tab switches. Example: the first tap on rl_home adds
     * homeFragment as HOME; a later tap finds HOME and just calls show.
     */
    private void showFragment(Fragment frg, String tag) {
        transaction = getSupportFragmentManager().beginTransaction();
        if (getSupportFragmentManager().findFragmentByTag(tag) != null) {
            transaction.show(frg);
        } else {
            transaction.add(R.id.fl_main, frg, tag);
        }
        transaction.commit();
        if(tag.equals(HOME)||tag.equals(SERVICEPLUS)||tag.equals(INTERCITY)){
            llcity.setVisibility(View.VISIBLE);
        }else{
            llcity.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Hides every fragment the manager holds, one transaction each; these are committed before
     * showFragment commits its show, and commits run in order, so the chosen fragment ends up
     * visible.
     */
    private void hideAllFragment() {
        List<Fragment> list = getSupportFragmentManager().getFragments();
        for (Fragment frg : list) {
            FragmentTransaction hideTransaction = getSupportFragmentManager().beginTransaction();
            hideTransaction.hide(frg);
            hideTransaction.commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        // 如果点击的是退出键并且当前时间和上次点击的时间的间隔不超过一秒
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: presses at t and t+800 ms exit; presses at t and t+1500 ms show the hint
            // twice, the second press restarting the one-second window.
            if (System.currentTimeMillis() - exitTime > 1000) {
                // 提示再按一次退出程序
                ToastTool.showShort(this, "再按一次退出程序");
                exitTime = System.currentTimeMillis(); // 获取第一次按下的时间
            } else {// 退出程序
                finish();
                // After finish, System.exit ends the whole process, not just this activity.
                System.exit(0);
            }
        } else {// 如果不是则进行其他操作
            // Keys other than back fall through to the default handling, and the result is
            // returned unchanged.
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }
}
