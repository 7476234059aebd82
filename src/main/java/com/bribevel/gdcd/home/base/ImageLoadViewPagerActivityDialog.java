/*
 * Full-width image viewer that pages through pictures passed in the launching Intent and lets the
 * user close it. init turns the Intent's Accessory list into display URIs before the pager adapter
 * is built over that same list, and the requested start page is applied afterwards. Each page is a
 * zoomable view whose image is loaded by the shared ImageLoader singleton, which the adapter
 * configures on construction. downImage saves the currently shown picture to external storage
 * under a name derived from its URL.
 */
package com.bribevel.gdcd.home.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.bribevel.base_lib.bean.Accessory;
import com.bribevel.base_lib.utils.Md5Util;
import com.bribevel.gdcd.R;
import com.bribevel.gdcd.home.view.HackyViewPager;
import com.bribevel.gdcd.home.view.PhotoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片滑动类
 *
 */
public class ImageLoadViewPagerActivityDialog extends Activity {
    private SamplePagerAdapter adapter;
    private ViewPager mViewPager;
    private TextView close;
    HttpUtils http;
    HttpHandler handler;
    ArrayList<Accessory> image;
    String imageUrl;
    private int page = 0;
    Bitmap bitmap;
    /**
     * Prefix prepended to stored URLs that do not contain "http", turning a relative path into a
     * full address.
     */
    public static String host_image = "http://192.168.1.123:8080/roadnet";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the adapter is created, because the adapter keeps a reference to list
        // and shows whatever it holds.
        init();
        setContentView(R.layout.activity_view_pager_dialog);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Only the width is changed, stretching the window to the full screen width.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        mViewPager = (HackyViewPager) findViewById(R.id.view_pager);
        adapter = new SamplePagerAdapter(this, list);
        mViewPager.setAdapter(adapter);
        // page comes from the Intent's "page" extra and is used as an index into list, not into
        // the Intent's Accessory list.
        mViewPager.setCurrentItem(page);
        close = (TextView) findViewById(R.id.close);
        // Raises the close button above the pager so it stays visible and clickable over the
        // images.
        close.bringToFront();

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * list holds one URI per displayable Accessory; listSD holds, at the same index, true for a
     * local file and false for a network image.
     */
    List<String> list = new ArrayList<>();
    List<Boolean> listSD = new ArrayList<>();

    private void init() {
        http = new HttpUtils();
        Intent intent = getIntent();
        // With no "image" extra, list stays empty and the pager shows no pages.
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("image")) {
            image = intent.getParcelableArrayListExtra("image");
            int size = image.size();
            for (int i = 0; i < size; i++) {
                Accessory access = image.get(i);
                if (access != null) {
                    if (access.getoType() == Accessory.OperationType.INVARIANT) {
                        // Example: a stored URL "/upload/a.jpg" becomes host_image +
                        // "/upload/a.jpg", while one already containing "http" is used unchanged.
                        if (!access.getUrl().contains("http")) {
                            list.add(host_image + access.getUrl());
                        } else {
                            list.add(access.getUrl());
                        }
                        Log.e("url", access.getUrl());
                        listSD.add(false);
                    } else if (access.getoType() == Accessory.OperationType.ADD || access.getoType() == Accessory.OperationType.MODIFY) {
                        // Added or modified attachments are local paths, so they get a file URI
                        // prefix; entries of other operation types and null entries are skipped,
                        // so list can be shorter than image.
                        list.add("file:///" + access.getUrl());
                        listSD.add(true);
                    }
                }
            }
            page = intent.getIntExtra("page", 0);
        }
    }

    static class SamplePagerAdapter extends PagerAdapter {
        private LayoutInflater inflater;
        Context context;

        public SamplePagerAdapter(Context context, List<String> paths) {
            inflater = LayoutInflater.from(context);
            this.context = context;
            this.paths = paths;
            init();
        }

        List<String> paths = new ArrayList<>();

        DisplayImageOptions options;

        private void init() {
            // Images are cached in memory and on disk, EXIF orientation is respected, and RGB_565
            // uses two bytes per pixel instead of the four of ARGB_8888.
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)

                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .resetViewBeforeLoading(true)
                    .displayer(new RoundedBitmapDisplayer(4))
                    .displayer(new FadeInBitmapDisplayer(350, true, true, false))
                    .build();
            ImageLoaderConfiguration config = new ImageLoaderConfiguration
                    .Builder(context).threadPriority(Thread.NORM_PRIORITY)
                    .defaultDisplayImageOptions(options).denyCacheImageMultipleSizesInMemory()
                    .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                    .tasksProcessingOrder(QueueProcessingType.LIFO)
                    .writeDebugLogs().build();
            // The configuration goes into the process-wide ImageLoader singleton, so it also
            // applies to every other user of ImageLoader; LIFO order loads the most recently
            // requested image first.
            ImageLoader.getInstance().init(config);
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View imageLayout = inflater.inflate(R.layout.activity_simple, null);
            PhotoView imageView = (PhotoView) imageLayout
                    .findViewById(R.id.iv_photo);
            // Re-runs configuration if the singleton was not initialised, since displayImage needs
            // an initialised loader.
            if (!ImageLoader.getInstance().isInited()) {
                init();
            }
            ImageLoader.getInstance().displayImage(paths.get(position), imageView);
            // The returned view is the page key: isViewFromObject matches it by identity and
            // destroyItem removes that same view.
            container.addView(imageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return imageView;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public interface Share {
            void setShare(String bitmapUrl, boolean sdCard);
        }
    }

    public void downImageOnclick() {
    }

    public void downImage() {
        int current = mViewPager.getCurrentItem();
        // The pager pages through list, which skips some entries of image and holds full URLs.
        imageUrl = list.get(current);
        try {
            // Without mounted external storage nothing is downloaded and the method returns
            // silently.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                return;
            // Naming the file by the MD5 of its URL gives the same picture the same path on each
            // save, in the form saveImage/<md5>.jpg under the storage root.
            String fileName = Md5Util.md5(imageUrl);
            String path = Environment.getExternalStorageDirectory().getPath()
                    + "/saveImage/" + fileName + ".jpg";
            final File file = new File(path);
            // The request handle is kept in handler; the callback only logs progress, success and
            // failure.
            handler = http.download(imageUrl, path, true, false,
                    new RequestCallBack<File>() {

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onLoading(long total, long current,
                                              boolean isUploading) {
                            Log.e("onLoading", "onLoading");
                        }

                        @Override
                        public void onSuccess(
                                ResponseInfo<File> responseInfo) {
                            Log.e("haode", "downloaded:" + responseInfo.result.getPath());
                        }

                        @Override
                        public void onFailure(HttpException error,
                                              String msg) {
                            Log.e("onFailure", msg);
                            if (file.exists()) {
                            }
                        }
                    });

        } catch (Exception e) {

            // Any exception while building the path or starting the download is printed and
            // swallowed.
            e.printStackTrace();
        }
    }

    private boolean ExistSDCard() {
        return Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
    }

    private long getSDFreeSize() {
        // 取得SD卡文件路径
        File path = Environment.getExternalStorageDirectory();
        // Example: 1000 free blocks of 4096 bytes is 4,096,000 bytes; dividing by 1024 gives 4000,
        // and again gives 3 after integer division, so partial megabytes are dropped.
        StatFs sf = new StatFs(path.getPath());
        // 获取单个数据块的大小(Byte)
        long blockSize = sf.getBlockSize();
        // 空闲的数据块的数量
        long freeBlocks = sf.getAvailableBlocks();
        // 返回SD卡空闲大小
        return (freeBlocks * blockSize) / 1024 / 1024; // 单位MB
    }
}
