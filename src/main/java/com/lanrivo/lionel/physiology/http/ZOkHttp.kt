/*
 * Builds OkHttp clients with 5000 ms call, connect, read and write timeouts, plus helpers for JSON
 * request bodies, the multipart form type and URLs with query parameters. Each getter call builds
 * a new client. The HTTPS variant installs an SSLContext whose trust manager passes every
 * certificate check to the platform's default X509TrustManager.
 */
package com.lanrivo.lionel.physiology.http

import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object ZOkHttp {

    fun getZokHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .callTimeout(5000,TimeUnit.MILLISECONDS)
            .connectTimeout(5000,TimeUnit.MILLISECONDS)
            .readTimeout(5000,TimeUnit.MILLISECONDS)
            .writeTimeout(5000,TimeUnit.MILLISECONDS)
            .build()
    }

    fun getZokHttpsClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .callTimeout(5000,TimeUnit.MILLISECONDS)
            .connectTimeout(5000,TimeUnit.MILLISECONDS)
            .readTimeout(5000,TimeUnit.MILLISECONDS)
            .writeTimeout(5000,TimeUnit.MILLISECONDS)
        // If context setup fails with either caught exception, the trace is printed and the
        // builder is built without the custom socket factory, so OkHttp's own TLS defaults apply.
        try {
            // Constructing ZTrustManager calls TrustManagerFactory.getInstance, whose
            // NoSuchAlgorithmException is caught below; a NoSuchElementException from first() is
            // not caught.
            val trustManager = ZTrustManager()
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, arrayOf(trustManager), SecureRandom())
            val sslSocketFactory = sslContext.socketFactory
            // The socket factory and the trust manager passed here both come from the same
            // trustManager instance that initialised the context.
            builder.sslSocketFactory(sslSocketFactory,trustManager)
        } catch (e :NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e :KeyManagementException) {
            e.printStackTrace()
        }
        return builder.build()
    }

    fun getMultiMediaType(): MediaType? {
        return MultipartBody.FORM
    }

    fun getJsonType(): MediaType? {
        // toMediaTypeOrNull returns null only for an unparsable string; the charset parameter
        // makes toRequestBody encode the text as UTF-8.
        return "application/json; charset=utf-8".toMediaTypeOrNull()
    }

    fun getJsonRequestBody(jsonStr :String): RequestBody {
        return jsonStr.toRequestBody(getJsonType())
    }

    /**
     * Returns null when url cannot be parsed, and the params are then dropped. addQueryParameter
     * encodes and appends each pair, keeping duplicates: pairs ("a","1") and ("a","2") give the
     * query a=1&a=2.
     */
    fun getHttpUrl(url :String,vararg params :Pair<String,String>): HttpUrl? {
        return url.toHttpUrlOrNull()?.newBuilder()
            ?.apply {
                params.forEach {
                    addQueryParameter(it.first,it.second)
                }
            }
            ?.build()
    }


    // Checks certificates against the platform's default trust store
    private class ZTrustManager :X509TrustManager {
        private val defaultTrustManager: X509TrustManager =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
                // A null KeyStore makes the factory load the platform's default trust store.
                init(null as KeyStore?)
                trustManagers.filterIsInstance<X509TrustManager>().first()
            }

        @Throws(CertificateException::class)
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
            defaultTrustManager.checkClientTrusted(chain, authType)
        }

        @Throws(CertificateException::class)
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            // Throws CertificateException when the server chain does not lead to a trusted root.
            defaultTrustManager.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return defaultTrustManager.acceptedIssuers
        }
    }
}
