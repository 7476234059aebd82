/*
 * Inflates its error layout into itself when built, and gives the owner only the reload button's
 * click listener.
 */
package com.bribevel.gdcd.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bribevel.gdcd.R;

/**
 * View shown on network errors: a message and a reload button (used by NetWorkView).
 */
public class NetView extends LinearLayout {
    private Button btnReload;

    public NetView(Context context) {
        super(context);
        // With attachToRoot true this LinearLayout becomes the parent, so the inflated views are
        // its children and the findViewById below finds the button.
        LayoutInflater.from(context).inflate(R.layout.view_net, this, true);
        btnReload = (Button) findViewById(R.id.btn_reload);
    }

    /**
     * Sets the callback for taps on the reload button.
     */
    public void ReLoadClick(View.OnClickListener listener) {
        btnReload.setOnClickListener(listener);
    }
}
