/*
 * Loads the list of service guides from the server and shows each guide's title and logo in a
 * list. Both a response and a failure post GUIDE_OK, and the handler then calls initListView. The
 * first call builds the adapter and the click listener; later calls only pass the current list to
 * setData. Tapping a row opens InfoActivity with that guide's content and a fixed title.
 */
package com.bribevel.gdcd.serviceplus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bribevel.base_lib.bean.ServiceGuideBean;
import com.bribevel.base_lib.listener.NetListener;
import com.bribevel.gdcd.R;
import com.bribevel.gdcd.home.activity.InfoActivity;
import com.bribevel.gdcd.home.base.BaseTitleActivity;
import com.bribevel.gdcd.serviceplus.adapter.CommonAdapter;
import com.bribevel.gdcd.serviceplus.base.ServiceGuideItemBase;
import com.bribevel.gdcd.serviceplus.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务指南
 */

public class ServiceGuideActivity extends BaseTitleActivity {

    private ListView lsv_guide_list;
    private CommonAdapter<ServiceGuideBean.DataEntity> guideAdapter;
    private List<ServiceGuideBean.DataEntity> guides;
    List<ServiceGuideItemBase> Guidebean;
    /**
     * The only message code; the success and failure callbacks both post it.
     */
    public static final int GUIDE_OK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_guide);
        setTitle("服务指南");
        Guidebean = new ArrayList<ServiceGuideItemBase>();
        initView();
        initData();
    }

    private void initData() {
        httpManager.getAllGuidTitle(new NetListener<ServiceGuideBean>() {
            @Override
            public void onStart(String s) {

            }

            @Override
            public void onLoading() {

            }

            @Override
            public void onResponse(ServiceGuideBean response) {
                guides = response.getData();
                mHandler.sendEmptyMessage(GUIDE_OK);

            }

            @Override
            public void onFailure(String e) {
                // Failure also sends GUIDE_OK so the list is still built. guides keeps its old
                // value, so the empty view shows when nothing has loaded.
                mHandler.sendEmptyMessage(GUIDE_OK);
            }
        });
    }

    public void initListView() {
        // With no guides, the tv_not view is set as the list's empty view.
        if (guides == null || guides.size() == 0) {
            lsv_guide_list.setEmptyView(findView(R.id.tv_not));
        }

        if (guideAdapter == null) {
            // Built on the first call only, even if guides is still null, so the adapter and click
            // listener are set once.
            guideAdapter = new CommonAdapter<ServiceGuideBean.DataEntity>(getActivity(), guides,
                    R.layout.item_service_guide) {
                @Override
                public void convert(ViewHolder viewholder, ServiceGuideBean.DataEntity item) {
                    viewholder.setText(R.id.tv_title, item.getTitle());
                    viewholder.setImageHttpURI(R.id.image, item.getLogo());
                }
            };
            lsv_guide_list.setAdapter(guideAdapter);
            lsv_guide_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(ServiceGuideActivity.this, InfoActivity.class);
                    // position indexes guides, the same list the adapter shows.
                    intent.putExtra("content", guides.get(position).getContent());
                    intent.putExtra("title", "服务指南");
                    startActivity(intent);
                }
            });
        } else {
            // Later calls reuse the existing adapter and only pass it the current list.
            guideAdapter.setData(guides);
        }


    }

    private void initView() {
        lsv_guide_list = (ListView) findView(R.id.lsv_guide_list);
    }

    /**
     * Runs initListView on the handler's thread after either network outcome.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GUIDE_OK:
                    initListView();
                    break;

            }

        }
    };
}
