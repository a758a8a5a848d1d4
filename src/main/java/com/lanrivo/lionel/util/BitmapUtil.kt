/*
 * Helpers that resample, crop, mirror, rotate, encode and save Android bitmaps, mostly as Bitmap
 * extensions. The geometric helpers build a Matrix or a clamped rectangle and pass it to
 * Bitmap.createBitmap. Base64 and file output both write JPEG at quality 100, and bitmapToBase64
 * first shrinks the image through compressSampling(Float).
 */
package com.lanrivo.lionel.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import kotlin.math.max
import kotlin.math.min

fun Bitmap.bitmapToBase64(): String {
    // The factor applies to each side, so the area drops to 1/25: a 1000x500 image is encoded at
    // 200x100.
    val bitmap = compressSampling(0.2f) // 压缩到原来的1/5
    val baos = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
    baos.flush()
    baos.close()
    val bytes = baos.toByteArray()
    return Base64.encodeToString(bytes, Base64.DEFAULT)
}

fun base64ToBitmap(base64Data: String): Bitmap {
    val bytes = Base64.decode(base64Data, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}

fun compressSampling(array: ByteArray, inSampleSize:Int): Bitmap {
    val options = BitmapFactory.Options()
    // The decoder subsamples while reading, so 4 yields about a quarter of each dimension, and
    // values below 1 act as 1.
    options.inSampleSize = inSampleSize
    val bitmap = BitmapFactory.decodeByteArray(array, 0, array.size, options)
    return bitmap
}

fun Bitmap.compressSampling(scale:Float): Bitmap {
    //缩放图片
    val m = Matrix()
    m.setScale(scale, scale) //长和宽放大缩小的比例
    val resizeBmp: Bitmap = Bitmap.createBitmap(this, 0, 0, width, height, m, true)
    return resizeBmp
}

fun saveBitmapFile(bitmap: Bitmap, parent:String, fileName:String) {
    val file = File(parent)
    if (!file.exists()) {
        file.mkdirs()
    }
    // Any failure is only printed, never thrown to the caller.
    try {
        val newFile = File(file, "${fileName}.jpg")
        val fos = FileOutputStream(newFile)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos.flush()
        fos.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Bitmap.clipBitmap(targetRect:Rect): Bitmap {
    // Clamps the origin into the bitmap and trims the size to what remains: on 100x100, rect
    // (80,80)-(150,150) gives a 20x20 crop at (80,80).
    val x = min(max(0, targetRect.left), width)
    val y = min(max(0, targetRect.top), height)
    val width = min(targetRect.width(), this.width - x)
    val height = min(targetRect.height(), this.height - y)
    // A zero-area crop returns the receiver itself, not a copy.
    if (width * height == 0) return this

    val clipBitmap:Bitmap = Bitmap.createBitmap(this, x, y, width, height)
    return clipBitmap
}

fun Bitmap.horizontalMirrorBitmap(): Bitmap {
    val w = width
    val h = height
    val matrix = Matrix()
    matrix.postScale(-1f, 1f) //镜像翻转(X轴取反，Y轴不变)
    val mirrorBitmap = Bitmap.createBitmap(this, 0, 0, w, h, matrix, true) //镜像后图片
    return mirrorBitmap
}

fun Bitmap.horizontialMirroAndRotateBitmap(rotate:Int): Bitmap {
    val w = width
    val h = height
    val matrix = Matrix()
    matrix.postScale(-1f, 1f) //镜像翻转(X轴取反，Y轴不变)
    // postRotate applies after the mirror, so the image is flipped first and then turned by rotate
    // degrees.
    matrix.postRotate(rotate * 1.0f) //按角度旋转
    val mirrorBitmap = Bitmap.createBitmap(this, 0, 0, w, h, matrix, true) //镜像后图片
    return mirrorBitmap
}

fun Bitmap.scaleToTargetSize(targetWidth:Int, targetHeight:Int): Bitmap {
    // Each axis scales separately, so aspect can change: 400x300 to 200x200 uses 0.5 and about
    // 0.667.
    val scaleWidth = targetWidth * 1.0f / width
    val scaleHeight = targetHeight * 1.0f / height

    val m = Matrix()
    m.setScale(scaleWidth, scaleHeight) //长和宽放大缩小的比例
    val resizeBitmap: Bitmap = Bitmap.createBitmap(this, 0, 0, width, height, m, true)

    return resizeBitmap
}

fun Bitmap.scaleToTargetWidth(targetWidth:Int): Bitmap {
    // A single factor taken from width keeps aspect: 400x300 with target 200 becomes 200x150.
    val scale = targetWidth * 1.0f / width
    val m = Matrix()
    m.setScale(scale, scale) //长和宽放大缩小的比例
    val resizeBitmap: Bitmap = Bitmap.createBitmap(this, 0, 0, width, height, m, true)

    return resizeBitmap
}


fun Bitmap.rgbData(): List<ByteArray> {
    val byteBuf = ByteBuffer.allocate(this.byteCount)
    this.copyPixelsToBuffer(byteBuf)
    val rgba = byteBuf.array()
    val red = ByteArray(rgba.size/4)
    val green = ByteArray(rgba.size/4)
    val blue = ByteArray(rgba.size/4)
    // For ARGB_8888 each pixel is copied as R, G, B, A bytes, so the loop keeps the first three of
    // every 4-byte group and drops alpha.
    for(i in 0 until rgba.size / 4){
        red[i] = rgba[i*4]
        green[i] = rgba[i * 4 + 1]
        blue[i] = rgba[i * 4 + 2]
    }
    return listOf(red, green, blue)
}
