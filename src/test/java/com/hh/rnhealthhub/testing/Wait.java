package com.hh.rnhealthhub.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waiting for what the app does on its own threads (HTTP calls, Rx, executors) and then delivers on the main looper. */
public final class Wait {
    private Wait() {
    }

    /**
     * Runs the main looper (where results are delivered, and frames drawn) until the condition holds, its clock
     * going on as the real one does; the app's threads run meanwhile. Fails after 10 s.
     */
    public static void until(BooleanSupplier condition) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 1000) {
                throw new AssertionError("the app did not get there in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
