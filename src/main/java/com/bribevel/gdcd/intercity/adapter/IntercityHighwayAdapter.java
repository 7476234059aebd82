/*
 * Binds a list of highway entries to rows inflated from item_intercity, showing each road's name,
 * status, traffic index and average speed, and colouring the status view by its text. A null list
 * is replaced with an empty one so the count is zero, and row views are reused through a
 * ViewHolder kept in each view's tag.
 */
package com.bribevel.gdcd.intercity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bribevel.base_lib.bean.IntercityHighway;
import com.bribevel.gdcd.R;

import java.util.ArrayList;
import java.util.List;

public class IntercityHighwayAdapter extends BaseAdapter{
	private Context context;
	private List<IntercityHighway.DataEntity> list;
	/**
	 * The caller's list object is stored, not copied; null becomes a fresh empty list so getCount
	 * returns 0 instead of throwing.
	 */
	public IntercityHighwayAdapter(Context context, List<IntercityHighway.DataEntity> list) {
		this.context = context;
		this.list = list;
		if(list==null){
			this.list = new ArrayList<>();
		}
	}

	@Override
	public int getCount() {
		return list.size();
	}
	@Override
	public IntercityHighway.DataEntity getItem(int position) {
		return list.get(position);
	}
	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not follow an entry if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a fresh row pays for inflation and the four findViewById lookups; a recycled row
		// gets its holder back from the tag set below.
		if(convertView==null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_intercity, null);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_highway_name);
			holder.tv_highway_status = (TextView) convertView.findViewById(R.id.tv_highway_status);
			holder.tv_highway_tpi = (TextView) convertView.findViewById(R.id.tv_highway_tpi);
			holder.tv_highway_speed = (TextView) convertView.findViewById(R.id.tv_highway_speed);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tvName.setText(list.get(position).getRoadName());
		holder.tv_highway_status.setText(list.get(position).getRoadStatus());
		// Labels are prepended to the raw values with no formatting or units.
		holder.tv_highway_tpi.setText("交通指数："+list.get(position).getTpi());
		holder.tv_highway_speed.setText("平均车速："+list.get(position).getSpeed());
		// 按路况状态设置背景色，未知状态按畅通处理
		if (list.get(position).getRoadStatus()!=null) {
			// Statuses are matched by exact string equality; a null status skips this whole chain,
			// so no background is set for that row.
			if (list.get(position).getRoadStatus().equals("畅通")) {
				holder.tv_highway_status.setBackgroundColor(context.getResources().getColor(R.color.changtong));
			}else if (list.get(position).getRoadStatus().equals("基本畅通")) {
				holder.tv_highway_status.setBackgroundColor(context.getResources().getColor(R.color.jibenchangtong));
			}else if (list.get(position).getRoadStatus().equals("轻度拥堵")) {
				holder.tv_highway_status.setBackgroundColor(context.getResources().getColor(R.color.qingduyongdu));
			}else if (list.get(position).getRoadStatus().equals("中度拥堵")) {
				holder.tv_highway_status.setBackgroundColor(context.getResources().getColor(R.color.zhongduyongdu));
			}else if (list.get(position).getRoadStatus().equals("重度拥堵")) {
				holder.tv_highway_status.setBackgroundColor(context.getResources().getColor(R.color.zhongdu));
			}else {
				holder.tv_highway_status.setBackgroundColor(context.getResources().getColor(R.color.changtong));
			}
		}
		return convertView;
	}
	
	/**
	 * Holds the four text views of one row so getView can refill a recycled row without searching
	 * its view hierarchy.
	 */
	class ViewHolder {
		private TextView tvName,tv_highway_status,tv_highway_tpi,tv_highway_speed;
	}

}
