/*
 * Keeps Params as Gson JSON in the file "ipconfig2A" under the given directory, and creates the
 * directory on construction if it is missing. readParams falls back to defaults when the file is
 * missing, empty or unparseable. It also writes those defaults to disk. writeParams always
 * serialises the whole object. The methods are synchronized on the instance, so calls through one
 * FileParams run one at a time.
 */
package com.talrivik.z.config

import android.util.Log
import com.google.gson.Gson
import java.io.File

class FileParams(private val parentPath: String) {
    private var fileName = "ipconfig2A"

    init {
        if (!File(parentPath).exists()) {
            File(parentPath).mkdirs()
        }
    }

    @Synchronized
    fun readParams(): Params {
        // A missing file and an empty file both read as "", so both lead to defaults.
        var jsonStr = FileUtil.readFile(File(parentPath, fileName))
        Log.i("zc", "FileParams readParams: jsonStr: $jsonStr")
        return try {
            if (jsonStr.isEmpty()) {
                getDefaultParam()
            } else {
                // This reading happens outside the try, so only parse errors reach the catch
                // below. Read I/O errors propagate.
                Gson().fromJson(jsonStr, Params::class.java)
            }
        } catch (e: Exception) {
            getDefaultParam()
        }
    }

    @Synchronized
    fun writeParams(params: Params) {
        val paramsFile = File(parentPath, fileName)

        var jsonStr = Gson().toJson(params)
        FileUtil.writeFile(paramsFile, jsonStr)
    }

    @Synchronized
    private fun getDefaultParam(): Params {
        val paramsFile = File(parentPath, fileName)
        var jsonStr = Gson().toJson(Params())
        FileUtil.writeFile(paramsFile, jsonStr)
        Log.i("zc", "FileParams writeFile: jsonStr: ${Gson().toJson(Params())}")
        return Params()
    }
}
