// Stand-in for TengineKit's KitCore: holds the configuration that Face.detect reads frames with.
package com.tenginekit;

import android.content.Context;

public class KitCore {
    static AndroidConfig config;

    public static synchronized void init(Context context, AndroidConfig androidConfig) {
        config = androidConfig;
    }

    public static synchronized void release() {
        config = null;
    }

    public static synchronized AndroidConfig config() {
        return config;
    }

    public static class Camera {
        /** The output size replaces the configured one; points are laid on the unrotated, unmirrored frame. */
        public static synchronized void setRotation(int rotation, boolean mirror, int outputWidth, int outputHeight) {
            if (config != null) config.setOutputImageSize(outputWidth, outputHeight);
        }
    }
}
