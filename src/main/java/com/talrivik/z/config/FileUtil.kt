/*
 * File helpers for building timestamped image and video paths under a root folder, copying a
 * stream into a file, and reading or writing whole files. The create*File methods make the folder
 * and return a path, but do not create the file. Names use yyyyMMdd_HHmmss, so two calls in the
 * same second get the same path.
 */
package com.talrivik.z.config

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date

object FileUtil {
    /**
     * @param isCrop 是否是需要抠图
     */
    fun createImageFile(rootFolderPath: String, isCrop: Boolean = false): File? {
        // Any exception, such as a failure while formatting or building the path, is printed and
        // turned into a null return.
        return try {
            //在指定的文件夹中创建文件
            val folderName = "capture"
            val storageDir = File(rootFolderPath + File.separator + folderName)
            if (!storageDir.exists()) storageDir.mkdirs()
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            // With isCrop true the name ends "_CROP.jpg", for example
            // IMG_<yyyyMMdd_HHmmss>_CROP.jpg, so a cropped copy sits next to the plain
            // IMG_<yyyyMMdd_HHmmss>.jpg.
            val imageFileName = "IMG_$timeStamp${if (isCrop) "_CROP" else ""}.jpg"
            File("${storageDir.absolutePath}${File.separator}$imageFileName")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Like createImageFile, but the caller picks the sub-folder and there is no crop suffix.
     */
    fun createCameraFile(rootFolderPath: String, folderName: String): File? {
        return try {
            //在指定的文件夹中创建文件
            val storageDir = File(rootFolderPath + File.separator + folderName)
            if (!storageDir.exists()) storageDir.mkdirs()
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = "IMG_$timeStamp.jpg"
            File("${storageDir.absolutePath}${File.separator}$imageFileName")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun createVideoFile(rootFolderPath: String): File? {
        return try {
            //在指定的文件夹中创建文件
            val folderName = "video"
            val storageDir = File(rootFolderPath + File.separator + folderName)
            if (!storageDir.exists()) storageDir.mkdirs()
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val videoFileName = "VIDEO_$timeStamp.mp4"
            File("${storageDir.absolutePath}${File.separator}$videoFileName")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @Throws(IOException::class)
    fun exportInputStream(inputStream: InputStream, targetFile: File) {
        //判断文件是否存在
        if (!targetFile.exists()) {
            targetFile.createNewFile()
        }
        //长度与输入流不一致时重新导出文件
        if (targetFile.length() != inputStream.available().toLong()) {
            targetFile.delete()
            targetFile.createNewFile()
            //拷贝文件
            val fOut = FileOutputStream(targetFile)
            // The stream is read in 100 KB chunks until read returns -1. The input stream is left
            // open for the caller.
            val buffer = ByteArray(1024 * 100)
            while (true) {
                val bytesRead = inputStream.read(buffer)
                if (bytesRead == -1) break
                fOut.write(buffer, 0, bytesRead)
            }
            fOut.flush()
            fOut.close()
        }

    }


    /**
     * 文件读取
     */
    fun readFile(targetFile: File): String {
        if (!targetFile.exists()) return ""
        val bufferedReader = BufferedReader(FileReader(targetFile))
        val content = StringBuilder()
        // readLine drops line terminators, and lines are joined with no separator, so "a\nb" comes
        // back as "ab". Single-line JSON is unaffected.
        var tempStr: String? = bufferedReader.readLine()
        while (tempStr != null) {
            content.append(tempStr)
            tempStr = bufferedReader.readLine()
        }
        bufferedReader.close()
        return content.toString()
    }

    /**
     * 文件写入
     */
    fun writeFile(targetFile: File, content: String, append: Boolean = false) {
        // Missing parent folders and the file are created first. With append false, FileWriter
        // truncates, so the file holds only content. It uses the platform default charset.
        if (!targetFile.exists()) {
            if (targetFile.parentFile?.exists() == false) {
                targetFile.parentFile?.mkdirs()
            }
            targetFile.createNewFile()
        }
        val bw = BufferedWriter(FileWriter(targetFile, append))
        bw.write(content)
        bw.close()
    }

    /**
     * Unlike the String overload, this creates no parent folders and swallows exceptions after
     * printing them, so a failed write is not reported to the caller.
     */
    fun writeFile(targetFile: File, content: ByteArray, append: Boolean = false) {
        try {
            val fos = FileOutputStream(targetFile, append)
            fos.write(content, 0, content.size)
            fos.flush()  //刷新防止数据丢失
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
