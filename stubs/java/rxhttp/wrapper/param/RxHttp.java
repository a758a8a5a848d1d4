// Stand-in for RxHttp (rxhttp.wrapper.param.RxHttp, normally generated): form or multipart posts sent with OkHttp, the reply as an Observable<String>.
package rxhttp.wrapper.param;

import com.velmera.bodyhealth.network.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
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

/** Requests go to the app's API base setting, keeping the URL's path and query (OkHttpUtils.resolve). */
public class RxHttp {
    private static OkHttpClient client = new OkHttpClient();
    private final String url;
    private final List<String[]> fields = new ArrayList<>();
    private final List<Object[]> files = new ArrayList<>();
    private Scheduler progressScheduler;
    private Consumer<Integer> progressConsumer;

    private RxHttp(String url) {
        this.url = url;
    }

    /**
     * The debug flag is ignored here, whereas in RxHttp it turns on request logging.
     */
    public static void init(OkHttpClient okHttpClient, boolean debug) {
        client = okHttpClient;
    }

    public static RxHttp postForm(String url) {
        return new RxHttp(url);
    }

    public RxHttp add(String key, Object value) {
        fields.add(new String[]{key, String.valueOf(value)});
        return this;
    }

    public RxHttp addFile(String key, File file) {
        files.add(new Object[]{key, file});
        return this;
    }

    /** progress gets the percentage of the body sent so far, on scheduler. */
    public RxHttp upload(Scheduler scheduler, Consumer<Integer> progress) {
        progressScheduler = scheduler;
        progressConsumer = progress;
        return this;
    }

    /** Runs on the IO scheduler; a reply other than 2xx is an IOException. */
    public Observable<String> asString() {
        return Observable.fromCallable(this::execute).subscribeOn(Schedulers.io());
    }

    private String execute() throws IOException {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] field : fields) form.add(field[0], field[1]);
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] field : fields) multipart.addFormDataPart(field[0], field[1]);
            for (Object[] file : files) {
                File f = (File) file[1];
                multipart.addFormDataPart((String) file[0], f.getName(),
                        RequestBody.create(f, MediaType.get("application/octet-stream")));
            }
            body = multipart.build();
        }
        if (progressConsumer != null) body = new ProgressBody(body);
        Request request = new Request.Builder().url(OkHttpUtils.resolve(url)).post(body).build();
        try (Response response = client.newCall(request).execute()) {
            // A failing status gives a plain IOException here, unlike RxHttp, which throws its
            // HttpStatusCodeException.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + url);
            return response.body() == null ? "" : response.body().string();
        }
    }

    private class ProgressBody extends RequestBody {
        private final RequestBody delegate;

        ProgressBody(RequestBody delegate) {
            this.delegate = delegate;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long sent;
                private int reported = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    sent += byteCount;
                    int percent = total > 0 ? (int) (sent * 100 / total) : 0;
                    if (percent != reported) {
                        reported = percent;
                        progressScheduler.scheduleDirect(() -> {
                            try {
                                progressConsumer.accept(percent);
                            } catch (Exception ignored) {
                            }
                        });
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
