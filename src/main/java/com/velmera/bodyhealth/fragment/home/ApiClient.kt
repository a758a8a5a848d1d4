/*
 * Configures one OkHttpClient with 60-second connect, write and read timeouts and body-level
 * logging, and registers it with RxHttp the first time this object is accessed.
 */
package com.velmera.bodyhealth.fragment.home

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import rxhttp.wrapper.param.RxHttp

object ApiClient {
    private val okHttpClient by lazy { OkHttpClient() }
    private var client: OkHttpClient

    init {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // newBuilder starts from the lazy base client's settings; the also block builds the client
        // and registers it inside init, which assigns client.
        okHttpClient.newBuilder()
            .connectTimeout(CONNECT_TIME, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIME, TimeUnit.SECONDS)
            .readTimeout(READ_TIME, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor).also {
                client = it.build()
                RxHttp.init(client, false)
            }
    }

    private const val CONNECT_TIME = 60L
    private const val WRITE_TIME = 60L
    private const val READ_TIME = 60L
}
