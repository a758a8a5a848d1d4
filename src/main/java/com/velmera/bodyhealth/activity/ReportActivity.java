/*
 * Shows a two-tab test report, with a physiological fragment and a psychological fragment in a
 * pager, and lets the user share a picture of it. The right title icon builds that picture
 * according to fragmentIndex, which onPageSelected keeps in step with the visible tab. The first
 * tab is shared as a plain screen snapshot. The second is shared as several captured views joined
 * together, plus a QR bitmap stored in preferences under imgString. goShare then shows a popup at
 * the top whose button fetches a QR image, joins it onto the picture and opens a share dialog.
 */
package com.velmera.bodyhealth.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.githang.statusbar.StatusBarCompat;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.adapter.ViewPagerAdapter;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.core.SPManager;
import com.velmera.bodyhealth.customview.CustomViewPager;
import com.velmera.bodyhealth.customview.NavitationLayout;
import com.velmera.bodyhealth.customview.TitleHelp;
import com.velmera.bodyhealth.fragment.PHYFragment;
import com.velmera.bodyhealth.fragment.PSYFragment;
import com.velmera.bodyhealth.utils.share.ShareDialog;
import com.velmera.bodyhealth.utils.share.ShotShareUtil;
import com.velmera.bodyhealth.utils.share.UMShareListenerImpl;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 沃德健康监测测试结果报告
 */
public class ReportActivity extends BaseActivity{

    /**
     * Tab labels, in the same order as the fragments added below: index 0 is the physiological
     * report and index 1 the psychological report.
     */
    private String[] titles = {"生理报告", "心理报告"};
    private NavitationLayout bar;
    private CustomViewPager viewPager;
    private List<Fragment> fragments;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Starts at 0 to match the pager's first page. It changes only in onPageSelected.
     */
    private int fragmentIndex = 0;
    private TextView tv;
    private View layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        new TitleHelp(this).back().setTitle("沃德健康监测测试报告").showIvRight(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For tab 0, a single snapshot of the window including the status bar is the whole
                // picture.
                if (fragmentIndex == 0) {
                    Bitmap bitmap = ShotShareUtil.snapShotWithStatusBar(ReportActivity.this);
                    goShare(bitmap);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("scrollviewScreen");
                    sendBroadcast(intent);
                    try {
                        Bitmap treeAllBitmap = ShotShareUtil.captureSystemItem(ReportActivity.this);

                        Bitmap layoutBitmap = ShotShareUtil.captureView(layout);

                        Bitmap barBitmap = ShotShareUtil.captureView(bar);

                        Bitmap tvBitmap = ShotShareUtil.captureView(tv);

                        // Pieces are joined in pairs: first the captureSystemItem image with the
                        // title layout, then the tab bar with tv, then those two results together.
                        // Changing this order changes how the final picture is laid out.
                        Bitmap afterTreeAndLayoutBitmap = ShareDialog.add2Bitmap(treeAllBitmap, layoutBitmap);

                        Bitmap afterBarTvBitmap = ShareDialog.add2Bitmap(barBitmap, tvBitmap);

                        Bitmap afterLayoutBarTvBitmap = ShareDialog.add2Bitmap(afterTreeAndLayoutBitmap, afterBarTvBitmap);

                        // 延时等待截图数据写入后再拼接二维码
                        Handler handler = new Handler();
                        // The Handler uses the looper of the thread that creates it, here the
                        // click thread. Because the runnable runs later, the surrounding catch
                        // does not cover exceptions thrown inside it, such as while decoding
                        // imgString.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String imgString = SPManager.getInstance().getString("imgString");
                                // imgString holds Base64 text in preferences. It is decoded to
                                // bytes, then to a Bitmap, which is joined on as the last piece.
                                byte[] decode = Base64.decode(imgString, Base64.DEFAULT);
                                InputStream inputStream = new ByteArrayInputStream(decode);
                                Bitmap afterQrBitmap = BitmapFactory.decodeStream(inputStream);
                                Bitmap finalBitmap =  ShareDialog.add2Bitmap(afterLayoutBarTvBitmap, afterQrBitmap);
                                goShare(finalBitmap);
                            }
                        },1000);

                    } catch (Throwable e) {
                        Log.e("ReportActivity", "获取截屏失败" + e.toString());
                    }
                }
            }
        });

        bar = findViewById(R.id.bar);
        tv = findViewById(R.id.tv);
        layout = findViewById(R.id.title_layout);
        viewPager = findViewById(R.id.viewpager);
        fragments = new ArrayList<>();
        fragments.add(new PHYFragment());
        fragments.add(new PSYFragment());
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setScanScroll(true);
        viewPager.setAdapter(viewPagerAdapter);
        bar.setViewPager(this, titles, viewPager, R.color.text_color_666, R.color.login_se_color, 14, 16, 0, 90, true);
        bar.setBgLine(this, 2, R.color.c_transparent);
        bar.setNavLine(this, 2, R.color.login_se_color, 0);
        bar.setOnNaPageChangeListener(new NavitationLayout.OnNaPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the choice of capture path in step with the tab the user is looking at.
                fragmentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * 分享弹窗
     */
    private void goShare(Bitmap bitmap) {
        // The view is inflated with no parent; the PopupWindow then gives it full width and
        // wrap-content height.
        View top = LayoutInflater.from(mContext).inflate(R.layout.layout_share_top, null);
        TextView fenxView = top.findViewById(R.id.fenx);
        PopupWindow popupWindow = new PopupWindow(top, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.showAtLocation(top, Gravity.TOP, 0, 0);

        fenxView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes first. The QR fetch and the share dialog follow through a
                // handler bound to the main looper, so handleMessage runs on the UI thread and can
                // touch views.
                popupWindow.dismiss();
                    returnBitMap("https://health-app.example/AppH5/img/health-qrCode.jpg", new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            // msg.obj is cast directly, so the message must carry a Bitmap.
                            Bitmap qrBitmap =  (Bitmap)msg.obj;

                            // temBitmap is the report picture joined with the QR image. The
                            // ImageCompress result feeds only the ShareAction path. The WEIXIN and
                            // WEIXIN_CIRCLE platforms get the uncompressed temBitmap through
                            // ShotShareUtil.
                            final Bitmap temBitmap = ShareDialog.add2Bitmap3(bitmap, qrBitmap);
                            Bitmap imagebitmap = ImageCompress(temBitmap);
                            UMImage umImage = new UMImage(ReportActivity.this, imagebitmap);
                            umImage.setThumb(new UMImage(ReportActivity.this, imagebitmap));
                            // The same compressed bitmap serves as both the image and its
                            // thumbnail, with the QUALITY compression style.
                            umImage.compressStyle = UMImage.CompressStyle.QUALITY;
                            ShareDialog.init().setListener(new ShareDialog.ShareOnTouchListener() {
                                @Override
                                public void onTonchShare(SHARE_MEDIA plat, int platform) {
                                    if (plat == SHARE_MEDIA.WEIXIN || plat == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                        ShotShareUtil.sharePicture(temBitmap, platform, ReportActivity.this);
                                    } else {
                                        new ShareAction(ReportActivity.this).setPlatform(plat).withMedia(umImage).setCallback(new UMShareListenerImpl()).share();
                                    }

                                }
                            }).show(ReportActivity.this.getFragmentManager());
                        }
                    });


            }
        });

    }

    @Override
    public void onNoDoubleClick(View v) {

    }
}
