package com.bribevel.gdcd.home.adapter;

import android.content.Context;

import com.bribevel.base_lib.bean.CityCode;
import com.bribevel.base_lib.bean.HttpCityCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器城市列表的选择网格：与 CityAdapter 相同，名称等于 selected 的格子用主题色标出。
 */
public class HttpCityAdapter extends CityAdapter {

    public HttpCityAdapter(Context context, List<HttpCityCode.DataEntity> list, String selected){
        super(context, toCityCodes(list), selected);
    }

    private static List<CityCode> toCityCodes(List<HttpCityCode.DataEntity> list) {
        List<CityCode> cities = new ArrayList<CityCode>();
        for (HttpCityCode.DataEntity city : list) {
            cities.add(new CityCode(city.getName(), city.getCode()));
        }
        return cities;
    }
}
