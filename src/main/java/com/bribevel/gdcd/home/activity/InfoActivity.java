/*
 * Reads "title" and "content" from the starting Intent once, in onCreate; a missing extra comes
 * back null, and TextView.setText(null) shows empty text.
 */
package com.bribevel.gdcd.home.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.bribevel.gdcd.R;
import com.bribevel.gdcd.home.base.BaseTitleActivity;

/**
 * Detail page: the title bar shows "title" and the body shows "content".
 */
public class InfoActivity extends BaseTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before findViewById below, or tv_content is not found.
        setContentView(R.layout.activity_info);
        setTitle(getIntent().getStringExtra("title"));
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        tvContent.setText(getIntent().getStringExtra("content"));
    }
}
