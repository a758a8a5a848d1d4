package com.velmera.bodyhealth.network;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Uploads files as a multipart form, to the same API base and with the same token as
 * OkHttpUtils. The listener hears the body's size, the bytes sent so far and, on a background
 * thread, the HTTP status with the reply body (-1 and the error when the upload failed).
 */
public class UploadUtil {

    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");
    private static UploadUtil instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private OnUploadProcessListener onUploadProcessListener;

    private UploadUtil() {
    }

    public static synchronized UploadUtil getInstance() {
        if (instance == null) {
            instance = new UploadUtil();
        }
        return instance;
    }

    public void setOnUploadProcessListener(OnUploadProcessListener onUploadProcessListener) {
        this.onUploadProcessListener = onUploadProcessListener;
    }

    /**
     * files[i] is sent under the form field fileKeys[i]; params, when given, as plain fields.
     */
    public void uploadFile(File[] files, String[] fileKeys, String url, Map<String, String> params) {
        OnUploadProcessListener listener = onUploadProcessListener;
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        for (int i = 0; i < files.length; i++) {
            form.addFormDataPart(fileKeys[i], files[i].getName(), RequestBody.create(files[i], OCTET_STREAM));
        }
        Request request = new Request.Builder()
                .url(OkHttpUtils.resolve(url))
                .header("token", OkHttpUtils.getToken())
                .post(new ProgressBody(form.build(), listener))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onUploadDone(-1, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    listener.onUploadDone(r.code(), r.body().string());
                }
            }
        });
    }

    private static class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final OnUploadProcessListener listener;

        ProgressBody(RequestBody body, OnUploadProcessListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            listener.initUpload((int) contentLength());
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long sent;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    sent += byteCount;
                    listener.onUploadProcess((int) sent);
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }

    public interface OnUploadProcessListener {
        void initUpload(int fileSize);

        void onUploadProcess(int uploadSize);

        void onUploadDone(int responseCode, String message);
    }
}
