/*
 * Shows a list of Highway objects as rows with the road name, code and route-type label, plus an
 * add or a delete button chosen by the type given at construction. Taps on either button go to the
 * one OnAddListener with the row's Highway and position, and the caller decides what to do with
 * them. Rows are recycled through a ViewHolder kept in the view tag, and the adapter keeps no
 * state besides the list, the type and the listener.
 */
package com.bribevel.gdcd.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribevel.base_lib.bean.Highway;
import com.bribevel.gdcd.R;

import java.util.List;

public class HighwayAdapter extends BaseAdapter {
    private Context context;
    private List<Highway> list;
    private OnAddListener onAddListener;

    /**
     * Fixed for the adapter's life: 1 means rows offer add, and any other value means rows offer
     * delete.
     */
    private int type;
    public HighwayAdapter(Context context, List<Highway> list, int type){
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Highway getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        Highway highway = list.get(position);
        if(convertView==null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_highway_dingzhi, null);
            holder.tvHighwayName =  convertView.findViewById(R.id.tv_highway_name);
            // rlAdd and rldelete are both LinearLayouts in the row layout; only one is made
            // visible per bind.
            holder.rlAdd =  convertView.findViewById(R.id.rl_add);
            holder.rldelete =  convertView.findViewById(R.id.rl_delete);
            holder.tv_highway_type =  convertView.findViewById(R.id.tv_highway_type);
            holder.tv_highway_code =  convertView.findViewById(R.id.tv_highway_code);
            holder.tv_small_name =  convertView.findViewById(R.id.tv_small_name);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Same entry as highway; the name is shown both here and in tv_small_name.
        holder.tvHighwayName.setText(list.get(position).getRoadname());
        // Click listeners are set again on every bind, so a recycled row reports its current
        // position. Both buttons call onAdd, and setOnAddListener() must have been called before any click.
        holder.rlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddListener.onAdd(list.get(position),position);
            }
        });
        holder.rldelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddListener.onAdd(list.get(position),position);
            }
        });
        // Since type never changes, every row shows the same button, and the other one keeps the
        // visibility set in the layout.
        if(type==1){
            holder.rlAdd.setVisibility(View.VISIBLE);
        }else{
            holder.rldelete.setVisibility(View.VISIBLE);
        }
        holder.tv_highway_code.setText(highway.getRoadcode());
        holder.tv_small_name.setText(highway.getRoadname());
        // Needs a non-null road code. A "G" or "S" prefix picks the label, and anything else
        // leaves it empty.
        holder.tv_highway_type.setText("");
        if(highway.getRoadcode().startsWith("G")){
            holder.tv_highway_type.setText("国家高速");
        }else if(highway.getRoadcode().startsWith("S")){
            holder.tv_highway_type.setText("粤高速");
        }
        return convertView;
    }
    class ViewHolder{
        private TextView tvHighwayName;
        private LinearLayout rlAdd;
        private LinearLayout rldelete;
        private TextView tv_highway_type;
        private TextView tv_highway_code;
        private TextView tv_small_name;
    }

    /**
     * The listener is read when a click happens, not at bind time, so setting or replacing it
     * after rows are drawn affects the next click.
     */
    public void setOnAddListener(OnAddListener onAddListener){
        this.onAddListener = onAddListener;
    }
    /**
     * Receives the tapped Highway and its position in the list at click time, for both the add and
     * the delete button.
     */
    public interface OnAddListener{
        void onAdd(Highway itemData, int position);
    }
}
