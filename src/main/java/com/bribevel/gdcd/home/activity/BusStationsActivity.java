/*
 * Lets the user pick an intercity bus departure station for a city. It requests the stations for
 * the citycode passed in, using Config.lon and Config.lat, and parses the JSON reply with Gson
 * into the stations field. It then posts SHOWSTATIONS so mHandler either fills the list or shows
 * the no-data text. Tapping a station returns it to the caller as the activity result and closes
 * the screen, and the request handle is kept so onDestroy can cancel it.
 */
package com.bribevel.gdcd.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribevel.base_lib.bean.CommonIntercityBusBean;
import com.bribevel.base_lib.common.Config;
import com.bribevel.base_lib.listener.NetListener;
import com.bribevel.gdcd.R;
import com.bribevel.gdcd.home.adapter.BusStationsAdapter;
import com.bribevel.gdcd.home.base.BaseTitleActivity;
import com.squareup.okhttp.Call;

import java.io.IOException;
import java.util.List;

/**
 * 选择大巴出发站
 * 
 */
public class BusStationsActivity extends BaseTitleActivity {
	private Gson gson;
	private List<CommonIntercityBusBean.BusStation> stations;
	private Call getStationsCall;
	private ListView lvStations;
	private TextView tvnodata;
	private int citycode;
	/**
	 * Message code for mHandler; it only has to match the case in handleMessage.
	 */
	private final int SHOWSTATIONS = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bus_stations);
		setTitle("大巴出行");
		// The launching intent must carry extras; a missing citycode key reads as 0.
		citycode = getIntent().getExtras().getInt("citycode");
		initview();
		gson = new Gson();
		try {
			// If the request cannot be started, the trace is printed and no SHOWSTATIONS message
			// is ever posted, so neither the list nor the no-data text is updated.
			getStations();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void getStations() throws IOException {
		// httpManager is inherited from BaseTitleActivity; the returned Call is stored so it can
		// be cancelled later.
		getStationsCall = httpManager.getStations(citycode, Config.lon,
				Config.lat, new NetListener() {

					@Override
					public void onStart(String message) {

					}

					@Override
					public void onLoading() {

					}

					@Override
					public void onResponse(Object jsonObj) {
						// The response object is turned back into a string and parsed by Gson.
						// This callback only stores the list; view changes are left to mHandler
						// through the message sent below.
						CommonIntercityBusBean commonIntercityBusBean = gson
								.fromJson(jsonObj.toString()
										, CommonIntercityBusBean.class);
						stations = commonIntercityBusBean
								.getData();
						mHandler.sendEmptyMessage(SHOWSTATIONS);
					}

					// Nothing is posted on failure, so the views stay as they were.
					@Override
					public void onFailure(String message) {

					}
				});
	}

	/**
	 * Created at field initialization with no Looper argument, so it runs messages on the thread
	 * that constructed the activity, the main thread.
	 */
	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOWSTATIONS:
				// A null list (the reply had no data) and an empty list both show tvnodata and
				// hide the list.
				if (stations != null) {
					if (!stations.isEmpty()) {
						showListView();
					} else {
						tvnodata.setVisibility(View.VISIBLE);
						lvStations.setVisibility(View.GONE);
					}
				} else {
					tvnodata.setVisibility(View.VISIBLE);
					lvStations.setVisibility(View.GONE);
				}
				break;

			default:
				break;
			}
		}
	};

	private void initview() {
		lvStations = (ListView) findViewById(R.id.lv_stations);
		tvnodata = (TextView) findViewById(R.id.tv_nodata);
	}

	private void showListView() {
		BusStationsAdapter adapter = new BusStationsAdapter(
				BusStationsActivity.this, stations);
		lvStations.setAdapter(adapter);

		lvStations.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes stations, the same list given to the adapter.
				CommonIntercityBusBean.BusStation station = stations
						.get(position);
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// The station travels as a Serializable extra under "result", together with
				// RESULT_OK, to the activity that started this one for a result.
				bundle.putSerializable("result", station);
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the stations request, if one was started and is still live, once the screen is
		// destroyed.
		if (getStationsCall != null && !getStationsCall.isCanceled()) {
			getStationsCall.cancel();
		}
	}
}
