/*
 * Draws a horizontal bar: a grey background across the whole view, then a blue fill from the left
 * edge. Each setter redraws at once, so the two values may be set in either order.
 */
package com.bribevel.gdcd.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Travel index progress bar: fills the fraction currentCount / maxCount of its width.
 */
public class SpringProgressView extends View {
    private int maxCount;
    private int currentCount;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SpringProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Background
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        // Filled part; not drawn while maxCount is unset
        if (maxCount > 0) {
            paint.setColor(Color.parseColor("#2E9FFF"));
            // A width of 300 with 45 of 60 fills 225 pixels. The float cast keeps 45/60 from
            // truncating to zero. Both counts are used as given, with no capping.
            canvas.drawRect(0, 0, getWidth() * (float) currentCount / maxCount, getHeight(), paint);
        }
    }
}
