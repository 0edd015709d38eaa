/*
 * Runs interactors on a ThreadPoolExecutor with 3 core and 5 maximum threads, where threads above
 * the core count end after 120 idle seconds.
 */
package com.hh.rnhealthhub.features.self_digitization.executor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * This executor module will hold all background tasks(Interactor)
 *
 */

public class ThreadExecutor implements BaseInteractorExecutor {
    private ThreadPoolExecutor threadPool;
    private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;
    /**
     * Static, so every ThreadExecutor instance queues work into this same unbounded queue.
     */
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();

    public ThreadExecutor() {
        threadPool = new ThreadPoolExecutor(3, 5, 120, keepAliveUnit, workQueue);
    }

    @Override
    public void run(IBaseInteractor interactor) {
        // A null interactor is ignored without error.
        if (interactor != null) {
            threadPool.submit(interactor);
        }
    }
}
