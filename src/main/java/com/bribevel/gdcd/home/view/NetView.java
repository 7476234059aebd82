package com.bribevel.gdcd.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bribevel.gdcd.R;

/**
 * 网络异常时显示的视图：提示文字和"重新加载"按钮（NetWorkView 使用）。
 */
public class NetView extends LinearLayout {
    private Button btnReload;

    public NetView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_net, this, true);
        btnReload = (Button) findViewById(R.id.btn_reload);
    }

    /**
     * 点击"重新加载"时的回调。
     */
    public void ReLoadClick(View.OnClickListener listener) {
        btnReload.setOnClickListener(listener);
    }
}
