/*
 * An ImageView with a selected flag that shows its image in full colour when selected and in
 * greyscale otherwise, by swapping a saturation colour filter.
 */
package com.bribevel.gdcd.home.view;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SelectImageView extends ImageView {
    public SelectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**是否选中*/
    private boolean mSelect;
    /**
     * 设置选中颜色
     * @param select
     */
    public void setSelect(boolean select) {
        mSelect=select;
        // Saturation 1 leaves colours unchanged, so this filter has no visible effect; both
        // branches also reset alpha to 255, fully opaque.
        if (select) {
            setAlpha(0xFF);
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(1.0f);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
            setColorFilter(filter);
        }else {
            setAlpha(0xFF);
            ColorMatrix cm = new ColorMatrix();
            // A saturation of 0 draws the unselected image in grey.
            cm.setSaturation(0f);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
            setColorFilter(filter);
        }
    }

    /**获取当前状态*/
    public boolean getSelect(){
        // Returns the flag last passed to setSelect, or false before any call.
        return mSelect;
    }

}
