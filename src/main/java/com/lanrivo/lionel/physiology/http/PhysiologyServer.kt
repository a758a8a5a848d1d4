/*
 * Posts session commands and frame files through the shared ZOkHttp client, both via send. Results
 * arrive asynchronously: success gets the body text of a successful response, and fail gets an
 * error text for a bad URL, a network error or any other status.
 */
package com.lanrivo.lionel.physiology.http

import com.google.gson.Gson
import com.talrivik.z.config.ConfigManager
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

/**
 * 生理分析服务器: api/reset takes the start/end command of a token's session, api/uploadFile each 30-frame file of it
 * and answers with the PhysiologyData JSON. The server is ConfigManager.serverIp (host[:port][/path]).
 */
object PhysiologyServer {
    private val client = ZOkHttp.getZokHttpClient()

    /**
     * The server address is read on every call, so a changed serverIp takes effect on the next
     * request.
     */
    private fun url(api: String) = ZOkHttp.getHttpUrl("http://${ConfigManager.serverIp}/api/$api")

    fun sendResetCommand(command: String, token: String, success: (String) -> Unit, fail: (String?) -> Unit) {
        val json = Gson().toJson(mapOf("command" to command, "token" to token))
        send(url("reset"), ZOkHttp.getJsonRequestBody(json), success, fail)
    }

    fun uploadFile(filePath: String, token: String, success: (String) -> Unit, fail: (String?) -> Unit) {
        val file = File(filePath)
        val body = MultipartBody.Builder().setType(ZOkHttp.getMultiMediaType()!!)
            .addFormDataPart("token", token)
            .addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
            .build()
        send(url("uploadFile"), body, success, fail)
    }

    private fun send(url: HttpUrl?, body: RequestBody, success: (String) -> Unit, fail: (String?) -> Unit) {
        // A null URL fails at once on the calling thread, before any request is made.
        if (url == null) {
            fail("服务器地址不正确: ${ConfigManager.serverIp}")
            return
        }
        // enqueue runs these callbacks on an OkHttp worker thread, so callers must switch threads
        // before touching views.
        client.newCall(Request.Builder().url(url).post(body).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                fail(e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read and the response closed before the status is checked, so fail
                // also gets the server's text, e.g. "500: <body>"; a missing body becomes an empty
                // string.
                val text = response.use { it.body?.string().orEmpty() }
                if (response.isSuccessful) success(text) else fail("${response.code}: $text")
            }
        })
    }
}
