/*
 * Logs a user in by phone number and SMS code. The obtain button validates the number and requests
 * a code. Its response starts a background thread that counts secondsLeft down, posting -9 and -8
 * messages so that mHandler updates the button and re-enables it on the main thread. The login
 * button validates both fields and sends them. On success, tiaozhuan stores the phone, uses the
 * caller's type extra to open the next screen, and closes this one. Pending requests are kept in
 * logincall and smscall so that onDestroy can cancel them.
 */
package com.bribevel.gdcd.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribevel.base_lib.bean.CommonResponse;
import com.bribevel.base_lib.listener.NetListener;
import com.bribevel.base_lib.utils.SpUtil;
import com.bribevel.base_lib.utils.StringUtil;
import com.bribevel.base_lib.utils.ToastTool;
import com.bribevel.gdcd.R;
import com.bribevel.gdcd.home.base.BaseTitleActivity;
import com.bribevel.gdcd.serviceplus.activity.DiscloseActivity;
import com.bribevel.gdcd.serviceplus.activity.ServiceGuideActivity;
import com.squareup.okhttp.Call;

import java.io.IOException;

public class RingUpActivity extends BaseTitleActivity implements View.OnClickListener {

    private EditText etPhoneNumber;
    private EditText etAuthCode;
    private TextView tvLogin;
    private TextView tvLoginCancel;
    private TextView tvObtain;
    /**
     * Destination key from the launching intent; tiaozhuan compares it to fixed strings and does
     * nothing for any other value, leaving this screen open.
     */
    private String type;
    private Gson gson;
    private CommonResponse loginresponse;
    private CommonResponse commonresponse;
    private Call logincall;
    private Call smscall;
    /**
     * Message ids for mHandler; they must stay distinct from each other and from the -8 and -9
     * countdown ids.
     */
    private final int GETSMSCODE = 3;
    private final int LOGIN_RESULT = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ring_up);
        setTitle("用户登录");
        // getExtras() must not be null here, so a caller has to put a "type" extra on the intent;
        // both launch paths in MineActivity do.
        type = getIntent().getExtras().getString("type");
        gson = new Gson();
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        etPhoneNumber = (EditText) findViewById(R.id.et_phone_number);
        etAuthCode = (EditText) findViewById(R.id.et_auth_code);
        tvLogin = (TextView) findViewById(R.id.tv_log_in);
        tvLoginCancel = (TextView) findViewById(R.id.tv_login_cancel);
        tvObtain = (TextView) findViewById(R.id.tv_obtain);
        tvLogin.setOnClickListener(this);
        tvLoginCancel.setOnClickListener(this);
        tvObtain.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_obtain:// 获取验证码
                obtainCode();
                break;
            case R.id.tv_log_in:// 登录
                login();
                break;
            case R.id.tv_login_cancel:
                finish();
                break;
        }
    }

    /**
     * 点击登录的业务逻辑判断
     */
    private void login() {
        // Checks run in order: empty number, empty code, then number format via
        // StringUtil.isPhone, so only the first failing check is reported.
        if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
            ToastTool.showShort(this, "请输入手机号码");
        } else if (TextUtils.isEmpty(etAuthCode.getText().toString())) {
            ToastTool.showShort(this, "请输入验证码");
        } else {
            try {
                if (StringUtil.isPhone(etPhoneNumber.getText().toString())) {
                    login(etPhoneNumber.getText().toString(), etAuthCode.getText().toString());
                } else {
                    ToastTool.showShort(this, "请输入正确的手机号码");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void login(String number, String code) throws IOException {
        logincall = httpManager.login(number, code, new NetListener() {
            @Override
            public void onStart(String str) {

            }

            @Override
            public void onLoading() {

            }

            @Override
            public void onResponse(Object result) {
                // The parsed result is handed to mHandler so it is acted on by the main thread;
                // onFailure does nothing, so a failed request shows no message.
                Log.i("tag",result.toString());
                loginresponse = gson.fromJson(result.toString(), CommonResponse.class);
                mHandler.sendEmptyMessage(LOGIN_RESULT);
            }

            @Override
            public void onFailure(String result) {

            }
        });
    }

    /**
     * 点击获取验证码的业务逻辑判断
     */
    private void obtainCode() {
        // Unlike login, only the number is needed here, checked first for emptiness and then for
        // format.
        if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
            ToastTool.showShort(this, "请输入手机号码");
        } else {
            try {
                if (StringUtil.isPhone(etPhoneNumber.getText().toString())) {
                    getSmSCode();
                } else {
                    ToastTool.showShort(this, "请输入正确的手机号码");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void getSmSCode() throws IOException {
        smscall = httpManager.getSmsCode(etPhoneNumber.getText().toString(), new NetListener() {
            @Override
            public void onStart(String str) {

            }

            @Override
            public void onLoading() {

            }

            @Override
            public void onResponse(Object result) {
                // The countdown starts on any parsed response, whatever its return code, while a
                // failed request starts no countdown and shows nothing.
                commonresponse = gson.fromJson(result.toString(), CommonResponse.class);
                // Countdown thread. It posts -9 once per second while secondsLeft > 0,
                // decrementing secondsLeft each time, then posts -8 to reset. With secondsLeft = 60
                // that is 60 ticks, about a minute.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (secondsLeft > 0) {
                            mHandler.sendEmptyMessage(-9);
                            if (secondsLeft <= 0) {
                                break;
                            }
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            secondsLeft--;
                        }
                        //重新给Button设置文字
                        mHandler.sendEmptyMessage(-8);
                    }
                }).start();
                // Posted after the thread starts, so the send-result toast and the first countdown
                // tick can be handled in either order.
                mHandler.sendEmptyMessage(GETSMSCODE);
            }

            @Override
            public void onFailure(String result) {

            }
        });
    }

    /**
     * Shared between the countdown thread, which decrements it, and mHandler, which displays it
     * and resets it to 60 on -8, ready for the next request.
     */
    private int secondsLeft = 60;
    public Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case -8:
                    secondsLeft = 60;
                    tvObtain.setText("获取验证码");
                    // The button becomes clickable again only when the countdown ends.
                    tvObtain.setClickable(true);
                    break;
                case -9:
                    // No second countdown while one runs, whether or not the code was sent
                    tvObtain.setClickable(false);
                    // The label reads secondsLeft when the message is handled, not when it was
                    // posted.
                    tvObtain.setText(secondsLeft + "秒后重试");
                    break;
                case GETSMSCODE:
                    if (commonresponse != null) {
                        // Return code 1 means the code was sent; any other code, or a null
                        // response, gives "发送失败".
                        if ((commonresponse.getReturnCode() == 1)) {
                            ToastTool.showShort(RingUpActivity.this, "发送成功");
                            tvObtain.setClickable(false);
                        } else {
                            ToastTool.showShort(RingUpActivity.this, "发送失败");
                        }
                    } else {
                        ToastTool.showShort(RingUpActivity.this, "发送失败");
                    }
                    break;
                case LOGIN_RESULT:// 登录结果
                    if (loginresponse != null) {
                        // Return code 1 completes login and 300 means a wrong code; any other code
                        // is passed straight to ToastTool.
                        if ((loginresponse.getReturnCode() == 1)) {
                            tiaozhuan();
                        } else if(loginresponse.getReturnCode() == 300){
                            ToastTool.showShort(RingUpActivity.this, "验证码错误");
                        }else{
                            ToastTool.showShort(RingUpActivity.this, loginresponse.getReturnCode());
                        }
                    } else {
                        ToastTool.showShort(RingUpActivity.this, "登录失败");
                    }
                    break;
            }
        }
    };

    private void tiaozhuan() {
        // Stores the number before any navigation. The "mine" type just closes this screen and
        // returns to the caller. The other types open their screen first and then finish, so Back
        // does not lead to the login form again.
        SpUtil.setphone(this, etPhoneNumber.getText().toString());
        if (type.equals("mine")) {
            finish();
        } else if (type.equals("service_suggest")) {
            startActivity(new Intent(getActivity(), SuggestionActivity.class));
            finish();
        } else if (type.equals("service_guide")) {
            startActivity(new Intent(getActivity(), ServiceGuideActivity.class));
            finish();
        } else if (type.equals("service_disclose")) {
            Intent intent = new Intent(getActivity(), DiscloseActivity.class);
            startActivity(intent);
            finish();
        } else if (type.equals("mine_disclose")) {
            Intent intent = new Intent(getActivity(), MineDiscloseActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a request still pending when the screen closes; the isCanceled check avoids
        // cancelling one twice.
        if (logincall != null && !logincall.isCanceled()) {
            logincall.cancel();
        }
        if (smscall != null && !smscall.isCanceled()) {
            smscall.cancel();
        }
    }
}
