/*
 * Shows the intercity bus stations saved in the local database, with the first record's city as
 * the start and the second's as the destination. The edit button opens SaveEditStationActivity.
 * The delete button asks for confirmation in a CustomMadeDialog, then drops the whole stations
 * table, sets the "refresh" preference and switches to InterCityMadeActivity. The static instance
 * field gives other classes access to the activity.
 */
package com.bribevel.gdcd.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.exception.DbException;
import com.bribevel.base_lib.bean.CommonIntercityBusBean;
import com.bribevel.base_lib.db.DatabaseManager;
import com.bribevel.base_lib.listener.OnSureListener;
import com.bribevel.base_lib.utils.SpUtil;
import com.bribevel.gdcd.R;
import com.bribevel.gdcd.home.adapter.BusStationsAdapter;
import com.bribevel.gdcd.home.base.BaseTitleActivity;
import com.bribevel.gdcd.home.view.CustomMadeDialog;

import java.util.List;

/**
 * 点击编辑按钮进入的界面
 * 
 */
public class EditInterBusActivity extends BaseTitleActivity {
	/**
	 * Set on each onCreate and never cleared in this class, so it still points at the last created
	 * instance after finish.
	 */
	public static EditInterBusActivity instance;
	private TextView tvStartCity, tvEndCity;
	private ListView lvstation;
	private Button btn_edit, delete;
	private List<CommonIntercityBusBean.BusStation> stations;
	private BusStationsAdapter stationsAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_inter_bus);
		instance = this;
		setTitle("常用城际大巴");
		initview();
		getdata();
	}

	private void initview() {
		tvStartCity = (TextView) findViewById(R.id.tv_start_city);
		tvEndCity = (TextView) findViewById(R.id.tv_end_city);
		lvstation = (ListView) findViewById(R.id.lv_stations);
		btn_edit = (Button) findViewById(R.id.btn_edit);
		delete = (Button) findViewById(R.id.btn_delete);
		btn_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the editor with no extras and leaves this screen in the back stack.
				Intent intent = new Intent(EditInterBusActivity.this,
						SaveEditStationActivity.class);
				startActivity(intent);
			}
		});
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final CustomMadeDialog customMadeDialog = new CustomMadeDialog(
						EditInterBusActivity.this, R.style.city_dialog_style,
						R.layout.custom_made_dialog);
				customMadeDialog.setCancelable(true);
				customMadeDialog.setCanceledOnTouchOutside(true);
				customMadeDialog.show();
				customMadeDialog.SetOnSureListener(new OnSureListener() {
					@Override
					public void onSure() {
						try {
							// Drops the table holding every saved station, not a single row. If
							// the drop throws, the trace is printed and the refresh flag and the
							// navigation still run.
							DatabaseManager.getInstance(EditInterBusActivity.this)
									.dropTable(CommonIntercityBusBean.BusStation.class);
						} catch (DbException e) {
							e.printStackTrace();
						}
						// Stored as true in SpUtil before the next screen starts; this class never
						// reads it.
						SpUtil.write(EditInterBusActivity.this, "refresh", true);
						Intent intent = new Intent(EditInterBusActivity.this,
								InterCityMadeActivity.class);
						startActivity(intent);
						customMadeDialog.dismiss();
						// Finishing after starting InterCityMadeActivity removes this screen, so
						// back does not return to the list that was just deleted.
						finish();
					}
				});
			}
		});
	}

	private void getdata() {
		try {
			// If the query fails, stations stays null and the views keep their layout defaults
			// with no adapter set.
			stations = DatabaseManager.getInstance(EditInterBusActivity.this)
					.findAll(CommonIntercityBusBean.BusStation.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		// Example: records for 广州市 and 深圳市 give start 广州市 and end 深圳市. With only one record, the
		// end shows the 目的地 placeholder. Records after the second appear only in the list.
		if (stations != null && !stations.isEmpty()) {
			tvStartCity.setText(stations.get(0).getCityName());
			if (stations.size() > 1) {
				tvEndCity.setText(stations.get(1).getCityName());
			} else {
				tvEndCity.setText("目的地");
			}
			stationsAdapter = new BusStationsAdapter(
					EditInterBusActivity.this, stations);
			lvstation.setAdapter(stationsAdapter);
		}
	}
}
