/*
 * Hosts the "我" screen: four rows and a login button, all wired to onClick in initview. Each time
 * the screen returns to the front, onResume reads the stored phone and sets the button label from
 * it. onClick later reads that label back to choose between logging in and logging out. Each row
 * first records a Config value with BehaveUtil. The suggestion and my-reports rows then go through
 * startLogin, which opens the target directly when logged in; otherwise it shows a login dialog
 * whose confirm opens RingUpActivity with a type string naming where to go after login. The about
 * and update rows open their screens directly.
 */
package com.bribevel.gdcd.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.bribevel.base_lib.common.Config;
import com.bribevel.base_lib.listener.OnSureListener;
import com.bribevel.base_lib.utils.BehaveUtil;
import com.bribevel.base_lib.utils.SpUtil;
import com.bribevel.base_lib.utils.ToastTool;
import com.bribevel.gdcd.R;
import com.bribevel.gdcd.home.base.BaseTitleActivity;
import com.bribevel.gdcd.home.view.CustomMadeDialog;

public class MineActivity extends BaseTitleActivity implements View.OnClickListener {

    private RelativeLayout rlSuggestion;
    private RelativeLayout rlMyBaoliao;
    private RelativeLayout rlAboutUs;
    private RelativeLayout rlVersionUpdate;
    private Button btnLogin;
    private String phone; // 手机号码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        setTitle("我");
        initview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only once, so returning here after logging in shows "退出登录"
        // without recreating the screen; null and "" both count as logged out.
        phone = SpUtil.getphone(this);
        if (phone != null && !"".equals(phone)) {
            btnLogin.setText("退出登录");
        } else {
            btnLogin.setText("登 录");
        }
    }

    /**
     * 初始化控件
     */
    private void initview() {
        rlSuggestion = (RelativeLayout) findViewById(R.id.rl_suggestion);
        rlMyBaoliao = (RelativeLayout) findViewById(R.id.rl_my_baoliao);
        rlAboutUs = (RelativeLayout) findViewById(R.id.rl_about_us);
        rlVersionUpdate = (RelativeLayout) findViewById(R.id.rl_version_update);
        btnLogin = (Button) findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(this);
        rlAboutUs.setOnClickListener(this);
        rlVersionUpdate.setOnClickListener(this);
        rlMyBaoliao.setOnClickListener(this);
        rlSuggestion.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_suggestion:
                BehaveUtil.setProp(this, Config.suggestion);
                startLogin(SuggestionActivity.class,"service_suggest");
                break;
            case R.id.rl_my_baoliao:
                BehaveUtil.setProp(this, Config.disclose);
                startLogin(MineDiscloseActivity.class,"mine_disclose");
                break;
            case R.id.rl_about_us:
                BehaveUtil.setProp(this, Config.aboutus);
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.rl_version_update:
                BehaveUtil.setProp(this, Config.update);
                startActivity(new Intent(this, VersionUpdatingActivity.class));
                break;
            case R.id.btn_login:// 点击登录或退出登录
                // The label set in onResume doubles as the login state, so this comparison must
                // match that text exactly, including the space in "登 录". This path passes
                // "mine_disclose", so after a successful login RingUpActivity opens
                // MineDiscloseActivity.
                if (btnLogin.getText().toString().equals("登 录")) {
                    Intent intent = new Intent(this, RingUpActivity.class);
                    intent.putExtra("type", "mine_disclose");
                    startActivity(intent);
                } else {
                    // Logging out clears the stored phone, and the label is changed by hand
                    // because onResume will not run again while this screen stays in front.
                    SpUtil.write(this, "phone", "");
                    btnLogin.setText("登 录");
                    ToastTool.showLong(this, "已退出登录");
                }
                break;
        }

    }

    /**
     * 跳转页面前，先进行登录的判断，是否已经登录
     *
     * @param clazz
     */
    private void startLogin(Class<?> clazz, final String type) {
        // The type argument is handed to RingUpActivity, which matches it against fixed strings to
        // pick the screen to open after login: "service_suggest" leads to SuggestionActivity and
        // "mine_disclose" leads to MineDiscloseActivity. Cancelling the dialog leaves the user on
        // this screen.
        if (SpUtil.isLogin(getActivity())) {
            startActivity(new Intent(getActivity(), clazz));
        } else {
            final CustomMadeDialog loginDialog = new CustomMadeDialog(getActivity(),
                    R.style.city_dialog_style, R.layout.dialog_log_in);
            loginDialog.setCancelable(true);
            loginDialog.setCanceledOnTouchOutside(true);
            loginDialog.show();
            loginDialog.SetOnSureListener(new OnSureListener() {
                @Override
                public void onSure() {
                    Intent intent = new Intent(getActivity(), RingUpActivity.class);
                    intent.putExtra("type", type);
                    startActivity(intent);
                    loginDialog.dismiss();
                }
            });
        }
    }
}
