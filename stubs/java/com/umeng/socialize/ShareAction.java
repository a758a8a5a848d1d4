// Stand-in for Umeng share's ShareAction: reports the share to the chosen platform through the callback; shares nothing outward.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMImage image;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        // Here the callbacks come at once inside share(), and onCancel is never called, unlike
        // Umeng, which reports after the platform's app returns.
        listener.onStart(platform);
        if (image == null) {
            listener.onError(platform, new IllegalArgumentException("no media"));
        } else if (UMShareAPI.get(activity).isInstall(activity, platform)) {
            listener.onResult(platform);
        } else {
            listener.onError(platform, new IllegalStateException(platform + " is not installed"));
        }
    }
}
