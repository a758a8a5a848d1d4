/*
 * A bottom-anchored share dialog with five platform buttons. The static init overloads store the
 * title and description in the fragment arguments, and onCreate reads them back. On a tap, onClick
 * asks Umeng whether the matching app is installed. If it is, the listener from setListener gets
 * the platform and a numeric type code; if not, a toast is shown. The dialog closes after any tap.
 * Static helpers stack two bitmaps vertically on a white background.
 */
package com.velmera.bodyhealth.utils.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velmera.bodyhealth.MyApplication;
import com.velmera.bodyhealth.R;

/**
 * 分享dialog
 */
public class ShareDialog extends NiceDialog implements View.OnClickListener{


    /**
     * Umeng entry point taken from the application context; here it is used only to check whether
     * a target app is installed.
     */
    UMShareAPI mShareAPI=UMShareAPI.get(MyApplication.getApp().getApplicationContext());
    /**
     * onClick calls this without a null check, so setListener must be called before the user taps
     * a platform whose app is installed.
     */
    private ShareOnTouchListener mListener;
    private int shareType=0;
    private String title,description,imgUrl;
    /**
     * Argument keys shared by the init factories, which write them, and onCreate, which reads
     * them.
     */
    private static String SHARETYPES="share_type";
    private static String SHARETITLE="share_title";
    private static String SHAREDESCRIPTION="share_description";




    /**
     * Returns this so the call can be chained straight after init.
     */
    public ShareDialog setListener(ShareOnTouchListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are null only after the no-argument init, and then title and description stay
        // null; init(String) has no title key, so the getString default title is used.
        Bundle arguments = getArguments();
        if (arguments != null) {
            shareType = 0;
            title= arguments.getString(SHARETITLE,"恭喜您!!");
            description= arguments.getString(SHAREDESCRIPTION);
        }
        super.onCreate(savedInstanceState);
        // The sheet matches the parent's width, so it spans the screen.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public int intLayoutId() {
        // The same layout is returned for every shareType.
        int layoutId=R.layout.default_stock_share;
        if (shareType!=1){

        }
        return layoutId;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        super.convertView(holder, dialog);
        // Dims the background to 50%, pins the sheet to the bottom, sets the enter animation and
        // lets a touch outside cancel it; done after super so the ButterKnife binding already
        // exists.
        setDimAmount(0.5f);
        setShowBottom(true);
        setAnimStyle(R.style.DefaultAnimation);
        setOutCancel(true);
        if (shareType==1){
            // With shareType 1 the title may carry an image URL after a λ separator: "Winλpic.png"
            // becomes title "Win" and imgUrl "pic.png". A title without λ is left unchanged.
            String[] splitTitle = title.split("λ", 2);
            if (splitTitle.length>=2){
                imgUrl=title.split("λ")[1];
                title=title.split("λ")[0];
            }


        }
        // All five buttons route to this dialog's onClick, which tells them apart by view id.
        holder.getConvertView().findViewById(R.id.share_pyq).setOnClickListener(this);
        holder.getConvertView().findViewById(R.id.share_wexin).setOnClickListener(this);
        holder.getConvertView().findViewById(R.id.share_weibo).setOnClickListener(this);
        holder.getConvertView().findViewById(R.id.share_qq).setOnClickListener(this);
        holder.getConvertView().findViewById(R.id.share_qzone).setOnClickListener(this);
    }

    public static ShareDialog init(int shareType,String title,String description){
        ShareDialog dialog=new ShareDialog();
        Bundle bundle=new Bundle();
        bundle.putInt(SHARETYPES,shareType);
        bundle.putString(SHARETITLE,title);
        bundle.putString(SHAREDESCRIPTION,description);
        dialog.setArguments(bundle);
        return dialog;
    }
    /**
     * Stores only the description, so onCreate falls back to its default title.
     */
    public static ShareDialog init(String description){
        ShareDialog dialog=new ShareDialog();
        Bundle bundle=new Bundle();
        bundle.putString(SHAREDESCRIPTION,description);
        dialog.setArguments(bundle);
        return dialog;
    }
    /**
     * Sets no arguments, so onCreate skips reading them.
     */
    public static ShareDialog init(){
        ShareDialog dialog=new ShareDialog();
        return dialog;
    }

    /**
     * The type codes passed by onClick are 0 WeChat chat, 1 WeChat Moments, 2 Weibo, 3 QQ and 4
     * Qzone.
     */
    public interface ShareOnTouchListener {
        void onTonchShare(SHARE_MEDIA platform, int type);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.share_pyq:
                if (mShareAPI.isInstall(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE)){
                    mListener.onTonchShare(SHARE_MEDIA.WEIXIN_CIRCLE,1);
                }else {
                    ToastUtils.showShort("未安装微信");
                }
                break;
            case R.id.share_qzone:
                // The Qzone button checks for the QQ app, not for a separate Qzone app.
                if (mShareAPI.isInstall(getActivity(), SHARE_MEDIA.QQ)){
                    mListener.onTonchShare(SHARE_MEDIA.QZONE,4);
                }else {
                    ToastUtils.showShort("未安装QQ空间");
                }
                break;
            case R.id.share_qq:
                if (mShareAPI.isInstall(getActivity(), SHARE_MEDIA.QQ)){
                    mListener.onTonchShare(SHARE_MEDIA.QQ,3);
                }else {
                    ToastUtils.showShort("未安装QQ");
                }
                break;
            case R.id.share_weibo:
                if (mShareAPI.isInstall(getActivity(), SHARE_MEDIA.SINA)){
                    mListener.onTonchShare(SHARE_MEDIA.SINA,2);
                }else {
                    ToastUtils.showShort("未安装微博");
                }
                break;
            case R.id.share_wexin:
                if (mShareAPI.isInstall(getActivity(), SHARE_MEDIA.WEIXIN)){
                    mListener.onTonchShare(SHARE_MEDIA.WEIXIN,0);
                }else {
                    ToastUtils.showShort("未安装微信");
                }
                break;
        }
        // Runs after every branch, so the dialog also closes when only the not-installed toast was
        // shown.
        dismiss();
    }

    /**
     * 获取屏幕宽度
     * @param activity
     * @return
     */
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 将second拼接在first下方，白色背景
     * @param first 上方的bitmap
     * @param second 下方的bitmap
     * @return
     */
    public static Bitmap add2Bitmap(Bitmap first,Bitmap second){
        // The result is as wide as the wider input and as tall as both together. second is centred
        // on first's midline: first 100x50 and second 60x30 give a 100x80 bitmap with second at
        // x=50-30=20, y=50. If second is wider, x goes negative: first 60 and second 100 give
        // x=-20, so 20 px are cut from second's left edge.
        int width = Math.max(first.getWidth(), second.getWidth());
        int height = first.getHeight()+second.getHeight();
        Log.d("ree", "" + first.getHeight()+first.getWidth()+"===" +second.getHeight()+second.getWidth() );
        // RGB_565 has no alpha, so anything the inputs leave transparent shows the white fill.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(first, 0, 0, null);
        canvas.drawBitmap(second, first.getWidth()/2-second.getWidth()/2, first.getHeight(), null);
        return result;
    }
    /**
     * Same stacking as add2Bitmap but uses the narrower width, so the wider input is clipped on
     * the right; add2Bitmap3 below has the same body.
     */
    public static Bitmap add2Bitmap2(Bitmap first,Bitmap second){
        int width = Math.min(first.getWidth(), second.getWidth());
        int height = first.getHeight()+second.getHeight();
        Log.d("ree", "" + first.getHeight()+first.getWidth()+"===" +second.getHeight()+second.getWidth() );
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(first, 0, 0, null);
        canvas.drawBitmap(second, first.getWidth()/2-second.getWidth()/2, first.getHeight(), null);
        return result;
    }
    public static Bitmap add2Bitmap3(Bitmap first,Bitmap second){
        int width = Math.min(first.getWidth(), second.getWidth());
        int height = first.getHeight()+second.getHeight();
        Log.d("ree", "" + first.getHeight()+first.getWidth()+"===" +second.getHeight()+second.getWidth() );
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(first, 0, 0, null);
        canvas.drawBitmap(second, first.getWidth()/2-second.getWidth()/2, first.getHeight(), null);
        return result;
    }
}
