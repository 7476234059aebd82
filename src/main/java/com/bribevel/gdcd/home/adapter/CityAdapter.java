/*
 * Grid adapter over a caller-owned city list, with the selected name fixed at construction;
 * nothing updates selectedCity, so changing the highlight needs a new adapter.
 */
package com.bribevel.gdcd.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bribevel.base_lib.bean.CityCode;
import com.bribevel.gdcd.R;

import java.util.List;

/**
 * City picker grid: one city name per cell; the cell whose name equals selectedCity is shown in the theme color.
 */
public class CityAdapter extends BaseAdapter {
    private Context context;
    private List<CityCode> list;
    /**
     * Compared by exact string equality with each city's name; null matches no cell.
     */
    private String selectedCity;

    public CityAdapter(Context context, List<CityCode> list, String selectedCity){
        this.context = context;
        this.list = list;
        this.selectedCity = selectedCity;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CityCode getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused without a holder, so the text view is looked up on every call.
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city, null);
        }
        TextView tvCity = (TextView) convertView.findViewById(R.id.tv_city_name);
        // A null city name throws NullPointerException at the equals call below.
        String name = list.get(position).getCityName();
        tvCity.setText(name);
        // Selected city: white text on the theme color; others grey text on white.
        if(name.equals(selectedCity)){
            tvCity.setBackgroundColor(context.getResources().getColor(R.color.base_title_activity_top));
            tvCity.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            // Both branches set both colors because a recycled cell may still carry the highlight
            // from its previous position.
            tvCity.setBackgroundColor(context.getResources().getColor(R.color.white));
            tvCity.setTextColor(context.getResources().getColor(R.color.text_bg));
        }
        return convertView;
    }
}
