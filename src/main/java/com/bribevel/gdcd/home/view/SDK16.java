package com.bribevel.gdcd.home.view;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

/**
 * android 16版本方法的适配
 *
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SDK16 {

    /**
     * 调用android 16版本的postOnAnimation方法
     *
     * @param view 执行动画的控件
     * @param run 要执行的任务
     */
    public static void postOnAnimation(View view, Runnable run) {
        // Requires API 16 or higher. TargetApi only silences the lint check, so callers must check
        // Build.VERSION.SDK_INT first.
        view.postOnAnimation(run);
    }

}
