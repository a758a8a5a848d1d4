/*
 * Rounds dp to the nearest pixel for the screen density: 10 dp at density 2.75 gives (int) 28.0 =
 * 28 px.
 */
package com.velmera.bodyhealth.utils.share;

import android.content.Context;

public class Utils {

    public static int dp2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
