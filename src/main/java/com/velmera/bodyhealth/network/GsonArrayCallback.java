package com.velmera.bodyhealth.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Parses the reply body with Gson into the type the subclass names as its type argument, and
 * calls success or failed on the main thread. A body that is not that JSON counts as a failure.
 */
public abstract class GsonArrayCallback<T> implements Callback {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

    public abstract void failed(Call call, IOException e);

    public abstract void success(T t);

    @Override
    public void onFailure(Call call, IOException e) {
        handler.post(() -> failed(call, e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            T t = new Gson().fromJson(response.body().string(), type);
            handler.post(() -> success(t));
        } catch (IOException e) {
            onFailure(call, e);
        } catch (JsonParseException e) {
            onFailure(call, new IOException(e));
        } finally {
            response.close();
        }
    }
}
