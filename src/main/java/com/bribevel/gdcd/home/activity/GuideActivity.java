/*
 * Shown before the main page on first launch; the start button stores the flag and then replaces
 * this page with MainActivity.
 */
package com.bribevel.gdcd.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.bribevel.base_lib.utils.SpUtil;
import com.bribevel.gdcd.R;

/**
 * First-launch guide page: tapping start saves "isfirst" so it is not shown on later launches, then opens the main page.
 */
public class GuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        Button btnStart = (Button) findViewById(R.id.btn_start);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written before starting MainActivity so the flag is saved even if the user
                // leaves at once; commit blocks until it is stored.
                SpUtil.write(GuideActivity.this, "isfirst", true);
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                // finish removes this page from the back stack, so Back from MainActivity won't
                // reopen the guide.
                finish();
            }
        });
    }
}
