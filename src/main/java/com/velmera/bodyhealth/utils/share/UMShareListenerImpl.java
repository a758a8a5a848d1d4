/*
 * Umeng share callback. onStart and onResult only log the platform; onError logs the throwable and
 * shows a failure toast; onCancel shows a cancel toast. A successful share shows the user nothing.
 */
package com.velmera.bodyhealth.utils.share;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareListenerImpl implements UMShareListener {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.d("reeonStart", "" + share_media);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.d("reeonResult", "" + share_media);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.d("ree",throwable.toString());
            ToastUtils.showShort("分享失败！请重试");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showShort("取消分享");
        }
}
