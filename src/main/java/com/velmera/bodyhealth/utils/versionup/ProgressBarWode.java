/*
 * Adds no behaviour to ProgressBar and offers only the two-argument constructor that layout
 * inflation calls.
 */
package com.velmera.bodyhealth.utils.versionup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 更新下载进度条
 */
public class ProgressBarWode extends ProgressBar {

    public ProgressBarWode(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
