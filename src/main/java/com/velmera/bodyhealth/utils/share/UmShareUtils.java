/*
 * Builds Umeng media objects from an application context that is read once into a static field
 * when the class loads, so MyApplication must already be set up before first use. getCustomWeb
 * wraps a URL, title and description into a web share whose thumbnail is the app logo from
 * getUMImageLogo.
 */
package com.velmera.bodyhealth.utils.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.velmera.bodyhealth.MyApplication;
import com.velmera.bodyhealth.R;

public class UmShareUtils {

    private static Context mContext= MyApplication.getApp().getApplicationContext();

    /**
     * 分享图片
     * @param bitmap 图片
     * @return
     */
    public static UMImage getUMImage(Bitmap bitmap){
        return new UMImage(mContext, bitmap);
    }

    /**
     * 独立于友盟默认的logo
     * @return
     */
    public static UMImage getUMImageLogo() {
        return new UMImage(mContext, R.mipmap.logo);
    }

    /**
     * 自定义网页链接
     * @param title
     * @param desc
     * @param url
     * @return
     */
    public static UMWeb getCustomWeb(String title,String desc,String url) {
        return new UMWeb(url, title, desc, getUMImageLogo());
    }
}
