/*
 * Adapts a caller-owned station list for a ListView. The list is kept by reference, so callers
 * that change it must call notifyDataSetChanged. Rows are recycled with a ViewHolder tag, so each
 * row's text views are looked up only once.
 */
package com.bribevel.gdcd.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bribevel.base_lib.bean.CommonIntercityBusBean;
import com.bribevel.gdcd.R;

import java.util.List;

/**
 * Bus station list: each row shows the station name and address.
 */
public class BusStationsAdapter extends BaseAdapter {
    private Context context;
    private List<CommonIntercityBusBean.BusStation> list;

    public BusStationsAdapter(Context context, List<CommonIntercityBusBean.BusStation> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list throws here, so callers must pass an empty list rather than null.
        return list.size();
    }

    @Override
    public CommonIntercityBusBean.BusStation getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids change whenever the list's order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView==null){
            holder = new ViewHolder();
            // Inflating with a null parent ignores the row layout's root layout parameters.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bus_station, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_station_name);
            holder.tvAddr = (TextView) convertView.findViewById(R.id.tv_station_addr);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(list.get(position).getStationName());
        holder.tvAddr.setText(list.get(position).getStationAddr());
        return convertView;
    }
    /**
     * Caches the two text views so recycled rows skip findViewById.
     */
    class ViewHolder{
        private TextView tvName;
        private TextView tvAddr;
    }
}
