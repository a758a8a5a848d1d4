/*
 * Helpers that capture screen or view content as bitmaps, stack bitmaps into one image, send an
 * image to WeChat and save a bitmap as a JPEG in external storage. The class is also a dialog
 * subclass whose layout id is 0 and whose bound buttons only dismiss it. A typical caller
 * captures, composes, then shares or saves. toConformBitmap and sharePicture recycle the bitmaps
 * passed to them, so callers must not use those bitmaps afterwards.
 */
package com.velmera.bodyhealth.utils.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;

import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.velmera.bodyhealth.MyApplication;
import com.velmera.bodyhealth.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ShotShareUtil extends NiceDialog {

    private ShareDialog.ShareOnTouchListener mListener;
    private int shareType=0;
    private String title,description,imgUrl;
    private static String SHARETYPES="share_type";
    private static String SHARETITLE="share_title";
    private static String SHAREDESCRIPTION="share_description";
    UMShareAPI mShareAPI=UMShareAPI.get(MyApplication.getApp().getApplicationContext());


    /**
     * Returns this for chaining.
     */
    public ShotShareUtil setListener(ShareDialog.ShareOnTouchListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * If no WindowManager is returned, the fresh DisplayMetrics keeps its default width of 0, and
     * that 0 is returned.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (wm != null)
            wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (wm != null)
            wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Loads the internal dimen resource class by reflection, reads its status_bar_height field as
     * a resource id, then converts that id to pixels. Any failure along the way is printed and -1
     * is returned.
     */
    public static int getStatusHeight(Context context) {

        int statusHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    /**
     * Height is the sum of the direct children's heights, so the bitmap covers the full scrollable
     * content, not just the visible part. As a lasting side effect, each child's background is set
     * to white, which fills the opaque RGB_565 bitmap.
     */
    public static Bitmap shotScrollView(ScrollView scrollView) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundColor(Color.WHITE);
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }
    /**
     * The view must already be laid out: a width or height of 0 makes Bitmap.createBitmap throw
     * IllegalArgumentException. ARGB_8888 keeps transparency.
     */
    public static Bitmap captureView(View rootView) throws Throwable {
        Bitmap mBitmap = Bitmap.createBitmap(rootView.getWidth(),
                rootView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBitmap);
        rootView.draw(canvas);
        return mBitmap;
    }
    /**
     * 截取系统状态栏区域
     * @param activity 上下文
     * @return 根据传入的Activity对象，返回相应的截图
     */
    public static Bitmap captureSystemItem(Activity activity)
    {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame is taken as the status bar height.
        int statusBarHeight = frame.top;
        int width = getScreenWidth(activity);
        int height = getScreenHeight(activity);
        // Crops the top strip of the decor view's drawing cache: a 1080 px wide screen with
        // frame.top 63 gives a 1080x63 bitmap.
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, width, statusBarHeight);
        view.destroyDrawingCache();
        return bitmap1;
    }

    /**
     * 获取运行此方法的Activity的截图
     * @param activity
     * @return 根据传入的Activity对象，返回相应的截图
     */
    public static Bitmap snapShotWithStatusBar(Activity activity)
    {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        int width = getScreenWidth(activity);
        int height = getScreenHeight(activity);
        // The crop uses the display's pixel size, so it must fit inside the decor view's cache or
        // createBitmap throws.
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, width, height);
        view.destroyDrawingCache();
        return bitmap1;
    }


    /**
     * 获取运行此方法的Activity的截图，但减去状态栏
     * @param activity
     * @return 根据传入的Activity对象，返回相应的截图
     */
    public static Bitmap snapShotWithoutStatusBar(Activity activity)
    {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        int width = getScreenWidth(activity);
        int height = getScreenHeight(activity);
        // Skips the status bar rows: a 1920 px tall screen with a 63 px bar gives a crop from y=63
        // that is 1857 px high.
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, statusBarHeight, width,
                height - statusBarHeight);
        view.destroyDrawingCache();
        return bitmap1;
    }


    @Override
    public int intLayoutId() {
        // Returns a layout id of 0.
        return 0;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        super.convertView(holder, dialog);

        setDimAmount(0.5f);
        setShowBottom(true);
        setAnimStyle(R.style.DefaultAnimation);
        setOutCancel(true);

    }

    /**
     * ButterKnife wires these ids through the binding made in NiceDialog.convertView; every listed
     * button only dismisses the dialog.
     */
    @OnClick({R.id.share_pyq, R.id.share_wexin, R.id.share_weibo, R.id.share_qq, R.id.share_qzone, R.id.share_sina})
    public void onViewClicked(View view) {
        dismiss();
    }

    /**
     * 分享图片
     * @param bp 需要分享的图片
     * @param flag 是分享到好友还是朋友圈
     */
    public static void sharePicture(final Bitmap bp, int flag, Activity activity) {
        // Creates the WeChat API handle for this app id and registers the app before any request
        // is sent.
        IWXAPI wxAPi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        wxAPi.registerApp("YOUR_WECHAT_APP_ID");
        WXImageObject imageObject = new WXImageObject(bp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        // 设置缩略图
        Bitmap thumpBmp = Bitmap.createScaledBitmap(bp, 60, 60, true);
        bp.recycle();

        // PNG is lossless, so the quality value of 100 is ignored.
        msg.thumbData = bmpToByteArray(thumpBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Unique per call from the clock, for example "img" followed by the current milliseconds.
        req.transaction = buildTransaction("img");
        req.message = msg;

        // flag 0 sends to a chat, 1 posts to Moments; the other platforms share through Umeng.
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;


        wxAPi.sendReq(req);
    }


    /**
     * Compresses to PNG into memory and returns the bytes; bmp is not recycled.
     */
    private static byte[] bmpToByteArray(final Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }

    /**
     * A null type yields the bare millisecond count.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) :
                type + System.currentTimeMillis();
    }

    /**
     * 拼接三张图片
     * @param head
     * @param kebiao
     * @param san
     * @return
     */

    public static Bitmap toConformBitmap(Bitmap head, Bitmap kebiao, Bitmap san) {

        // Only head is null-checked; kebiao and san must be non-null.
        if (head == null) {
            return null;
        }

        int w1 = head.getWidth();
        int w2 = kebiao.getWidth();
        int w3 = san.getWidth();
        int h1 = head.getHeight();
        int h2 = kebiao.getHeight();
        int h3 = san.getHeight();

        // Width comes from kebiao alone. With head 80x100, kebiao 100x200 and san 90x50 the result
        // is 100x350: head at y=0, kebiao at y=100, san at y=300. Any input wider than kebiao is
        // clipped.
        Bitmap bmp = Bitmap.createBitmap(w2, h1 + h2 + h3, Bitmap.Config.ARGB_8888);
        //这个bitmap就是用来绘画组成的背景，第一个参数：宽度，第二个参数：高度，第三个参数：图片质量

        Canvas canvas = new Canvas(bmp);
        canvas.drawBitmap(head, 0, 0, null);
        // An ARGB_8888 bitmap starts transparent, so the area right of a narrower head is painted
        // with a white strip. In the example that strip is 20x100 at x=80.
        if (w1 < w2) {
            System.out.println("绘制头");
            Bitmap bitmap1 = Bitmap.createBitmap(w2 - w1, h1, Bitmap.Config.ARGB_8888);
            Canvas canvas1 = new Canvas(bitmap1);
            canvas1.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap1, w1, 0, null);
        }

        canvas.drawBitmap(kebiao, 0, h1, null);

        canvas.drawBitmap(san, 0, h1 + h2, null);
        if (w3 < w2) {
            System.out.println("绘制");
            Bitmap bitmap1 = Bitmap.createBitmap(w2 - w3, h3, Bitmap.Config.ARGB_8888);
            Canvas canvas1 = new Canvas(bitmap1);
            canvas1.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap1, w3, h1 + h2, null);
        }

        canvas.save();
        canvas.restore();
        // All three inputs are recycled here, so callers must not draw or reuse them.
        head.recycle();
        kebiao.recycle();
        san.recycle();
        return bmp;
    }
    /**
     * Stacks kebiao over san with a 20 dp gap between them. The result takes kebiao's width and
     * its height is h2 + middle + h3; inputs wider than kebiao are clipped and both inputs are
     * recycled.
     */
    public static Bitmap toConformBitmap(Bitmap kebiao, Bitmap san,Activity context) {


        int w2 = kebiao.getWidth();
        int w3 = san.getWidth();

        int h2 = kebiao.getHeight();
        int y=kebiao.getHeight();
        int h3 = san.getHeight();
        // Converts 20 dp to pixels for the current density; at density 3 this gives 60 px.
        int middle= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f,context.getResources().getDisplayMetrics());
        int height=h2+h3+middle;

        Bitmap bmp = Bitmap.createBitmap(w2,height, Bitmap.Config.ARGB_8888);
        //这个bitmap就是用来绘画组成的背景，第一个参数：宽度，第二个参数：高度，第三个参数：图片质量

        Canvas canvas = new Canvas(bmp);
        // When san is narrower, a white strip w2-w3 wide and h3 tall is drawn at x=w3, starting at
        // y equal to kebiao's height.
        if (w3 < w2) {
            Bitmap bitmapmiddle = Bitmap.createBitmap(w2-w3, h3, Bitmap.Config.ARGB_8888);
            Canvas canvasmiddle = new Canvas(bitmapmiddle);
            canvasmiddle.drawColor( context.getResources().getColor(R.color.white));
            canvas.drawBitmap(bitmapmiddle, w3, y , null);

        }
        canvas.drawBitmap(kebiao, 0,0, null);

        int padWidth=w2-w3;
        // san is drawn flush left, below a gap of middle pixels under kebiao.
        canvas.drawBitmap(san, 0, middle + y , null);

        if (w3 < w2) {
            System.out.println("绘制");
            Bitmap bitmapmiddle = Bitmap.createBitmap(padWidth, h3, Bitmap.Config.ARGB_8888);

            Canvas canvasmiddle = new Canvas(bitmapmiddle);
            canvasmiddle.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmapmiddle, w3,h2 + y, null);
        }
        canvas.save();
        canvas.restore();
        // Both inputs are recycled, so callers must not reuse them.
        kebiao.recycle();
        san.recycle();
        return bmp;
    }
    /**
     * Writes the bitmap as a JPEG at quality 100 into a folder under external storage, creating
     * the folder if needed. The file name comes from the current time to the second, so two saves
     * within the same second write to the same file. IO errors are printed rather than thrown, and
     * the stream is closed in finally.
     */
    public static void saveToLocal(Bitmap bitmap, Activity activity) {

        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        File dir = new File(root + "/coinrise");

        if (!dir.exists()) {
            dir.mkdirs();
        }

        long dataTake = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String jpegName = sdf.format(new Date(dataTake)) + ".jpg";

        File file = new File(dir, jpegName);


        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            //通知相册更新
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
