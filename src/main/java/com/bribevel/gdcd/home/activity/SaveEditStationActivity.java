/*
 * Lets the user choose a start city and station and a destination city and station for a saved
 * intercity bus route, then stores them in the local database. The chosen stations live in list,
 * with the start station at index 0 and the end station at index 1. getdata seeds list from the
 * stored rows, and the city dialogs trim it when a city changes. onActivityResult fills it from
 * BusStationsActivity, and save rewrites the BusStation table from it. The click handlers open the
 * destination station picker only once a start station is shown.
 */
package com.bribevel.gdcd.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.DbException;
import com.bribevel.base_lib.bean.CityCode;
import com.bribevel.base_lib.bean.CommonIntercityBusBean.BusStation;
import com.bribevel.base_lib.db.DatabaseManager;
import com.bribevel.base_lib.utils.CityCodeUtils;
import com.bribevel.base_lib.utils.SpUtil;
import com.bribevel.base_lib.utils.ToastTool;
import com.bribevel.gdcd.R;
import com.bribevel.gdcd.home.base.BaseTitleActivity;
import com.bribevel.gdcd.home.view.CityDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用城际大巴 车站编辑
 *
 */

public class SaveEditStationActivity extends BaseTitleActivity implements OnClickListener{
	private TextView tvstart;
	private TextView tvend;
	private TextView tvStartStation;
	private TextView tvEndStation;
	private RelativeLayout rlstart;
	private RelativeLayout rlend;
	private RelativeLayout rlstartstation;
	private RelativeLayout rlendstation;
	/**
	 * Cities offered by every city dialog; a dialog's selected position indexes into this list,
	 * and the station buttons search it for the city code to send.
	 */
	private List<CityCode> citylist;
	private Button btnSave;
	private Button btnCancle;
	/**
	 * Working copy of the route being edited, with index 0 as the start station and index 1 as the
	 * end station; save writes exactly these entries.
	 */
	private List<BusStation> list;
	/**
	 * Rows read from the database at load time; they are shown only when there are one or two of
	 * them.
	 */
	private List<BusStation> buslist;
	/**
	 * Request codes for startActivityForResult, so onActivityResult can tell whether the returned
	 * station is the start or the end one.
	 */
	public static final int REQUESTstart = 1;
	public static final int REQUESTend = 2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_save_edit_station);
		setTitle("常用城际大巴");
		// Created before getdata runs, because getdata appends the stored stations to it.
		list=new ArrayList<>();
		initview();
		getdata();
	}
	private void getdata() {
		citylist = CityCodeUtils.getCityCodeList();
		try {
			buslist=DatabaseManager.getInstance(this).findAll(BusStation.class);
			// The stored rows are copied into list, so edits change only list until save rewrites
			// the table.
			list.addAll(buslist);
			// With one row only the start side is filled; with two rows the start comes from row 0
			// and the end from row 1. Stored city names get a 市 suffix here, unlike names set
			// through the city dialogs.
			if (buslist.size()==1) {
				tvstart.setText(buslist.get(0).getCityName()+"市");
				tvStartStation.setText(buslist.get(0).getStationName());
			}else if(buslist.size()==2){
				tvstart.setText(buslist.get(0).getCityName()+"市");
				tvend.setText(buslist.get(1).getCityName()+"市");
				tvStartStation.setText(buslist.get(0).getStationName());
				tvEndStation.setText(buslist.get(1).getStationName());
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 初始化 控件
	 */
	private void initview(){
		tvstart = (TextView) findViewById(R.id.tv_start);
		tvend = (TextView) findViewById(R.id.tv_end);
		tvEndStation = (TextView) findViewById(R.id.tv_endstation);
		tvStartStation = (TextView) findViewById(R.id.tv_startstation);
		rlstart = (RelativeLayout) findViewById(R.id.rl_start);
		rlend = (RelativeLayout) findViewById(R.id.rl_end);
		rlstartstation = (RelativeLayout) findViewById(R.id.rl_start_station);
		rlendstation = (RelativeLayout) findViewById(R.id.rl_end_station);
		btnSave = (Button) findViewById(R.id.btn_save);
		btnCancle = (Button) findViewById(R.id.btn_cancle);
		// Each text and its surrounding row use this activity as their listener, and onClick gives
		// both the same behaviour.
		tvstart.setOnClickListener(this);
		tvend.setOnClickListener(this);
		rlend.setOnClickListener(this);
		tvEndStation.setOnClickListener(this);
		rlstart.setOnClickListener(this);
		tvStartStation.setOnClickListener(this);
		rlendstation.setOnClickListener(this);
		rlstartstation.setOnClickListener(this);
		btnSave.setOnClickListener(this);
		btnCancle.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_start:
			// The dialog is given the city text exactly as shown, whereas the rl_start case
			// appends 市 to it.
			final CityDialog start = new CityDialog(this, R.style.city_dialog_style, R.layout.city_dialog, citylist,tvstart.getText().toString());
			start.setCancelable(true);
			start.setCanceledOnTouchOutside(true);
			start.show();
			start.setSelectListener(new CityDialog.InputDialogListener() {
				@Override
				public void onSelected(int position) {

					// A different city drops the chosen stations, so none of the old city is shown or
					// saved; the end station is picked after the start one.
					if (!tvstart.getText().toString().equals(citylist.get(position).getCityName())) {
						tvStartStation.setText("");
						tvEndStation.setText("");
						list.clear();
					}
					tvstart.setText(citylist.get(position).getCityName());
					start.dismiss();
				}
			});
			break;
		case R.id.rl_start:
			// Same as the tv_start case, except the current text is passed with 市 appended.
			final CityDialog startCityDialog=new CityDialog(this, R.style.city_dialog_style, R.layout.city_dialog, citylist, tvstart.getText().toString()+"市");
			startCityDialog.setCancelable(true);
			startCityDialog.setCanceledOnTouchOutside(true);
			startCityDialog.show();
			startCityDialog.setSelectListener(new CityDialog.InputDialogListener()
			{
				@Override
				public void onSelected(int position)
				{
					if (!tvstart.getText().toString().equals(citylist.get(position).getCityName())) {
						tvStartStation.setText("");
						tvEndStation.setText("");
						list.clear();
					}
					tvstart.setText(citylist.get(position).getCityName());
					startCityDialog.dismiss();
				}
			});
			break;
		case R.id.tv_end:
			final CityDialog end = new CityDialog(this, R.style.city_dialog_style, R.layout.city_dialog, citylist,tvend.getText().toString());
			end.setCancelable(true);
			end.setCanceledOnTouchOutside(true);
			end.show();
			end.setSelectListener(new CityDialog.InputDialogListener() {
				@Override
				public void onSelected(int position) {
					// Changing the destination city clears only the end side, meaning the end
					// station text and list entry 1; the start station at index 0 is kept.
					if (!tvend.getText().toString().equals(citylist.get(position).getCityName())) {
						tvEndStation.setText("");
						if (list.size() > 1) {
							list.remove(1);
						}
					}
					tvend.setText(citylist.get(position).getCityName());
					end.dismiss();
				}
			});
			break;
		case R.id.rl_end:
			final CityDialog endCityDialog=new CityDialog(this, R.style.city_dialog_style, R.layout.city_dialog, citylist, tvend.getText().toString()+"市");
			endCityDialog.setCancelable(true);
			endCityDialog.setCanceledOnTouchOutside(true);
			endCityDialog.show();
			endCityDialog.setSelectListener(new CityDialog.InputDialogListener()
			{
				@Override
				public void onSelected(int position)
				{
					if (!tvend.getText().toString().equals(citylist.get(position).getCityName())) {
						tvEndStation.setText("");
						if (list.size() > 1) {
							list.remove(1);
						}
					}
					tvend.setText(citylist.get(position).getCityName());
					endCityDialog.dismiss();
				}
			});
			break;
		case R.id.tv_startstation:
			// A start city must be chosen before its stations can be listed.
			if(TextUtils.isEmpty(tvstart.getText().toString())){
				ToastTool.showShort(this, "请选择出发城市");
			}else{
				Intent intent = new Intent(this, BusStationsActivity.class);
				// The shown city may or may not carry a 市 suffix, so each entry is compared with
				// both the raw text and the text plus 市. If several entries match, the last one's
				// code is sent; if none matches, no citycode extra is added.
				for (CityCode city : citylist) {
					if (city.getCityName().equals(tvstart.getText().toString())||city.getCityName().equals(tvstart.getText().toString()+"市")) {
						intent.putExtra("citycode", city.getCityCode());
					}
				}
				startActivityForResult(intent, REQUESTstart);
			}
			break;
		case R.id.rl_start_station:
			if(TextUtils.isEmpty(tvstart.getText().toString())){
				ToastTool.showShort(this, "请选择出发城市");
			}else{
				Intent intent = new Intent(this, BusStationsActivity.class);
				for (CityCode city : citylist) {
					if (city.getCityName().equals(tvstart.getText().toString())||city.getCityName().equals(tvstart.getText().toString()+"市")) {
						intent.putExtra("citycode", city.getCityCode());
					}
				}
				startActivityForResult(intent, REQUESTstart);
			}
			break;
		case R.id.tv_endstation:
			if(TextUtils.isEmpty(tvend.getText().toString())){
				ToastTool.showShort(this, "请选择目的城市");
			}else if(TextUtils.isEmpty(tvStartStation.getText().toString())){
				ToastTool.showShort(this, "请选择去程车站");
			}else{
				Intent intent = new Intent(this, BusStationsActivity.class);
				for (CityCode city : citylist) {
					if (city.getCityName().equals(tvend.getText().toString())||city.getCityName().equals(tvend.getText().toString()+"市")) {
						intent.putExtra("citycode", city.getCityCode());
					}
				}
				startActivityForResult(intent, REQUESTend);
			}
			break;
		case R.id.rl_end_station:
			if(TextUtils.isEmpty(tvend.getText().toString())){
				ToastTool.showShort(this, "请选择目的城市");
			}else if(TextUtils.isEmpty(tvStartStation.getText().toString())){
				ToastTool.showShort(this, "请选择去程车站");
			}else{
				Intent intent = new Intent(this, BusStationsActivity.class);
				for (CityCode city : citylist) {
					if (city.getCityName().equals(tvend.getText().toString())||city.getCityName().equals(tvend.getText().toString()+"市")) {
						intent.putExtra("citycode", city.getCityCode());
					}
				}
				startActivityForResult(intent, REQUESTend);
			}
			break;
		case R.id.btn_save:
			save();
			break;
		case R.id.btn_cancle:
			finish();
			break;
		default:
			break;
		}
	}
	/**
	 * 
	 * 保存车站信息
	 */
	private void save() {
        // An empty list saves nothing. Otherwise the whole BusStation table is dropped and rebuilt
        // from list, so the stored route is replaced rather than merged.
        if (!list.isEmpty()) {
			try {
				DatabaseManager.getInstance(this).dropTable(BusStation.class);
				for(BusStation bus:list){
					DatabaseManager.getInstance(this).save(bus);
				}
			} catch (DbException e) {
				e.printStackTrace();
			}
			// Sets the "refresh" preference to true; WelcomeActivity resets it to false at
			// start-up.
			SpUtil.write(this, "refresh", true);
			ToastTool.showShort(this, "保存成功");
		}else{
			ToastTool.showShort(this, "请选择去程车站");
		}
        // This screen closes whether or not anything was saved, and EditInterBusActivity's static
        // instance is closed too if it is set.
        finish();
        if (EditInterBusActivity.instance!=null) {
			EditInterBusActivity.instance.finish();
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUESTstart:
			if (resultCode == Activity.RESULT_OK) {
				// The picked station comes back under the "result" extra. It becomes the first
				// entry when list is empty; otherwise it replaces index 0 and leaves the end
				// station at index 1.
				BusStation bean = (BusStation) data.getExtras().get("result");
                tvStartStation.setText(bean.getStationName());
                if (list.isEmpty()) {
                    list.add(bean);
                }else{
                	list.remove(0);
                	list.add(0, bean);
                }
            }
			break;

		case REQUESTend:
			if (resultCode == Activity.RESULT_OK) {
				BusStation bean = (BusStation) data.getExtras().get("result");
				// A destination station whose name equals the start station's name is refused, and
				// neither list nor the end text changes.
				if(list!=null&&list.size()!=0&&bean.getStationName().equals(list.get(0).getStationName())){
					ToastTool.showShort(this, "请重新选择返程车站");
				}else{
					tvEndStation.setText(bean.getStationName());
					// When list holds only the start station, the end is appended; otherwise the
					// entry at index 1 is replaced.
					if (list.size()==1) {
						list.add(bean);
					}else{
						list.remove(1);
						list.add(1, bean);
					}
				}
            }
			break;

		default:
			break;
		}
		
	}

}
