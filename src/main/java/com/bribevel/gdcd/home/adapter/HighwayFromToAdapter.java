/*
 * Backs a list of CommonHighwayTrafficBean items, one per row, in the item_highway_tpi layout.
 * That layout has a highway name and, for the from and to sides, a place, travel index, status and
 * speed. getView inflates a row only when there is no recycled one, finds its nine text views
 * once, and keeps them in a ViewHolder in the view's tag.
 */
package com.bribevel.gdcd.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bribevel.base_lib.bean.CommonHighwayTrafficBean;
import com.bribevel.gdcd.R;

import java.util.List;

public class HighwayFromToAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list, held as given; its size sets the row count.
     */
    private List<CommonHighwayTrafficBean> list;

    public HighwayFromToAdapter(Context context, List<CommonHighwayTrafficBean> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CommonHighwayTrafficBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not kept when entries move.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled view already holds its ViewHolder, so inflation and lookup happen only for
        // new rows.
        if(convertView==null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_highway_tpi, null);
            holder.tv_highway_name =  convertView.findViewById(R.id.tv_highway_name);
            holder.tv_from =  convertView.findViewById(R.id.tv_from);
            holder.from_tpi =  convertView.findViewById(R.id.from_tpi);
            holder.from_status =  convertView.findViewById(R.id.from_status);
            holder.from_speed =  convertView.findViewById(R.id.from_speed);
            holder.tv_to =  convertView.findViewById(R.id.tv_to);
            holder.to_tpi =  convertView.findViewById(R.id.to_tpi);
            holder.to_status =  convertView.findViewById(R.id.to_status);
            holder.to_speed =  convertView.findViewById(R.id.to_speed);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        return convertView;
    }
    /**
     * from_ and to_ fields are the two sides of the same road, each with index, status and speed.
     */
    class ViewHolder{
        private TextView tv_highway_name;
        private TextView tv_from;
        private TextView from_tpi;
        private TextView from_status;
        private TextView from_speed;
        private TextView tv_to;
        private TextView to_tpi;
        private TextView to_status;
        private TextView to_speed;
    }
}
