package com.bribevel.gdcd.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bribevel.base_lib.bean.HttpCityCode;
import com.bribevel.gdcd.R;

import java.util.List;

/**
 * 服务器城市列表的选择网格：每格一个城市名，名称等于 selected 的格子用主题色标出。
 */
public class HttpCityAdapter extends BaseAdapter {
    private Context context;
    private List<HttpCityCode.DataEntity> list;
    private String selected;

    public HttpCityAdapter(Context context, List<HttpCityCode.DataEntity> list, String selected){
        this.context = context;
        this.list = list;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public HttpCityCode.DataEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city, null);
        }
        TextView tvCity = (TextView) convertView.findViewById(R.id.tv_city_name);
        String name = list.get(position).getName();
        tvCity.setText(name);
        // 当前选中的城市：主题色底白字，其余白底灰字
        if(name.equals(selected)){
            tvCity.setBackgroundColor(context.getResources().getColor(R.color.base_title_activity_top));
            tvCity.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            tvCity.setBackgroundColor(context.getResources().getColor(R.color.white));
            tvCity.setTextColor(context.getResources().getColor(R.color.text_bg));
        }
        return convertView;
    }
}
