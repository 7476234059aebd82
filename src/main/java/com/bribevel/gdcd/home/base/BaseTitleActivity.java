/*
 * Base activity that wraps each subclass layout inside a shared title-bar frame with a back
 * button, a title and an optional area picker. Subclasses call setContentView with their own
 * layout; the override puts up the base frame, inflates the given layout into its container and
 * wires the title-bar views. It also creates the HTTP, database and JSON helpers, so those fields
 * and the title-bar setters are usable only after that call. A chosen area flows from the PopArea
 * dropdown to the area text view and then to the listener registered with setOnArea.
 */
package com.bribevel.gdcd.home.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.DbUtils;
import com.bribevel.base_lib.listener.OnAreaChooseListener;
import com.bribevel.base_lib.net.HttpManager;
import com.bribevel.gdcd.R;
import com.bribevel.gdcd.home.view.PopArea;

import java.lang.reflect.Field;

public class BaseTitleActivity extends AppCompatActivity {
    public LinearLayout llBack;
    public DbUtils db;
    public HttpManager httpManager;
    public Gson gson;
    private LinearLayout llAreaChoose;
    private PopArea popArea;
    private OnAreaChooseListener onArea;
    private LinearLayout llArea;
    private TextView tvSheng;
    private TextView tvShi;
    private String area = "广州";
    private TextView tvArea, tvBack;
    private TextView tvActivityTitle;
    private FrameLayout flContent;
    private RelativeLayout titletop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait and, from API 19 on, draws the status bar translucently
        // over the window; setContentView then adds a spacer so content is not hidden under it.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }

    @Override
    public void setContentView(int layoutResID) {
        // The argument is not used as the root: the base layout always becomes the content, and
        // layoutResID is inflated below into fl_container.
        super.setContentView(R.layout.activity_base_title);
        httpManager = new HttpManager();
        db = DbUtils.create(this, "gdcd.db");
        gson = new Gson();
        flContent = (FrameLayout) findViewById(R.id.fl_container);
        View contentView = getLayoutInflater().inflate(layoutResID, null);
        flContent.addView(contentView);
        initBaseView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View linear_bar = findViewById(R.id.linear_bar);
            linear_bar.setVisibility(View.VISIBLE);
            int statusHeight = getStatusBarHeight();
            ViewGroup.LayoutParams params = linear_bar.getLayoutParams();
            // The spacer height equals the status bar height read by getStatusBarHeight; if that
            // lookup fails it is 0 and the spacer collapses.
            params.height = statusHeight;
            linear_bar.setLayoutParams(params);
        }
    }

    private void initBaseView() {

        popArea = new PopArea(this);
        tvActivityTitle = (TextView) findViewById(R.id.tv_activity_title);
        tvBack = (TextView) findViewById(R.id.tv_back);
        llBack = (LinearLayout) findViewById(R.id.ll_back);
        setback();
        titletop = (RelativeLayout) findViewById(R.id.title);
        llArea = (LinearLayout) findViewById(R.id.ll_area);
        tvArea = (TextView) findViewById(R.id.tv_area);
        tvSheng = (TextView) findViewById(R.id.tv_sheng);
        tvShi = (TextView) findViewById(R.id.tv_shi);
        llArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popArea.showAsDropDown(llArea);
            }
        });
        popArea.onChooseL(new OnAreaChooseListener() {
            @Override
            public void onAreaChoose(String s) {
                tvArea.setText(s);
                // onArea is called without a null check, so setOnArea must be called before the
                // user can pick an area.
                onArea.onAreaChoose(s);
            }
        });
    }

    public void setback() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setOnArea(OnAreaChooseListener onArea) {
        this.onArea = onArea;
    }

    public String getArea() {
        // Reads the text view, so it returns whatever setArea or the last dropdown choice put
        // there.
        return tvArea.getText().toString();
    }

    /**
     * Takes String, so a call with a String argument picks this overload over
     * Activity.setTitle(CharSequence) and sets the custom title view rather than the window title.
     */
    public void setTitle(String title) {
        tvActivityTitle.setText(title);
    }

    public <T extends View> T findView(int viewId) {
        return (T) findViewById(viewId);
    }

    public Context getActivity() {
        return this;
    }

    public void setArea(String area) {
        tvArea.setText(area);
    }

    public void setAreaVisi() {
        llArea.setVisibility(View.VISIBLE);
    }

    public void setAreaGone() {
        llArea.setVisibility(View.GONE);
    }

    // 获取状态栏高度
    private int getStatusBarHeight() {
        int result = 0;
        try {
            // Looks up the resource id through reflection on the platform's internal dimension
            // class, then converts it to pixels; any failure is printed and 0 is returned.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int statusBarHeightId = Integer.parseInt(field.get(obj).toString());
            result = getResources().getDimensionPixelSize(statusBarHeightId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setTitleVisible(int visibility) {
        findView(R.id.title).setVisibility(visibility);
    }

}
