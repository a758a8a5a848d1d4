package com.lanrivo.lionel.util

import android.content.Context

/**
 * NV21 转 Bitmap 的转换器，ErManager 初始化时创建
 */
class NV21ToBitmap(context: Context)
