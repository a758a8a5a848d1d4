// Stand-in for XUpdate (com.xuexiang.xupdate): fetches the update URL through the app's HTTP, parses it with the given parser and offers a newer version.
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.pm.PackageInfoCompat;

import com.velmera.bodyhealth.network.OkHttpUtils;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class XUpdate {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String updateUrl;
        private IUpdateParser parser;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String url) {
            updateUrl = url;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        /** The download is the system's (the URL is opened), so it goes on in the background either way. */
        public Builder supportBackgroundUpdate(boolean support) {
            return this;
        }

        /** The request goes to the app's API base setting, keeping the URL's path and query (OkHttpUtils.resolve). */
        public void update() {
            Request request = new Request.Builder().url(OkHttpUtils.resolve(updateUrl)).get().build();
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A failed check is only logged here, whereas XUpdate reports it to its update
                    // failure listener.
                    Log.w("XUpdate", "update check failed", e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try (Response r = response) {
                        if (!r.isSuccessful() || r.body() == null) return;
                        UpdateEntity entity = parser.parseJson(r.body().string());
                        if (entity != null && entity.isHasUpdate() && entity.getVersionCode() > installedVersion()) {
                            new Handler(Looper.getMainLooper()).post(() -> offer(entity));
                        }
                    } catch (Exception e) {
                        Log.w("XUpdate", "update reply not parsed", e);
                    }
                }
            });
        }

        private long installedVersion() throws PackageManager.NameNotFoundException {
            return PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        }

        /** A forced update cannot be dismissed. */
        private void offer(UpdateEntity entity) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                    .setTitle("发现新版本 " + entity.getVersionName())
                    .setMessage(entity.getUpdateContent())
                    .setCancelable(!entity.isForce())
                    .setPositiveButton("立即更新", (d, which) -> {
                        if (!TextUtils.isEmpty(entity.getDownloadUrl())) {
                            // The link is opened outside the app, unlike XUpdate, which downloads
                            // and installs the APK itself.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getDownloadUrl())));
                        }
                    });
            if (!entity.isForce()) dialog.setNegativeButton("以后再说", null);
            dialog.show();
        }
    }
}
