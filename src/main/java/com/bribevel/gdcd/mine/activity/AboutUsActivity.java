/*
 * Shows the about layout under the shared title bar with the about title; it has no behavior of
 * its own.
 */
package com.bribevel.gdcd.mine.activity;

import android.os.Bundle;

import com.bribevel.gdcd.R;
import com.bribevel.gdcd.home.base.BaseTitleActivity;

/**
 * The about page: the app's name. 关于我们
 */
public class AboutUsActivity extends BaseTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setTitle("关于我们");
    }
}
