/*
 * Shows the installed version name, asks the server for the latest release, and lets the user
 * download and install it when it is newer. The version response is parsed into versionbean, and
 * message 2 on mHandler then updates the "new version" label. The update button starts an xUtils
 * download into external storage. Each progress callback stores its values in tot, cur,
 * isuploading and jindu, then posts showdialog so the handler can create or refresh an
 * UpdateDialog. On success the dialog is closed, and the APK is only offered for install if its
 * package name and signatures match the running app.
 */
package com.bribevel.gdcd.mine.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.bribevel.base_lib.bean.VersionBean;
import com.bribevel.base_lib.listener.NetListener;
import com.bribevel.base_lib.utils.NetUtil;
import com.bribevel.base_lib.utils.ToastTool;
import com.bribevel.gdcd.R;
import com.bribevel.gdcd.home.base.BaseTitleActivity;
import com.bribevel.gdcd.home.view.UpdateDialog;
import com.squareup.okhttp.Call;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/**
 * 版本更新
 */
public class VersionUpdatingActivity extends BaseTitleActivity {
    private TextView tvlocal, tvnew;
    private TextView btnupdate;
    private UpdateDialog dialog;
    /**
     * Set only by the version response and null until it arrives. The button handler and setnew
     * both do nothing while it is null or its data list is empty, and both read only the first
     * data entry.
     */
    private VersionBean versionbean;
    private String version;
    private HttpUtils httputils;
    /**
     * tot, cur and isuploading keep the latest download progress callback so showProgressDialog
     * can tell the first callback from later ones.
     */
    private long tot = 0, cur = 0;
    private boolean isuploading = true;
    /**
     * Download percent, 0 to 100. It is computed in onLoading and read by the handler when it
     * draws the dialog.
     */
    private int jindu;

    /**
     * Message codes for mHandler. The version response posts the literal 2 instead of a named
     * code, so 2 must stay distinct from these values.
     */
    private static final int Uploading = 1;
    private static final int showdialog = 3;
    private static final int close = 4;

    private Call versioncall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_updating);
        setTitle("版本更新");
        // Read before initview, which prints it in the local version label.
        version = getVersion();
        httputils = new HttpUtils();
        initview();
        try {
            // Started after initview because the response handler writes into tvnew.
            getnew();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getnew() throws IOException {
        versioncall = httpManager.getVersion("1", new NetListener() {
            @Override
            public void onStart(String s) {

            }

            @Override
            public void onLoading() {

            }

            @Override
            public void onResponse(Object response) {
                Log.i("tag", response.toString());
                // The label is not changed here. Message 2 makes mHandler call setnew, which
                // updates the views.
                versionbean = gson.fromJson(response.toString(), VersionBean.class);
                mHandler.sendEmptyMessage(2);
            }

            @Override
            public void onFailure(String e) {

            }
        });
    }

    private void initview() {
        tvlocal = (TextView) findViewById(R.id.tv_local_version);
        tvlocal.setText("当前版本 v" + version);
        tvnew = (TextView) findViewById(R.id.tv_new_version);
        btnupdate = (TextView) findViewById(R.id.btn_update);
        // This only sets the offline label. The version request from onCreate is still sent, and
        // if it succeeds, setnew replaces this text.
        if (!NetUtil.isConnected(this)) {
            tvnew.setText("网络未连接");
        }

        btnupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                     /*  进行网络判断  */
                if (!NetUtil.isConnected(VersionUpdatingActivity.this)) {
                    ToastTool.showLong(VersionUpdatingActivity.this, "请检查网络");
                } else {
                    if (versionbean != null && versionbean.getData() != null && !versionbean.getData().isEmpty()) {
                        if (!versionbean.getData().get(0).getUrl().isEmpty()) {
                             /* 判定版本  */
                            if (Integer.parseInt(versionbean.getData().get(0).getVersionCode()) > getVersionCode()) {
                                download();
                            }
                        } else {
                            ToastTool.showLong(VersionUpdatingActivity.this, "下载地址为空");
                        }
                    }
                }
            }
        });
    }

    private void download() {
        // The path is fixed. A file left by an earlier download is deleted first, so the new APK
        // is written from scratch.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/gdcd.apk";
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        httputils.download(versionbean.getData().get(0).getUrl(), filePath, true, true, new RequestCallBack<File>() {
            @Override
            public void onStart() {
                Toast.makeText(VersionUpdatingActivity.this, "开始下载", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onSuccess(ResponseInfo<File> info) {
                Toast.makeText(VersionUpdatingActivity.this, "下载完成", Toast.LENGTH_SHORT).show();
                // The dialog is closed before anzhuang checks and installs the file.
                mHandler.sendEmptyMessage(close);
                File result = info.result;
                anzhuang(result);
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                Log.i("tag", total + "--" + current + "--" + isUploading);
                // Kept in fields because the handler, not this callback, decides whether to create
                // the dialog or update it.
                tot = total;
                cur = current;
                isuploading = isUploading;
                // Example: total 2,000,000 and current 500,000 give jindu 25; an unknown total
                // (-1 or 0) gives 0.
                jindu = total > 0 ? (int) (current * 100 / total) : 0;
                mHandler.sendEmptyMessage(showdialog);
            }

            @Override
            public void onFailure(HttpException exception, String message) {
                ToastTool.show(VersionUpdatingActivity.this, "下载失败", Toast.LENGTH_SHORT);
                Log.i("tag", exception.getMessage() + "--" + message);
                mHandler.sendEmptyMessage(close);
            }
        });
    }

    private void anzhuang(File result) {
        // A missing file, or one that fails the signature check, is deleted so it cannot be
        // installed later. No install screen opens.
        if (result == null || !isSignedLikeThisApp(result)) {
            Toast.makeText(this, "安装包校验失败", Toast.LENGTH_SHORT).show();
            if (result != null && result.exists()) {
                result.delete();
            }
            return;
        }
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            // The file Uri with the APK MIME type opens the system package installer. Any
            // exception from starting it is shown as a toast instead.
            intent.setDataAndType(Uri.fromFile(result), "application/vnd.android.package-archive");
            startActivity(intent);
        } catch (Exception ex) {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only if the archive parses, carries at least one signature, has this app's
     * package name, and has exactly the same signature array as the installed app. Any exception
     * counts as a failed check.
     */
    private boolean isSignedLikeThisApp(File apk) {
        try {
            PackageManager manager = getPackageManager();
            PackageInfo archive = manager.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = manager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares element by element in order, so both lists must have the same
            // length and order.
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the versionName shown in the local label. If the lookup throws, a fixed fallback
     * text is returned instead.
     */
    public String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "找不到";
        }
    }

    //用于判断是否需要更新的  本地和服务器相比较
    public int getVersionCode() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            // With this fallback of 1, any server version code of 2 or more counts as newer when
            // the real code cannot be read.
            return 1;
        }
    }

    /**
     * Every view change from the network and download callbacks passes through here, so each step
     * runs on the handler's thread.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case showdialog:
                    showProgressDialog();
                    break;
                case close:
                    closeProgressDialog();
                    break;
                case Uploading:
                    updateBar();
                    break;
                case 2:
                    setnew();
                    break;
            }
        }
    };

    private void closeProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void updateBar() {
        if (dialog != null) {
            dialog.setCurrent(jindu);
        }
    }

    private void showProgressDialog() {
        // Only the first callback (nothing received yet, a known total, not an upload) creates the
        // dialog. Later callbacks only refresh a dialog that is showing. If no callback ever
        // matches this first state, no dialog appears.
        if (cur == 0 && tot > 0 && !isuploading) {
            dialog = new UpdateDialog(VersionUpdatingActivity.this, R.style.city_dialog_style, R.layout.update_dialog, "");
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
        } else if (dialog != null && dialog.isShowing()) {
            dialog.setCurrent(jindu);
            dialog.setPercent(jindu);
        }
    }

    private void setnew() {
        if (versionbean != null && versionbean.getData() != null && !versionbean.getData().isEmpty()) {
            // Example: server "12" against installed 11 shows the server's versionName. Equal or
            // lower codes show the "no new version" text.
            if (Integer.parseInt(versionbean.getData().get(0).getVersionCode()) > getVersionCode()) {
                tvnew.setText("发现新版本 v" + versionbean.getData().get(0).getVersionName());
            } else {
                tvnew.setText("未发现新版本");
            }
        }
    }
}
