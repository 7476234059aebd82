/*
 * Collects a name, a phone number and up to 300 characters of advice, then submits them. initview
 * caps the content length and keeps tv_count showing how many characters remain. The submit button
 * runs submit, which validates the fields and calls httpsubmit. The response is parsed into coms
 * and handed to mHandler, which shows success and closes the screen only when the return message
 * equals "操作成功".
 */
package com.bribevel.gdcd.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribevel.base_lib.bean.CommonResponse;
import com.bribevel.base_lib.listener.NetListener;
import com.bribevel.base_lib.utils.StringUtil;
import com.bribevel.base_lib.utils.ToastTool;
import com.bribevel.gdcd.R;
import com.bribevel.gdcd.home.base.BaseTitleActivity;

import java.io.IOException;

public class SuggestionActivity extends BaseTitleActivity {
    private CommonResponse coms;
    private Gson gson;
    /**
     * Declared as TextView but bound to EditText views, which is enough because only getText is
     * called on them.
     */
    private TextView edtName;
    private TextView edtPhone;
    private TextView edtContent;
    private Button btnSubmit;
    private TextView tvcount;
    private final int SUBMIT_RESULT = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        setTitle("咨询建议");
        gson = new Gson();
        initview();
    }

    private void initview() {
        edtName = (EditText) findViewById(R.id.edt_name);
        edtPhone = (EditText) findViewById(R.id.edt_phone);
        edtContent = (EditText) findViewById(R.id.edt_content);
        tvcount = (TextView) findViewById(R.id.tv_count);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        //设置edtContent可输入的最多数
        edtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});//最多输入300个字
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts down from 300: with 120 characters typed the label shows "180", and since
                // the length filter caps input at 300 it never goes below 0.
                if (TextUtils.isEmpty(s)) {
                    tvcount.setText("300");
                } else {
                    tvcount.setText("" + (300 - s.length()));
                }
            }
        });
    }

    /**
     * 1.判断姓名输入不为空
     * 2.判断电话输入不为空
     * 3.判断内容输入不为空
     * 4.判断手机号码格式
     */
    private void submit() {
        // Checks run in order name, phone, content, then phone format, and only the first failing
        // one is reported; format comes last, so an empty number gets its own message.
        if (TextUtils.isEmpty(edtName.getText().toString())) {
            ToastTool.showShort(this, "请输入姓名");
        } else if (TextUtils.isEmpty(edtPhone.getText().toString())) {
            ToastTool.showShort(this, "请输入电话号码");
        } else if (TextUtils.isEmpty(edtContent.getText().toString())) {
            ToastTool.showShort(this, "请输入内容");
        } else if (!StringUtil.isPhone(edtPhone.getText().toString())) {
            ToastTool.showShort(this, "请输入正确的手机号码");
        } else {
            try {
                httpsubmit(edtName.getText().toString(), edtPhone.getText().toString(), edtContent.getText()
                        .toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 提交意见
     *
     * @param name
     * @param phone
     * @param content
     */
    private void httpsubmit(String name, String phone, String content) throws IOException {
        httpManager.addSuggest(name, phone, content, new NetListener() {
            @Override
            public void onStart(String str) {

            }

            @Override
            public void onLoading() {

            }

            @Override
            public void onResponse(Object result) {
                // onFailure does nothing, so a failed request leaves the form open with no
                // message.
                coms = gson.fromJson(result.toString(), CommonResponse.class);
                mHandler.sendEmptyMessage(SUBMIT_RESULT);
            }

            @Override
            public void onFailure(String result) {

            }
        });
    }

    /**
     * Bound to the main thread's looper at construction, so the toast and finish run there,
     * whichever thread delivers the response.
     */
    public Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUBMIT_RESULT:
                    // Success is judged by the return message text, not a return code; any other
                    // message, or a null coms, leaves the form open and shows nothing.
                    if (coms != null && "操作成功".equals(coms.getReturnMsg())) {
                        ToastTool.showLong(SuggestionActivity.this, "提交成功");
                        finish();
                    }
                    break;
            }
        }
    };
}
