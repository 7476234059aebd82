/*
 * Shows a single province-wide map image in a PhotoView. onCreate requests the map list over the
 * network, and the response is parsed into SimpleMap entries and stored in a field. Message 1 is
 * then posted to a handler, so the image is loaded on the handler's thread. Only the first entry's
 * URL is displayed, and an empty or missing list shows nothing. Failed requests and IO errors
 * produce no visible change apart from a printed stack trace.
 */
package com.bribevel.gdcd.intercity.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bribevel.base_lib.bean.SimpleMap;
import com.bribevel.base_lib.listener.NetListener;
import com.bribevel.base_lib.utils.ImageUtil;
import com.bribevel.gdcd.R;
import com.bribevel.gdcd.home.app.AppApplication;
import com.bribevel.gdcd.home.base.BaseTitleActivity;
import com.bribevel.gdcd.home.view.PhotoView;

import java.io.IOException;
import java.util.List;

public class PhotoviewActivity extends BaseTitleActivity {
    private SimpleMap simpleMap;
    private List<SimpleMap.DataEntity> maps;
    private PhotoView photoview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoview);
        setTitle("全省电子地图");
        photoview = (PhotoView) findViewById(R.id.photoview);
        try {
            httpManager.getUrlDitu("http://api.example/api/v1/gdcd2015/getSimpleMap?name=全省", new NetListener<String>() {

                @Override
                public void onStart(String url) {

                }

                @Override
                public void onLoading() {

                }

                @Override
                public void onResponse(String response) {
                    // Parsing and storing the list happen on the listener's callback thread;
                    // drawing is deferred to the handler through message 1.
                    simpleMap = gson.fromJson(response.toString(), SimpleMap.class);
                    maps = simpleMap.getData();
                    mHandler.sendEmptyMessage(1);
                }

                @Override
                public void onFailure(String e) {

                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Only the first map entry is shown, and a null or empty list is skipped, as happens before
     * any response has arrived.
     */
    private void showmap() {
        if (maps!=null&&maps.size()>0) {
            AppApplication.mImageLoader.displayImage(maps.get(0).getUrl(),photoview, ImageUtil.photooption);
            // Logs the same URL that was handed to the image loader.
            Log.i("tag",maps.get(0).getUrl());
        }
    }
    /**
     * Created during construction, so it is bound to the thread that builds the activity, and
     * showmap runs there.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showmap();
                    break;
                default:
                    break;
            }
        }

    };


}
