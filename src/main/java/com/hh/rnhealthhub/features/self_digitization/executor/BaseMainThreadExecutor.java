package com.hh.rnhealthhub.features.self_digitization.executor;

/**
 * This executor module will do work on main thread
 *
 */
public interface BaseMainThreadExecutor {

    /**
     * Posts the runnable to the main looper; it runs later, not inline.
     */
    void execute(Runnable runnable);
}
