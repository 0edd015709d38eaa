package com.hh.rnhealthhub.utils;

import com.hh.rnhealthhub.common.Debug;

/**
 * The class keeps the thread alive for the duration of the timeout.
 *
 * {@link #durationSeconds}
 */
public class KeepThreadAlive {

    private volatile boolean running = false;
    private int durationSeconds;

    public KeepThreadAlive(int durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    /**
     * Reports true only while start is looping or after start has ended by running out its
     * duration.
     */
    public boolean getKeepThreadRunningStatus() {
        return running;
    }

    public void requestStop() {
        this.running = false;
    }

    /**
     * Blocks the calling thread for up to the duration in seconds,
     * or until a stop is requested.
     *
     */
    public void start() {
        // Blocks for about durationSeconds seconds. Zero or a negative duration returns at once.
        int count = 0;

        // Set here, so a requestStop made before start has no effect.
        this.running = true;

        Debug.print("^^^^^^^^^^^^^^^Keep Alive started.");

        // The flag is checked between one-second sleeps, so a stop takes effect within about a
        // second.
        while (running && count < durationSeconds) {
            try {
                Thread.sleep(1000);
                // An interrupted sleep is not counted, which lengthens the total wait.
                count++;
            } catch (Exception e) {
                Debug.printException(e);
            }
        }
        Debug.print("^^^^^^^^^^^^^^^Keep Alive stopped.");
    }


}
