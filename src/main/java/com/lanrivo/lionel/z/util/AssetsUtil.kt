/*
 * Copies an asset directory tree into a filesystem path. copyAssets recurses over each name
 * returned by AssetManager.list and passes each file's stream to exportInputStream. That function
 * rewrites the target only when its length differs from the stream's available() count.
 */
package com.lanrivo.lionel.z.util

import android.content.res.AssetManager
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Assets读写工具
 */
object AssetsUtil {

    fun copyAssets(manager: AssetManager, dic: String, sdPath: String) {

        // A null list ends the call. An empty list means dic is a file or an empty directory, so
        // no folder is created for it.
        var list = manager.list(dic) ?: return

        if (list.isEmpty()) {
            //如果是一个文件而不是目录继续copy文件
            return
        }
        val file = File(sdPath)
        if (!file.exists())
            file.mkdirs()
        //循环复制
        list?.forEach {
            val path = "$dic/$it"
            // Recursing first creates subfolders; for a file entry, the recursive call returns at
            // the empty-list check.
            copyAssets(manager, path, "$sdPath/$it")
            try {
                // Opening a directory entry throws, and the empty catch moves on to the next
                // entry.
                val stream = manager.open(path)
                exportInputStream(stream, File(sdPath, it))
            } catch (e: Exception) {

            }
        }
    }

    fun exportInputStream(inputStream: InputStream, targetFile: File) {
        if (!targetFile.exists())
            targetFile.createNewFile()
        // A target whose size already equals available() is left as is, so repeated runs skip
        // files of unchanged size.
        if (targetFile.length() != inputStream.available().toLong()) {
            //需要写入新的文件
            targetFile.delete()
            targetFile.createNewFile()
            var fs = FileOutputStream(targetFile)
            // Copies in 100 KB chunks until read returns -1.
            var buffer = ByteArray(100 * 1024)
            var length: Int
            while (true) {
                length = inputStream.read(buffer)
                if (length == -1) break
                fs.write(buffer, 0, length)
            }
            fs.flush()
            fs.close()
        }
    }
}
