/*
 * Dialog that shows CityCode entries in a grid through CityAdapter and reports the tapped grid
 * position. The layout resource, list and selected city name come from the five-argument
 * constructor and are used only in onCreate, where the content view is set and the close icon and
 * grid are wired. Item clicks call the registered listener directly, so setSelectListener must be
 * called before the user can tap. Selecting a city does not dismiss the dialog.
 */
package com.bribevel.gdcd.home.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.bribevel.base_lib.bean.CityCode;
import com.bribevel.gdcd.R;
import com.bribevel.gdcd.home.adapter.CityAdapter;

import java.util.List;

/**
 * 选择城市的dialog弹窗
 */

public class CityDialog extends Dialog {

    Context context;
    /**
     * Set only by the two- and five-argument constructors; the context-only constructor leaves it
     * 0.
     */
    int layoutRes;// 布局文件
    private GridView gvCity;
    private InputDialogListener mDialogListener;
    private CityAdapter cityAdapter;
    private List<CityCode> list;
    String selectedCity;
    private ImageView tvCancle;


    //只传入上下文的构造方法
    public CityDialog(Context context) {
        super(context);
        this.context = context;
    }

    //自定义布局的构造方法
    public CityDialog(Context context, int resLayout) {
        super(context);
        this.context = context;
        this.layoutRes = resLayout;
    }

    //自定义主题及布局的构造方法
    public CityDialog(Context context, int theme, int resLayout,
                      List<CityCode> list, String selectedCity) {
        super(context, theme);
        this.context = context;
        this.layoutRes = resLayout;
        this.list = list;
        this.selectedCity = selectedCity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 指定布局
        this.setContentView(layoutRes);
        // The layout must contain tv_cancle and gv_city, since both are looked up and used with no
        // check.
        tvCancle = (ImageView) findViewById(R.id.tv_cancle);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //初始化界面控件
        gvCity = (GridView) findViewById(R.id.gv_city);
        // The adapter gets the same list and selected name that were given at construction.
        cityAdapter = new CityAdapter(context, list, selectedCity);
        gvCity.setAdapter(cityAdapter);
        gvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the position is reported; the caller maps it back to the list it passed in.
                mDialogListener.onSelected(position);
            }
        });
    }


    /**
     * 接口中的方法，一定要public
     */
    public interface InputDialogListener {
        void onSelected(int pos);
    }


    /**
     * 设置监听的方法
     */
    public void setSelectListener(InputDialogListener dialogListener) {
        this.mDialogListener = dialogListener;
    }


}
