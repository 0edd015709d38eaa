/*
 * Runs submitted Runnables on the Android main thread by posting them to a Handler bound to the
 * main Looper; Dagger can construct it.
 */
package com.hh.rnhealthhub.features.self_digitization.executor;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Inject;

public class MainThreadExecutorImp implements BaseMainThreadExecutor {
    private Handler mainHandler;

    @Inject
    public MainThreadExecutorImp() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void execute(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
