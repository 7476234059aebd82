/*
 * Lets a logged-in user send a report of a chosen category, tagged with the current address and
 * coordinates from Config. A grid of categories is built from DataProvide's parallel image and
 * name arrays. Tapping a cell stores the choice and highlights it. The send button requires a
 * choice and enforces a 60-second wait since the last send, then calls httpManager.addBaoLiao. The
 * response is parsed into mCommonResponse and passed to mHandler, which shows the result and
 * closes the screen. Any pending call is cancelled in onDestroy.
 */
package com.bribevel.gdcd.serviceplus.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribevel.base_lib.bean.CommonResponse;
import com.bribevel.base_lib.common.Config;
import com.bribevel.base_lib.listener.NetListener;
import com.bribevel.base_lib.utils.BehaveUtil;
import com.bribevel.base_lib.utils.LogUtils;
import com.bribevel.base_lib.utils.SpUtil;
import com.bribevel.base_lib.utils.ToastTool;
import com.bribevel.gdcd.R;
import com.bribevel.gdcd.home.base.BaseTitleActivity;
import com.bribevel.gdcd.serviceplus.adapter.CommonAdapter;
import com.bribevel.gdcd.serviceplus.base.DataProvide;
import com.bribevel.gdcd.serviceplus.base.DiscloseGridBase;
import com.bribevel.gdcd.serviceplus.base.ViewHolder;
import com.squareup.okhttp.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * 曝料，网格
 */
public class DiscloseActivity extends BaseTitleActivity {
    private TextView tv_disclose_location;
    private GridView gv_disclose_select;
    private TextView tv_disclose;

    /**
     * Grid position plus one, so 0 means no category has been chosen yet.
     */
    private int mPosition;
    /**
     * Static, so the wait between sends is shared by every instance of this screen within the
     * process. It starts at 0, so the first send is never delayed.
     */
    private static long time;

    private Gson mGson;
    private CommonResponse mCommonResponse;
    private static final int DISCLOSE_OK = 1;
    private static final int DISCLOSE_ERRO = 2;
    private Call BaoLiaocall;

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DISCLOSE_OK:
                    // A parsed response always records the send time and closes the screen. The
                    // success toast appears only when returnCode is 1.
                    if (mCommonResponse != null) {
                        if (mCommonResponse.getReturnCode() == 1) {
                            ToastTool.showShort(DiscloseActivity.this,"报料成功");
                        }
                        time = System.currentTimeMillis();
                        finish();
                    }
                    break;
                case DISCLOSE_ERRO:
                    ToastTool.showShort(DiscloseActivity.this,"爆料失败");
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclose);
        mGson = new Gson();
        initView();
    }

    private void initView() {
        setTitle("报料");
        tv_disclose_location = (TextView) findView(R.id.tv_disclose_location);
        tv_disclose = (TextView) findView(R.id.tv_disclose);
        gv_disclose_select = (GridView) findView(R.id.gv_disclose_select);
        // An empty Config.Address shows a placeholder. The send still passes Config.Address as it
        // is.
        if ("".equals(Config.Address)) {
            tv_disclose_location.setText("地址不详");
        } else {
            tv_disclose_location.setText(Config.Address);

        }
        List<DiscloseGridBase> bean = new ArrayList<DiscloseGridBase>();
        int[] image = DataProvide.getDisclose_grid_image();
        String[] name = DataProvide.getDisclose_grid_name();
        // The loop is bounded by the image array, so the name array must have at least as many
        // entries.
        for (int i = 0; i < image.length; i++) {
            bean.add(new DiscloseGridBase(image[i], name[i]));
        }
        CommonAdapter<DiscloseGridBase> adapter = new CommonAdapter<DiscloseGridBase>(DiscloseActivity.this, bean, R.layout.view_service_item) {
            @Override
            public void convert(ViewHolder viewholder, DiscloseGridBase item) {

                viewholder.setText(R.id.tv_name, item.getViewName());
                viewholder.setImageResource(R.id.image_biao, item.getImageId());
            }
        };
        gv_disclose_select.setAdapter(adapter);

        gv_disclose_select.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BehaveUtil.setProp(DiscloseActivity.this, Config.disclosetype);
                mPosition = position + 1;
                // Repaints each child view: the child whose index equals the tapped position gets
                // the choose drawable, and the rest get a white background.
                for (int i = 0; i < gv_disclose_select.getChildCount(); i++) {
                    LinearLayout linearLayout = (LinearLayout) gv_disclose_select.getChildAt(i).findViewById(R.id.ll_dis);
                    if (position == i) {
                        linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.choose));

                    } else {

                        linearLayout.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }
            }
        });
        tv_disclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPosition == 0) {
                    ToastTool.showLong(getActivity(),"请选择报料类型");
                } else {
                    // Example: t = 45,500 ms gives (60000 - 45500) / 1000 = 14 by integer
                    // division, so the toast says 14 seconds.
                    long t = System.currentTimeMillis() - time;
                    if (t > 60000) {
                        // Subtracts the +1 offset, so the server gets the raw grid position.
                        PutDisclose(mPosition - 1);
                    } else {
                        ToastTool.showShort(getActivity(),"休息会吧," + (int) (60000 - t) / 1000 + "秒后再来");
                    }
                }
            }
        });
    }

    public void PutDisclose(int type) {

        // The stored phone identifies the reporter. A null or empty value means no request is
        // sent.
        String phone = SpUtil.getphone(DiscloseActivity.this);
        if (phone != null && !"".equals(phone)) {

            BaoLiaocall = httpManager.addBaoLiao(phone,
                    type, Config.Address, Config.lon, Config.lat, new NetListener<String>() {
                        @Override
                        public void onStart(String s) {

                        }

                        @Override
                        public void onLoading() {

                        }

                        @Override
                        public void onResponse(String response) {
                            // The handler checks for null before using mCommonResponse.
                            mCommonResponse = mGson.fromJson(response, CommonResponse.class);
                            mHandler.sendEmptyMessage(DISCLOSE_OK);
                        }

                        @Override
                        public void onFailure(String e) {
                            LogUtils.i("onFailure" + e);
                            mHandler.sendEmptyMessage(DISCLOSE_ERRO);
                        }
                    });
        } else {
            ToastTool.showShort(DiscloseActivity.this,"请先登录");
        }

    }

    @Override
    protected void onDestroy() {
        // Cancels a send that is still pending when the screen is destroyed.
        if (BaoLiaocall != null && !BaoLiaocall.isCanceled()) {
            BaoLiaocall.cancel();
        }
        super.onDestroy();
    }
}
