/*
 * Dialog that lists HttpCityCode.DataEntity items in a grid through HttpCityAdapter and passes the
 * tapped position to a listener. The entries, the current city name and the layout come from the
 * five-argument constructor. They are read only in onCreate, which sets the content view and wires
 * the close icon and the grid. Because item clicks call the listener with no check,
 * setSelectListener must be called first. Picking an item leaves the dialog open, so the listener
 * decides whether to dismiss it.
 */
package com.bribevel.gdcd.home.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.bribevel.base_lib.bean.HttpCityCode;
import com.bribevel.gdcd.R;
import com.bribevel.gdcd.home.adapter.HttpCityAdapter;

import java.util.List;

/**
 * 选择城市的dialog弹窗
 *
 */

public class HttpCityDialog extends Dialog {

    Context context;
    /**
     * Only the two- and five-argument constructors set this; otherwise it is 0, and the list and
     * selected name stay null unless the five-argument form is used.
     */
    int layoutRes;// 布局文件
    private GridView gvCity;
    private InputDialogListener mDialogListener;
    private HttpCityAdapter cityAdapter;
    private List<HttpCityCode.DataEntity> list;
    String selectedCity;
    private ImageView tvCancle;


    //只传入上下文的构造方法
    public HttpCityDialog(Context context) {
        super(context);
        this.context = context;
    }

    //自定义布局的构造方法
    public HttpCityDialog(Context context, int resLayout) {
        super(context);
        this.context = context;
        this.layoutRes = resLayout;
    }

    //自定义主题及布局的构造方法
    public HttpCityDialog(Context context, int theme, int resLayout,
                          List<HttpCityCode.DataEntity> list, String selectedCity) {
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
        // tv_cancle and gv_city must exist in the layout, because both are used right after
        // lookup.
        tvCancle = (ImageView) findViewById(R.id.tv_cancle);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //初始化界面控件
        gvCity = (GridView) findViewById(R.id.gv_city);
        // The adapter is created only here, once per onCreate, from the constructor's list and
        // selected name.
        cityAdapter = new HttpCityAdapter(context, list, selectedCity);
        gvCity.setAdapter(cityAdapter);
        gvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list handed to the adapter, so the caller resolves
                // it against that list.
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
