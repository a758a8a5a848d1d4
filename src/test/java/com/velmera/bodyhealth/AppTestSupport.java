package com.velmera.bodyhealth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velmera.bodyhealth.core.SPManager;
import com.velmera.bodyhealth.network.OkHttpUtils;
import com.velmera.bodyhealth.server.BackendServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** Shared test plumbing: the backend stand-in in-process, a logged-in user, and waiting on the main looper. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Starts the backend stand-in on a free port and points the app at it. */
    public static BackendServer startServer() throws IOException {
        BackendServer server = BackendServer.start(0);
        System.setProperty(OkHttpUtils.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    public static void stopServer(BackendServer server) {
        System.clearProperty(OkHttpUtils.BASE_URL_PROPERTY);
        server.stop();
    }

    /** Calls the stand-in directly (not through the app) and returns its {result, error, data} reply. */
    public static JsonObject call(BackendServer server, String path, String token, String... params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < params.length; i += 2) {
            form.append(form.length() == 0 ? "" : "&").append(params[i]).append('=')
                    .append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Logs a user in on the stand-in and saves the token and user id as the login screen does; returns the token. */
    public static String login(BackendServer server, String phone) throws IOException {
        call(server, "health/user/api/getVerifyCode2", null, "phone", phone);
        JsonObject data = call(server, "health/user/api/mobileLogin", null, "phone", phone,
                "code", BackendServer.lastSmsCode(phone)).getAsJsonObject("data");
        String token = data.get("token").getAsString();
        SPManager.getInstance().saveToken(token, "", phone);
        SPManager.getInstance().saveString("userId", data.get("userId").getAsString());
        return token;
    }

    /** Lets the replies to the requests already sent arrive (OkHttp hands each reply on before the call ends). */
    public static void settle() throws Exception {
        Field client = OkHttpUtils.class.getDeclaredField("client");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(OkHttpUtils.getInstance())).dispatcher();
        waitUntil(() -> calls.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads), at most 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
