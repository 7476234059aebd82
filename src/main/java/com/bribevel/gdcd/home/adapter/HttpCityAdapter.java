/*
 * Adapts the server's city list to the shared city picker grid by turning each entry into a
 * CityCode, so CityAdapter handles all display and selection.
 */
package com.bribevel.gdcd.home.adapter;

import android.content.Context;

import com.bribevel.base_lib.bean.CityCode;
import com.bribevel.base_lib.bean.HttpCityCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker grid for the server city list: as in CityAdapter, the cell whose name equals selected is shown in the theme color.
 */
public class HttpCityAdapter extends CityAdapter {

    public HttpCityAdapter(Context context, List<HttpCityCode.DataEntity> list, String selected){
        super(context, toCityCodes(list), selected);
    }

    /**
     * Keeps the server's order and builds one CityCode per entry from its name and code; a null
     * list throws in the for-each loop.
     */
    private static List<CityCode> toCityCodes(List<HttpCityCode.DataEntity> list) {
        List<CityCode> cities = new ArrayList<CityCode>();
        for (HttpCityCode.DataEntity city : list) {
            cities.add(new CityCode(city.getName(), city.getCode()));
        }
        return cities;
    }
}
