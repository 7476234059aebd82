/*
 * Lets the user pick a departure and a destination city from CityCodeUtils' list, then a bus
 * station in each through BusStationsActivity, and saves the chosen stations as the stored
 * intercity route. The stations are kept in list, with the departure station at index 0 and the
 * return station at index 1. City changes clear the stations that no longer fit, and each picker
 * result replaces its own slot. The destination station can be picked only once a departure
 * station is shown, and saving replaces the whole stored station table with list.
 */
package com.bribevel.gdcd.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.DbException;
import com.bribevel.base_lib.bean.CityCode;
import com.bribevel.base_lib.bean.CommonIntercityBusBean;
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
 * 城际大巴定制
 *
 */
public class InterCityMadeActivity extends BaseTitleActivity implements View.OnClickListener{
    /**
     * Request codes for the station picker; onActivityResult uses them to decide which slot of
     * list the result fills.
     */
    public static final int REQUESTstart=1;
    public static final int REQUESTend=2;
    private RelativeLayout rlstart;
    private TextView tvstart;
    private RelativeLayout rlend;
    private TextView tvend;
    private RelativeLayout rlstartstation;
    private RelativeLayout rlendstation;
    private TextView tvEndStation;
    private TextView tvStartStation;
    private Button btnSave;

    /**
     * Loaded once in onCreate, and the dialogs' selected positions index into it.
     */
    private List<CityCode> citylist;
    /**
     * Codes of the chosen cities, sent to the station picker as the "citycode" extra; each stays 0
     * until its city is chosen.
     */
    private int startcode=0;
    private int endcode=0;
    private CommonIntercityBusBean.BusStation bean;
    /**
     * Chosen stations, with index 0 for departure and index 1 for return. The add and replace
     * steps in onActivityResult keep it at two entries or fewer.
     */
    private List<CommonIntercityBusBean.BusStation> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inter_city_made);
        setTitle("常用城际大巴");
        list=new ArrayList<>();
        initview();
        getcity();
    }

    private void getcity() {
        citylist=CityCodeUtils.getCityCodeList();
    }

    private void initview() {
        tvstart = (TextView) findViewById(R.id.tv_start);
        tvend = (TextView) findViewById(R.id.tv_end);
        tvEndStation=(TextView)findViewById(R.id.tv_endstation);
        tvStartStation=(TextView)findViewById(R.id.tv_startstation);
        rlstart=(RelativeLayout)findViewById(R.id.rl_start);
        rlend=(RelativeLayout)findViewById(R.id.rl_end);
        rlstartstation=(RelativeLayout)findViewById(R.id.rl_start_station);
        rlendstation=(RelativeLayout)findViewById(R.id.rl_end_station);
        btnSave=(Button)findViewById(R.id.btn_save);
        tvstart.setOnClickListener(this);
        tvend.setOnClickListener(this);
        rlend.setOnClickListener(this);
        tvEndStation.setOnClickListener(this);
        rlstart.setOnClickListener(this);
        tvStartStation.setOnClickListener(this);
        rlendstation.setOnClickListener(this);
        rlstartstation.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each row layout and its text view run the same branch, so tapping either opens the same
        // picker.
        switch (v.getId()){
            case R.id.rl_start:
                // The dialog is opened with the currently shown city name passed along.
                final CityDialog startCityDialog=new CityDialog(this,R.style.city_dialog_style,R.layout.city_dialog,citylist,tvstart.getText().toString());
                startCityDialog.setCancelable(true);
                startCityDialog.setCanceledOnTouchOutside(true);
                startCityDialog.show();
                startCityDialog.setSelectListener(new CityDialog.InputDialogListener() {
                    @Override
                    public void onSelected(int position) {
                        // A different city drops the chosen stations: the return one is picked
                        // after the departure one.
                        if (!tvstart.getText().toString().equals(citylist.get(position).getCityName())){
                            tvStartStation.setText("");
                            tvEndStation.setText("");
                            list.clear();
                        }
                        // The code is stored whether or not the city changed; a change has already
                        // cleared both stations above.
                        startcode=citylist.get(position).getCityCode();
                        tvstart.setText(citylist.get(position).getCityName());
                        startCityDialog.dismiss();
                    }
                });
                break;
            case R.id.tv_start:
                final CityDialog start=new CityDialog(this,R.style.city_dialog_style,R.layout.city_dialog,citylist,tvstart.getText().toString());
                start.setCancelable(true);
                start.setCanceledOnTouchOutside(true);
                start.show();
                start.setSelectListener(new CityDialog.InputDialogListener() {
                    @Override
                    public void onSelected(int position) {
                        if (!tvstart.getText().toString().equals(citylist.get(position).getCityName())){
                            tvStartStation.setText("");
                            tvEndStation.setText("");
                            list.clear();
                        }
                        startcode=citylist.get(position).getCityCode();
                        tvstart.setText(citylist.get(position).getCityName());
                        start.dismiss();
                    }
                });
                break;
            case R.id.rl_end:
                final CityDialog endCityDialog=new CityDialog(this,R.style.city_dialog_style,R.layout.city_dialog,citylist,tvend.getText().toString());
                endCityDialog.setCancelable(true);
                endCityDialog.setCanceledOnTouchOutside(true);
                endCityDialog.show();
                endCityDialog.setSelectListener(new CityDialog.InputDialogListener() {
                    @Override
                    public void onSelected(int position) {
                        // A new destination city drops only the return station at index 1, and the
                        // departure station stays. Re-selecting the same city keeps both.
                        if (!tvend.getText().toString().equals(citylist.get(position).getCityName())){
                            tvEndStation.setText("");
                            if (list.size()>1){
                                list.remove(1);
                            }
                        }
                        endcode=citylist.get(position).getCityCode();
                        tvend.setText(citylist.get(position).getCityName());
                        endCityDialog.dismiss();
                    }
                });
                break;
            case R.id.tv_end:
                final CityDialog end=new CityDialog(this,R.style.city_dialog_style,R.layout.city_dialog,citylist,tvend.getText().toString());
                end.setCancelable(true);
                end.setCanceledOnTouchOutside(true);
                end.show();
                end.setSelectListener(new CityDialog.InputDialogListener() {
                    @Override
                    public void onSelected(int position) {
                        if (!tvend.getText().toString().equals(citylist.get(position).getCityName())){
                            tvEndStation.setText("");
                            if (list.size()>1){
                                list.remove(1);
                            }
                        }
                        endcode=citylist.get(position).getCityCode();
                        tvend.setText(citylist.get(position).getCityName());
                        end.dismiss();
                    }
                });
                break;
            //选择出发城市的车站
            case R.id.rl_start_station:
                // A departure city is needed first, because startcode decides which stations the
                // picker offers.
                if (TextUtils.isEmpty(tvstart.getText().toString())){
                    ToastTool.showShort(this,"请选择出发城市");
                }else {
                    Intent intent=new Intent(this, BusStationsActivity.class);
                    intent.putExtra("citycode",startcode);
                    startActivityForResult(intent,REQUESTstart);
                }
                break;
            case R.id.tv_startstation:
                if (TextUtils.isEmpty(tvstart.getText().toString())){
                    ToastTool.showShort(this,"请选择出发城市");
                }else {
                    Intent intent=new Intent(this, BusStationsActivity.class);
                    intent.putExtra("citycode",startcode);
                    startActivityForResult(intent,REQUESTstart);
                }
                break;
            //选择目的城市的车站
            case R.id.rl_end_station:
                if (TextUtils.isEmpty(tvend.getText().toString())){
                    ToastTool.showShort(this,"请选择目的城市");
                }else if(TextUtils.isEmpty(tvStartStation.getText().toString())){
                    ToastTool.showShort(this,"请选择去程车站");
                }else {
                    Intent intent=new Intent(this, BusStationsActivity.class);
                    intent.putExtra("citycode",endcode);
                    startActivityForResult(intent,REQUESTend);
                }
                break;
            case R.id.tv_endstation:
                if (TextUtils.isEmpty(tvend.getText().toString())){
                    ToastTool.showShort(this,"请选择目的城市");
                }else if(TextUtils.isEmpty(tvStartStation.getText().toString())){
                    ToastTool.showShort(this,"请选择去程车站");
                }
                else {
                    Intent intent=new Intent(this, BusStationsActivity.class);
                    intent.putExtra("citycode",endcode);
                    startActivityForResult(intent,REQUESTend);
                }
                break;
            case R.id.btn_save:
                save();
                break;
            default:
                break;
        }
    }

    private void save() {
        // An empty list means no departure station has been chosen yet; with only a departure
        // station, one entry is saved.
        if (!list.isEmpty()){
            try {
                // Dropping the table first leaves only the stations in list stored. For example,
                // with [X, Y], X and then Y are saved after the old rows are gone. A DbException
                // is printed and the success path still runs.
                DatabaseManager.getInstance(this).dropTable(CommonIntercityBusBean.BusStation.class);
                for (CommonIntercityBusBean.BusStation bus:list){
                    DatabaseManager.getInstance(this).save(bus);
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
            // Sets the shared "refresh" flag before finishing.
            SpUtil.write(this,"refresh",true);
            ToastTool.showShort(this,"保存成功");
            finish();
        }else {
            ToastTool.showShort(this,"请选择去程车站");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            //选择去程车站
            case REQUESTstart:
                if (resultCode==RESULT_OK){
                    // The picker returns the chosen station under the "result" extra.
                    bean=(CommonIntercityBusBean.BusStation) data.getExtras().get("result");
                    tvStartStation.setText(bean.getStationName());
                    // Slot 0 is filled or replaced, and a return station already at index 1 stays
                    // in place.
                    if (list.isEmpty()){
                        list.add(bean);
                    }else {
                        list.remove(0);
                        list.add(0,bean);
                    }
                }
                break;
            //选择返回的车站
            case REQUESTend:
                if (resultCode==RESULT_OK){
                    CommonIntercityBusBean.BusStation bean=(CommonIntercityBusBean.BusStation) data.getExtras().get("result");
                    // A return station with the same name as the departure station is refused with
                    // a toast, leaving list and the text unchanged.
                    if (list!=null&&list.size()!=0&&bean.getStationName().equals(list.get(0).getStationName())){
                        ToastTool.showShort(InterCityMadeActivity. this,"请重新选择返程车站");
                        return;
                    }
                    tvEndStation.setText(bean.getStationName());
                    // With only the departure station present, the return station is appended at
                    // index 1; otherwise it replaces the old one there.
                    if (list.size()==1){
                        list.add(bean);
                    }else {
                        list.remove(1);
                        list.add(1,bean);
                    }

                }
                break;
            default:
                break;
        }
    }

}
