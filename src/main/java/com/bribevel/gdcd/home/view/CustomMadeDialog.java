/*
 * Confirmation dialog built from a layout given by the caller, with a close icon, a cancel button
 * and a confirm button. All three are found and wired in onCreate, so the layout must contain
 * tv_cancle, btn_cancle and btn_sure. The close icon and cancel button dismiss the dialog. The
 * confirm button only calls the OnSureListener set through SetOnSureListener, so closing after
 * confirm is left to that listener.
 */
package com.bribevel.gdcd.home.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bribevel.base_lib.listener.OnSureListener;
import com.bribevel.gdcd.R;

/**
 * 带确定和取消按钮的自定义弹窗
 */
public class CustomMadeDialog extends Dialog{
    Context context;
    /**
     * Set by the two- and three-argument constructors; with the context-only constructor it stays
     * 0.
     */
    int layoutRes;// 布局文件
    private Button btnSure;
    private Button btnCancle;
    private OnSureListener onSureListener;

    private ImageView tvCancle;
    //只传入上下文的构造方法
    public CustomMadeDialog(Context context) {
        super(context);
        this.context = context;
    }

    //自定义布局的构造方法
    public CustomMadeDialog(Context context, int resLayout) {
        super(context);
        this.context = context;
        this.layoutRes = resLayout;
    }

    //自定义主题及布局的构造方法
    public CustomMadeDialog(Context context, int theme, int resLayout) {
        super(context, theme);
        this.context = context;
        this.layoutRes = resLayout;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 指定布局
        this.setContentView(layoutRes);
        tvCancle = (ImageView) findViewById(R.id.tv_cancle);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSure = (Button) findViewById(R.id.btn_sure);
        btnCancle = (Button)findViewById(R.id.btn_cancle);
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, confirm does nothing, and in no case does it
                // dismiss the dialog.
                if(onSureListener!=null){
                    onSureListener.onSure();
                }
            }
        });
    }


    /**
     * Can be called before or after the dialog is shown, because the click handler reads the field
     * only when clicked.
     */
    public void SetOnSureListener(OnSureListener sureListener) {
        onSureListener = sureListener;
    }

}
