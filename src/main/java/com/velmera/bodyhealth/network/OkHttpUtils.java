package com.velmera.bodyhealth.network;

import com.velmera.bodyhealth.core.Config;
import com.velmera.bodyhealth.core.SPManager;
import com.velmera.bodyhealth.utils.LogUtils;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Sends the app's API requests with the saved login token in the "token" header. The host in the
 * callers' URLs is a placeholder: each request goes to the API base that the system property
 * bodyhealth.baseUrl names (default Config.BASE_URL), keeping the URL's path and query.
 */
public class OkHttpUtils {

    public static final String BASE_URL_PROPERTY = "bodyhealth.baseUrl";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static OkHttpUtils instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    private OkHttpUtils() {
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    /**
     * The URL moved onto the configured API base, e.g. https://x.example/health/a?b=1 with base
     * http://127.0.0.1:8080/ gives http://127.0.0.1:8080/health/a?b=1.
     */
    public static String resolve(String url) {
        HttpUrl target = HttpUrl.parse(url);
        HttpUrl base = HttpUrl.parse(System.getProperty(BASE_URL_PROPERTY, Config.BASE_URL));
        if (target == null || base == null) {
            return url;
        }
        String prefix = base.encodedPath().replaceAll("/$", "");
        return base.newBuilder()
                .encodedPath(prefix + target.encodedPath())
                .encodedQuery(target.encodedQuery())
                .build()
                .toString();
    }

    public static String getToken() {
        return SPManager.getInstance().getToken();
    }

    public <T> void get(String url, GsonArrayCallback<T> callback) {
        enqueue(request(url).get(), callback);
    }

    /**
     * A form post; showLog writes the fields to the log.
     */
    public <T> void post(String url, Map<String, String> params, boolean showLog, GsonArrayCallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        if (showLog) {
            LogUtils.d(url + " " + params);
        }
        enqueue(request(url).post(form.build()), callback);
    }

    /**
     * A JSON post; headers, when given, are sent besides the token, and showLog writes the body
     * to the log.
     */
    public <T> void postJson(String url, String json, Map<String, String> headers, boolean showLog, GsonArrayCallback<T> callback) {
        Request.Builder builder = request(url).post(RequestBody.create(json, JSON));
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        if (showLog) {
            LogUtils.d(url + " " + json);
        }
        enqueue(builder, callback);
    }

    private Request.Builder request(String url) {
        return new Request.Builder().url(resolve(url)).header("token", getToken());
    }

    private void enqueue(Request.Builder builder, GsonArrayCallback<?> callback) {
        client.newCall(builder.build()).enqueue(callback);
    }
}
