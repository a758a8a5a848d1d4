/*
 * Runs runnables on the main thread. i() lazily creates one shared instance whose Executor
 * forwards every command to a Handler bound to the main Looper. post can therefore be called from
 * any thread; it returns at once, and commands run later on the UI thread in the order posted.
 */
package com.velmera.bodyhealth.customview.recording;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * 为了在主线程也就是ui线程中更新数据,在这里定义了一个handler并调用他的post 方法，
 * 并把要做的更改定义个一个runable ，当做参数传递进去
 */
public class CallbackDelivery {

    private final Executor mCallbackPoster;
    private final Handler handler;

    private static CallbackDelivery instance;

    public static CallbackDelivery i() {
        if (instance == null) {
            instance = new CallbackDelivery();
        }
        return instance;
    }

    private CallbackDelivery() {
        handler = new Handler(Looper.getMainLooper());
        mCallbackPoster = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }

    public void post(Runnable runner) {
        mCallbackPoster.execute(runner);
    }
}
