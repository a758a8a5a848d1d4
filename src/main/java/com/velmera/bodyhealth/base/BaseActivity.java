/*
 * Base for the app's plain screens. It wraps each screen's layout in a shared frame and registers
 * the activity with ActivityMgrUtils between onCreate and onDestroy. It throttles clicks and
 * offers a toast, a reusable loading dialog and helpers to download and shrink bitmaps. Since
 * initView and initData run inside setContentView, a subclass must set up anything they need
 * before calling it. Each activity keeps its own click timestamp and dialog.
 */
package com.velmera.bodyhealth.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velmera.bodyhealth.customview.MyProgressDialog;
import com.velmera.bodyhealth.databinding.ActivityBaseLayoutBinding;
import com.velmera.bodyhealth.network.OkHttpUtils;
import com.velmera.bodyhealth.utils.ActivityMgrUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * setContentView puts the screen's layout under the shared title bar (see TitleHelp), then runs
 * initView and initData. Clicks on views that use this activity as their listener reach
 * onNoDoubleClick at most once a second.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Minimum gap, in milliseconds of elapsedRealtime, between two clicks that both reach
     * onNoDoubleClick.
     */
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * One client shared by all image downloads of all activities, so its connections and threads
     * are reused.
     */
    private static final OkHttpClient imageClient = new OkHttpClient();

    protected Context mContext;
    /**
     * Starts one gap in the past so the first click always passes: now minus -1000 is at least
     * 1000 for any now of 0 or more.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;
    private MyProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for subclasses that need a Context.
        mContext = this;
        ActivityMgrUtils.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity goes away, since a dialog still showing on a destroyed
        // activity leaks its window.
        dismissBaseLoadingDialog();
        ActivityMgrUtils.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        ActivityBaseLayoutBinding base = ActivityBaseLayoutBinding.inflate(getLayoutInflater());
        // Attached into the frame's content container; the whole frame then becomes the activity's
        // view, so findViewById finds both the frame's views and the screen's own.
        getLayoutInflater().inflate(layoutResID, base.layoutBaseContent, true);
        super.setContentView(base.getRoot());
        // Runs only after the view is set, so initView can look up views; initData then works on
        // the built views.
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    public abstract void onNoDoubleClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime does not jump when the wall clock is changed. For example, with clicks
        // at 5000 and 5600 ms the second is dropped and lastClickTime stays 5000, and a click at
        // 6000 runs again.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showBaseLoadingDialog(int resId) {
        // Created once and reused; later calls only change its message.
        if (loadingDialog == null) {
            loadingDialog = new MyProgressDialog(this);
        }
        loadingDialog.setMessage(resId);
        loadingDialog.show();
    }

    public void dismissBaseLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Downloads the image on a background thread and sends it to handler as a Message whose obj
     * is the Bitmap; nothing is sent when the download fails.
     */
    public void returnBitMap(String url, Handler handler) {
        // The request is built on the calling thread before the download starts, so a url OkHttp
        // rejects throws there.
        Request request = new Request.Builder().url(OkHttpUtils.resolve(url)).build();
        new Thread(() -> {
            // execute blocks, which is why this runs on its own thread; both the response and its
            // stream are closed when the block ends, success or not.
            try (Response response = imageClient.newCall(request).execute(); InputStream in = response.body().byteStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream gives null for data that is not an image, and then no message is
                // sent, so the handler gets nothing at all.
                if (bitmap != null) {
                    // The message is handled on the handler's own thread, which is where views can
                    // be updated from the bitmap.
                    Message msg = handler.obtainMessage();
                    msg.obj = bitmap;
                    handler.sendMessage(msg);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * A JPEG copy of the image, its quality lowered in steps until it is at most 100 KB.
     */
    public Bitmap ImageCompress(Bitmap image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps 100, 90, ... down to 10 at the lowest. For example, 300 KB at 100, 150 KB
        // at 90 and 90 KB at 80 stops at 80. If even quality 10 is over 100 KB, that larger result
        // is kept.
        while (out.size() > 100 * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The pixel size is unchanged, since only JPEG loss is applied; the result is a new bitmap
        // decoded from the compressed bytes.
        return BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
    }
}
