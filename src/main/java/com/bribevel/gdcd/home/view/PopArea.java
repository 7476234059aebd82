/*
 * Drop-down popup with two text options that send a fixed area level, 省 or 市, to an
 * OnAreaChooseListener and then close. The content is inflated once in the constructor and the
 * window wraps its size; it takes focus and closes on an outside touch. Each option click calls
 * the listener directly, so onChooseL must be called before the user taps. showPopupWindow acts as
 * a toggle: it opens the popup under the anchor when hidden and closes it when shown.
 */
package com.bribevel.gdcd.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bribevel.base_lib.listener.OnAreaChooseListener;
import com.bribevel.gdcd.R;

public class PopArea extends PopupWindow {

    private final TextView shi, sheng;
    private final View contentView;

    private OnAreaChooseListener onAreaChooseListener;

    public PopArea(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With no parent, the root's layout_ attributes in pop_area are ignored, and the window's
        // own width and height settings apply.
        contentView = inflater.inflate(R.layout.pop_area, null);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Together with focusable, this lets a touch outside the popup close it.
        this.setOutsideTouchable(true);

        sheng = (TextView) contentView.findViewById(R.id.tv_sheng);
        shi = (TextView) contentView.findViewById(R.id.tv_shi);
        sheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the literal string, so receivers must compare with 省 and 市
                // exactly.
                onAreaChooseListener.onAreaChoose("省");
                dismiss();
            }
        });
        shi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAreaChooseListener.onAreaChoose("市");
                dismiss();
            }
        });
    }

    public void showPopupWindow(View parent) {
        // A second call while the popup is open closes it and does not reopen it at the new
        // anchor.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent);
        } else {
            this.dismiss();
        }
    }

    public void onChooseL(OnAreaChooseListener onAreaChooseListener) {
        this.onAreaChooseListener = onAreaChooseListener;
    }
}
