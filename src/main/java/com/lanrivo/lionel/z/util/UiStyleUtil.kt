package com.lanrivo.lionel.z.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.util.Size
import android.view.View
import android.view.WindowManager
import androidx.annotation.RequiresApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Groups Activity and Context extensions for window appearance: transparent or translucent system
 * bars, immersive full screen, keeping the screen on, and reading the status bar height and real
 * screen size. The extensions are members of the object, so callers need it in scope, for instance
 * with(UiStyleUtil), to use them. The object has no fields, and each method works directly on the
 * window or decor view it is given. The only thing left behind is the listener that hideNavigator
 * sets on the decor view.
 */
object UiStyleUtil {

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    fun Activity.setStatus() {

        // From Lollipop the app draws the status bar itself, so translucency is cleared and the
        // colour is set to transparent; older versions fall back to the translucent flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    fun fullScreen(activity: Activity) {
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LOW_PROFILE
    }

    @Suppress("unused")
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    fun Activity.clearScreenLight() {
    }

    @Suppress("unused")
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    fun Activity.keepScreenLight() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @Suppress("unused")
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun Activity.setWindowStatusBarColor(colorResIdStatus: Int, colorResIdNavigation: Int) {
    }

    /**
     * 获取状态栏高度
     */
    @Suppress("unused")
    fun Context.getStatusBarHeight(): Int {
        var result = 0
        // Looks up the system dimension by name; an id of 0 means it was not found, and the result
        // stays 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        // The result is returned in dp, not pixels; for example, 72 px at density 3.0 gives 24.
        return px2dip(result.toFloat())
    }

    @Suppress("unused")
    fun Context.px2dip(pxValue: Float): Int {
        val scale = resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest whole number: 50 px
        // at density 3.0 is 16.67, plus 0.5 gives 17.
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * @return width -> Int, height -> Int
     */
    @Suppress("unused")
    fun Activity.getScreenSize(): Size {
        val localDisplayMetrics = DisplayMetrics()
        // getRealMetrics includes the system bar areas, so the size is that of the whole display.
        windowManager
            .defaultDisplay
            .getRealMetrics(localDisplayMetrics)
        val width = localDisplayMetrics.widthPixels
        val height = localDisplayMetrics.heightPixels

        Log.i(
            "zc", "UiStyleUtil getScreenSize: width: $width," +
                "  height: $height," +
                " density: ${localDisplayMetrics.density}," +
                "  densityDpi: ${localDisplayMetrics.densityDpi}"
        )
        return Size(width, height)
    }

    /** 隐藏导航栏，导航栏重新出现时 1 秒后再次隐藏 */
    @Suppress("unused")
    fun Activity.hideNavigator() {
        val uiOption = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
        window.decorView.run {
            systemUiVisibility = uiOption
            // The hide bit is cleared when the navigation bar comes back; a coroutine on a fresh
            // MainScope then waits one second and applies the options again.
            setOnSystemUiVisibilityChangeListener { i ->
                if (i and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION == 0) {
                    Log.i("UiStyleUtil_z", "hideNavigator: visible")
                    MainScope().launch {
                        delay(1000 * 1)
                        window.decorView.systemUiVisibility = uiOption
                    }
                } else {
                    Log.i("UiStyleUtil_z", "hideNavigator: invisible")
                }
            }
        }
    }
}
