/*
 * Lists the logged-in user's reports. onCreate reads the stored phone and, if it is non-empty,
 * asks httpManager for that phone's reports. The callback parses the JSON with Gson into
 * discloseItem, reversing lists of two or more entries, and posts SHOWLIST to mHandler, which
 * builds the adapter in initlistview. A failed request posts the same message with an empty list,
 * so the empty view appears instead of rows. With no phone, no request is made and only the empty
 * view is attached.
 */
package com.bribevel.gdcd.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribevel.base_lib.bean.Baoliao;
import com.bribevel.base_lib.listener.NetListener;
import com.bribevel.base_lib.utils.SpUtil;
import com.bribevel.gdcd.R;
import com.bribevel.gdcd.home.base.BaseTitleActivity;
import com.bribevel.gdcd.serviceplus.adapter.CommonAdapter;
import com.bribevel.gdcd.serviceplus.base.DataProvide;
import com.bribevel.gdcd.serviceplus.base.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MineDiscloseActivity extends BaseTitleActivity {

    private ListView lsv_mine_disclose;
    private Gson gson;
    private Baoliao baoliao;
    private List<Baoliao.DataEntity> discloseItem;
    private final int SHOWLIST = 3;
    private TextView tv_not;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_disclose);
        setTitle("我的报料");
        discloseItem = new ArrayList<>();
        gson = new Gson();
        initView();
        try {
            String phone = SpUtil.getphone(this);
            if (!"".equals(phone)) {
                getdata(phone);
            } else {
                lsv_mine_disclose.setEmptyView(findView(R.id.tv_not));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 该用户的报料数据
     *
     * @param phone
     */
    private void getdata(String phone) throws IOException {
        httpManager.getAllBaoliao(phone, new NetListener() {
            @Override
            public void onStart(String str) {

            }

            @Override
            public void onLoading() {

            }

            @Override
            public void onResponse(Object result) {
                // A null data field becomes an empty list, so initlistview always receives a list
                // and shows the empty view for it.
                baoliao = gson.fromJson(result.toString(), Baoliao.class);
                List<Baoliao.DataEntity> data = baoliao.getData();
                if (data != null){
                    if (data.size() > 1){
                        // 数据需要进行排序
                        discloseItem = paixun(data);
                    }else {
                        discloseItem = data;
                    }
                } else{
                    discloseItem = new ArrayList<>();
                }
                mHandler.sendEmptyMessage(SHOWLIST);
            }

            @Override
            public void onFailure(String result) {
                // No reports to show: the empty view says so
                discloseItem = new ArrayList<>();
                mHandler.sendEmptyMessage(SHOWLIST);
            }
        });
    }

    /**
     * 将列表倒序排列
     *
     * @param data
     */
    private List<Baoliao.DataEntity> paixun(List<Baoliao.DataEntity> data) {
        List<Baoliao.DataEntity> newList = new ArrayList<>();
        // Walks from the last index down to 0, so [a, b, c] becomes [c, b, a]; the input list
        // itself is left unchanged.
        for (int i=data.size()-1;i>=0;i--){
            newList.add(data.get(i));
        }
        return newList;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        lsv_mine_disclose = (ListView) findView(R.id.lsv_mine_disclose);
        tv_not = (TextView) findView(R.id.tv_not);
    }

    /**
     * Created while the activity is constructed, so it is bound to the main thread's looper and
     * initlistview runs there, whichever thread delivers the network callback.
     */
    public Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOWLIST:
                    initlistview();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 加载列表
     */
    private void initlistview() {
        CommonAdapter<Baoliao.DataEntity> mineAdapter = new CommonAdapter<Baoliao.DataEntity>(this,
                discloseItem,
                R.layout.item_mine_baoliao) {


            @Override
            public void convert(ViewHolder viewholder, Baoliao.DataEntity item) {
                // item.getType() is used as an index into both DataProvide arrays, so it must lie
                // within the bounds of each; the same index picks the icon and the event name,
                // which keeps the two paired.
                viewholder.setImageResource(R.id.image_mine_discl_log, DataProvide.getDisclose_grid_image
                        ()[item.getType()]);
                viewholder.setText(R.id.tv_mine_discl_site, "地点：" + item.getPlace());
                viewholder.setText(R.id.tv_mine_discl_time, "时间：" + item.getCreateDate());
                viewholder.setText(R.id.tv_mine_discl_event, "事件：" + DataProvide.getDisclose_grid_name()[item
                        .getType()]);
            }
        };
        lsv_mine_disclose.setAdapter(mineAdapter);
        // The empty view is attached only for an empty list; discloseItem is non-null here because
        // every callback path assigns a list.
        if(discloseItem !=null&&discloseItem.size()==0){
            lsv_mine_disclose.setEmptyView(tv_not);
        }

    }
}
