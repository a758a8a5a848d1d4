/*
 * Shows an invite QR code image and lets the user save it. onCreate sets the layout, and initView
 * binds the image view and adds a right-side save button to the title bar. Clicking it captures
 * the image view as a bitmap, hands that bitmap to ShotShareUtil.saveToLocal and shows a toast
 * saying the picture was saved to the album.
 */
package com.velmera.bodyhealth.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.githang.statusbar.StatusBarCompat;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.customview.TitleHelp;
import com.velmera.bodyhealth.utils.share.ShotShareUtil;

import java.io.ByteArrayOutputStream;

public class YQActivity extends BaseActivity {
    private ImageView imgCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yq);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white));
        imgCode = findViewById(R.id.imgCode);
        TitleHelp titleHelp = new TitleHelp(this);
        titleHelp.setTitle("邀请二维码").back().showRight("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = null;
                // Any Throwable from the capture is caught and only printed, which leaves bitmap
                // null.
                try {
                    bitmap = ShotShareUtil.captureView(imgCode);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // 0x50 is 80 on Bitmap.compress's 0–100 quality scale, and the output goes to an
                // in-memory stream.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0x50, baos);

                // The save receives the bitmap itself, and the toast follows once saveToLocal
                // returns.
                ShotShareUtil.saveToLocal(bitmap, YQActivity.this);
                toast("图片已保存至相册");
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onNoDoubleClick(View v) {

    }
}
