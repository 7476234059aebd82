/*
 * Builds the home tab from the stored city, the saved highways and the saved intercity bus route,
 * and opens the notice, transport, highway and bus screens from its entries. onViewCreated finds
 * the views, settles the city name, then loads highways and the bus route in that order. onResume
 * reloads both only while the "refresh" flag is set, then clears it. A location result may arrive
 * before or after the view exists, so onCitySelected always stores the name but redraws only when
 * a view is there. The stations that getBus loads also decide which bus screen a tap opens.
 */
package com.bribevel.gdcd.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.DbException;
import com.bribevel.base_lib.bean.CommonIntercityBusBean;
import com.bribevel.base_lib.bean.Highway;
import com.bribevel.base_lib.common.Config;
import com.bribevel.base_lib.db.DatabaseManager;
import com.bribevel.base_lib.utils.SpUtil;
import com.bribevel.gdcd.R;
import com.bribevel.gdcd.home.activity.EditInterBusActivity;
import com.bribevel.gdcd.home.activity.GovernmentNoticeActivity;
import com.bribevel.gdcd.home.activity.HighwayRoadActivity;
import com.bribevel.gdcd.home.activity.InterCityMadeActivity;
import com.bribevel.gdcd.home.activity.MainActivity;
import com.bribevel.gdcd.home.activity.TransportActivity;
import com.bribevel.gdcd.home.adapter.CommonHighwayTrafficAdapter;
import com.bribevel.gdcd.home.base.BaseFragment;
import com.bribevel.gdcd.home.base.BaseWebviewActivity;
import com.bribevel.gdcd.home.view.HomeCityShowView;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page: current city and its picture, custom highways (with live traffic), the frequent intercity bus, and traffic news and transport entries.
 * MainActivity registers it via setOnCitySelectedListener() and passes the located or chosen city to onCitySelected().
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, MainActivity.OnCitySelectedListener {
    public static String Tag = "HomeFragment";
    private TextView tvCity, tvBusStart, tvBusEnd;
    private ImageView imgCity;
    private LinearLayout llNotice, llTransport, llHighwayMade;
    private RelativeLayout rlBus;
    private ListView lvHighway;
    private CommonHighwayTrafficAdapter highwayAdapter;
    /**
     * Null or empty means no route is saved; getBus sets it and the bus tap in onClick reads it.
     */
    private List<CommonIntercityBusBean.BusStation> stations;
    /**
     * Current city name. A location result arriving before the view exists is kept here and shown once it is created.
     */
    private String cityName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // No location result yet: use Config.city, or Guangzhou if it is empty.
        if (cityName == null) {
            // With Config.city "深圳市" the tab shows "深圳市"; with an empty Config.city it shows "广州".
            cityName = TextUtils.isEmpty(Config.city) ? "广州" : Config.city;
        }
        showCity();
        getHighway();
        getBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // "refresh" is set after customizing highways or intercity buses; on return, reload both.
        if (SpUtil.readBoolean(activity, "refresh")) {
            getHighway();
            getBus();
            SpUtil.write(activity, "refresh", false);
        }
    }

    private void initView(View view) {
        tvCity = (TextView) view.findViewById(R.id.tv_home_city);
        imgCity = (ImageView) view.findViewById(R.id.img_home_city);
        llNotice = (LinearLayout) view.findViewById(R.id.ll_notice);
        llTransport = (LinearLayout) view.findViewById(R.id.ll_transport);
        rlBus = (RelativeLayout) view.findViewById(R.id.rl_bus);
        tvBusStart = (TextView) view.findViewById(R.id.tv_bus_start);
        tvBusEnd = (TextView) view.findViewById(R.id.tv_bus_end);
        llHighwayMade = (LinearLayout) view.findViewById(R.id.ll_highway_made);
        lvHighway = (ListView) view.findViewById(R.id.lv_highway);
        llNotice.setOnClickListener(this);
        llTransport.setOnClickListener(this);
        rlBus.setOnClickListener(this);
        llHighwayMade.setOnClickListener(this);
        lvHighway.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activity, BaseWebviewActivity.class);
                intent.putExtra("title", highwayAdapter.getItem(position).getRoadname());
                // Address is Config.HIGHWAY followed by the row's road id; for example, road id
                // 1008 gives Config.HIGHWAY + "1008".
                intent.putExtra("url", Config.HIGHWAY + highwayAdapter.getItem(position).getRoadId());
                startActivity(intent);
            }
        });
    }

    /**
     * HomeCityShowView takes the name without "市", e.g. "广州".
     */
    private void showCity() {
        tvCity.setText(cityName);
        // Only the text keeps the suffix: for "深圳市" the label reads "深圳市" while the picture is
        // looked up for "深圳".
        HomeCityShowView.show(cityName.replace("市", ""), imgCity);
    }

    /**
     * Reads the custom highways; findAll returns null when there are none.
     */
    private void getHighway() {
        // Starts as null, so a DbException, which is only printed, also ends in the empty list
        // below.
        List<Highway> highways = null;
        try {
            highways = DatabaseManager.getInstance(activity).findAll(Highway.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (highways == null) {
            highways = new ArrayList<Highway>();
        }
        // A new adapter on every call keeps the list matched to the database at that moment. The
        // item click listener reads this field, so clicks always use the latest adapter.
        highwayAdapter = new CommonHighwayTrafficAdapter(activity, highways);
        lvHighway.setAdapter(highwayAdapter);
    }

    /**
     * Reads the frequent intercity bus: the first station is the outbound one, the second the return one.
     * getBusStationMade uses the DatabaseManager instance getHighway creates, so call it after getHighway.
     */
    private void getBus() {
        stations = DatabaseManager.getBusStationMade();
        if (stations != null && !stations.isEmpty()) {
            tvBusStart.setText(stations.get(0).getStationName());
            // With only one saved station the return side is left blank instead of failing on
            // get(1).
            tvBusEnd.setText(stations.size() > 1 ? stations.get(1).getStationName() : "");
        } else {
            // Both labels are reset, so a route deleted since the last load leaves no old station
            // names behind.
            tvBusStart.setText("未定制");
            tvBusEnd.setText("");
        }
    }

    @Override
    public void onCitySelected(int cityCode, String cityName) {
        this.cityName = cityName;
        // Without a view the widgets are not bound yet; onViewCreated later shows the stored name
        // because it keeps a non-null cityName.
        if (getView() != null) {
            showCity();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_notice:
                Intent notice = new Intent(activity, GovernmentNoticeActivity.class);
                // The notice screen gets the current name with its suffix.
                notice.putExtra("city", cityName);
                notice.putExtra("title", "交通资讯");
                startActivity(notice);
                break;
            case R.id.ll_transport:
                startActivity(new Intent(activity, TransportActivity.class));
                break;
            case R.id.ll_highway_made:
                startActivity(new Intent(activity, HighwayRoadActivity.class));
                break;
            case R.id.rl_bus:
                // Open the edit page when a route is saved, otherwise the customization page.
                if (stations != null && !stations.isEmpty()) {
                    startActivity(new Intent(activity, EditInterBusActivity.class));
                } else {
                    startActivity(new Intent(activity, InterCityMadeActivity.class));
                }
                break;
        }
    }

    @Override
    public String getFragmentName() {
        return Tag;
    }
}
