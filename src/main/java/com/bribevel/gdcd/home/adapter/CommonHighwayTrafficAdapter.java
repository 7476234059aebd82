/*
 * Shows a list of Highway objects as rows with the road name, code, route-type label, travel
 * index, status text with a matching colour, and one icon per known event code. Rows are recycled
 * through a ViewHolder kept in each view's tag. When a highway has no event list or no status,
 * getView looks the road up by name through HttpManager, parses the JSON reply with Gson, and
 * copies the first match's status, index and events into the caller's list entry. It then sends
 * message 0 to the handler, whose notifyDataSetChanged makes the list bind the rows again with the
 * filled-in data.
 */
package com.bribevel.gdcd.home.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribevel.base_lib.bean.CommonHighwayTrafficBean;
import com.bribevel.base_lib.bean.Highway;
import com.bribevel.base_lib.listener.NetListener;
import com.bribevel.base_lib.net.HttpManager;
import com.bribevel.gdcd.R;

import java.io.IOException;
import java.util.List;

public class CommonHighwayTrafficAdapter extends BaseAdapter {
    private Context context;
    private List<Highway> list;

    /**
     * Built once per adapter and reused for every lookup that any row starts.
     */
    private final HttpManager http;
    private final Gson gson;

    public CommonHighwayTrafficAdapter(Context context, List<Highway> list){
        this.context = context;
        this.list = list;

        http = new HttpManager();
        gson = new Gson();
    }

    @Override
    public int getCount() {
        // The list is the caller's own object, so entries it adds or removes show up after the
        // next notifyDataSetChanged.
        return list.size();
    }

    @Override
    public Highway getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it moves with the entry whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        Highway highway = list.get(position);
        if(convertView==null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_highway_traffic, null);
            holder.tvName =  convertView.findViewById(R.id.tv_name);
            holder.tv_status =  convertView.findViewById(R.id.tv_status);
            holder.rl_status =  convertView.findViewById(R.id.rl_status);
            holder.tv_highway_tpi =  convertView.findViewById(R.id.tv_highway_tpi);
            holder.tv_highway_type =  convertView.findViewById(R.id.tv_highway_type);
            holder.tv_highway_code =  convertView.findViewById(R.id.tv_highway_code);
            holder.tv_small_name =  convertView.findViewById(R.id.tv_small_name);

            holder.accdent =  convertView.findViewById(R.id.accdent);
            holder.weather =  convertView.findViewById(R.id.weather);
            holder.wei =  convertView.findViewById(R.id.wei);
            holder.other =  convertView.findViewById(R.id.other);
            // Keeping the holder in the tag lets a recycled row skip the findViewById calls.
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(highway.getRoadname());
        // A null index still shows the label, just without a value after the colon.
        if(highway.getTpi()!=null){
            holder.tv_highway_tpi.setText("高速出行指数:"+highway.getTpi());
        }else {
            holder.tv_highway_tpi.setText("高速出行指数");
        }
        holder.tv_status.setText(highway.getRoadStatus());
        holder.tv_highway_code.setText(highway.getRoadcode());
        holder.tv_small_name.setText(highway.getRoadname());
        // getRoadcode() must be non-null here. A "G" prefix marks a national route, "S" a
        // provincial one, and any other prefix leaves the label empty.
        holder.tv_highway_type.setText("");
        if(highway.getRoadcode().startsWith("G")){
            holder.tv_highway_type.setText("国家高速");
        }else if(highway.getRoadcode().startsWith("S")){
            holder.tv_highway_type.setText("粤高速");
        }
        // Each known event code makes its icon visible; a recycled row first hides the icons of the
        // highway it showed before. Codes not listed are ignored.
        holder.accdent.setVisibility(View.GONE);
        holder.weather.setVisibility(View.GONE);
        holder.wei.setVisibility(View.GONE);
        holder.other.setVisibility(View.GONE);
        // Every entry is checked, so several codes light several icons, and a repeated code
        // changes nothing. For example, events ["15","18"] show weather and other, and leave
        // accdent and wei hidden.
        if(highway.getEvent()!=null&&!highway.getEvent().isEmpty()){
            for(int i=0;i<highway.getEvent().size();i++){
                if(highway.getEvent().get(i).equals("14")){
                    holder.accdent.setVisibility(View.VISIBLE);
                }else if(highway.getEvent().get(i).equals("15")){
                    holder.weather.setVisibility(View.VISIBLE);
                }else if(highway.getEvent().get(i).equals("17")){
                    holder.wei.setVisibility(View.VISIBLE);
                }else if(highway.getEvent().get(i).equals("18")){
                    holder.other.setVisibility(View.VISIBLE);
                }
            }
        }
        // Status text picks the background colour. An unrecognised status has none.
        holder.tv_status.setBackgroundResource(0);
        if(highway.getRoadStatus()!=null){
            if(highway.getRoadStatus().equals("畅通")){
                holder.tv_status.setBackgroundColor(context.getResources().getColor(R.color.changtong));
            }else if(highway.getRoadStatus().equals("基本畅通")){
                holder.tv_status.setBackgroundColor(context.getResources().getColor(R.color.jibenchangtong));
            }else if(highway.getRoadStatus().equals("轻度拥堵")){
                holder.tv_status.setBackgroundColor(context.getResources().getColor(R.color.qingduyongdu));
            }else if(highway.getRoadStatus().equals("中度拥堵")){
                holder.tv_status.setBackgroundColor(context.getResources().getColor(R.color.zhongduyongdu));
            }else if(highway.getRoadStatus().equals("重度拥堵")){
                holder.tv_status.setBackgroundColor(context.getResources().getColor(R.color.zhongdu));
            }
        }
        // A lookup starts on each bind while the event list or the status is null; once a reply
        // fills them in, the row no longer asks.
        if(highway.getEvent()==null||highway.getRoadStatus()==null||highway.getRoadStatus()==null){
            try {
                // The road name is the search key; the second argument is passed empty.
                http.searchHighway(highway.getRoadname(), "", new NetListener() {
                    @Override
                    public void onStart(String message) {

                    }

                    @Override
                    public void onLoading() {

                    }

                    @Override
                    public void onResponse(Object response) {
                        // Only the first entry of the reply's data is used; a null or empty data
                        // list leaves the row unchanged and sends no message.
                        CommonHighwayTrafficBean reply = gson.fromJson(response.toString(), CommonHighwayTrafficBean.class);
                        List<Highway> found = reply.getData();
                        if(found!=null&&!found.isEmpty()){
                            // The position is the one captured when this row was bound, and the
                            // update goes into the shared list entry at that index rather than
                            // into the view.
                            list.get(position).setRoadStatus(found.get(0).getRoadStatus());
                            list.get(position).setTpi(found.get(0).getTpi());
                            list.get(position).setEvent(found.get(0).getEvent());
                            // Redrawing goes through the handler, so notifyDataSetChanged runs on
                            // the thread whose Looper the handler was created on, whatever thread
                            // delivers the response.
                            mhandler.sendEmptyMessage(0);
                        }
                    }

                    @Override
                    public void onFailure(String error) {

                    }
                });
            } catch (IOException e) {
                // An IOException from starting the request is only printed, and the row is
                // returned with the data it already has.
                e.printStackTrace();
            }
        }

        return convertView;
    }
    /**
     * Caches the child views of one inflated row so they are found once per view rather than on
     * every bind.
     */
    class ViewHolder{
        private TextView tvName;
        private TextView tv_status;
        private RelativeLayout rl_status;
        private TextView tv_highway_tpi;
        private TextView tv_highway_type;
        private TextView tv_highway_code;
        private TextView tv_small_name;

        private ImageView accdent;
        private ImageView weather;
        private ImageView wei;
        private ImageView other;
    }
    /**
     * Created without a Looper, so it is tied to the Looper of the thread that builds the adapter.
     * Only message 0 is handled, and it refreshes the whole list.
     */
    private Handler mhandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    notifyDataSetChanged();
                    break;
            }
        }
    };
}
